/*
 * One shared instance keeps one Runnable per key in a map and posts it to a main-looper Handler.
 * Tasks are posted with no delay, so each runs on a later turn of the main thread and never inside
 * addTimeTask.
 */
package adutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.common.common.UserAppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs ad requests' time tasks on the main looper, one pending task per key (a newer one takes the
 * older one's place), and tells when requests should stop for want of a network.
 */
public class RequestController {
    private static final RequestController instance = new RequestController();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();

    public interface TimeDownTask {
        void taskTimeDown();
    }

    private RequestController() {
    }

    public static RequestController getInstance() {
        return instance;
    }

    public synchronized void addTimeTask(final String key, final TimeDownTask task) {
        // The older runnable is cancelled before the new one is posted, so when a key is added
        // twice before the looper runs, only the second task fires.
        Runnable older = pending.remove(key);
        if (older != null) {
            handler.removeCallbacks(older);
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // The runnable removes its map entry under the same lock before running the task,
                // so the task itself can add a new task under the same key.
                synchronized (RequestController.this) {
                    pending.remove(key);
                }
                task.taskTimeDown();
            }
        };
        pending.put(key, run);
        handler.post(run);
    }

    /**
     * True when no network is connected.
     */
    public boolean isStopRequestWithNoNet() {
        ConnectivityManager cm = (ConnectivityManager) UserAppHelper.curApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A null ConnectivityManager and a null or unconnected active network all count as no
        // network, giving true.
        return info == null || !info.isConnected();
    }
}
