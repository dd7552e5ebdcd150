/*
 * Routes statistics events to the debug log through AppLogger.
 */
package logging;

import java.util.Map;

/**
 * Statistics events. There is no statistics service here: each event is written to the log, under
 * the tag "StatEvent", with its name and fields.
 */
public class StatEvents {
    public static final String TAG = "StatEvent";

    public static void onEvent(String name, Map<String, ?> fields) {
        // The message is the name, a space, then the map's toString; the tests compare this text
        // literally.
        AppLogger.log(TAG, name + " " + fields);
    }
}
