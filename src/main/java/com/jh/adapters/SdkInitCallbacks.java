/*
 * Lets one SDK initialise only once while every caller waits for it. Each caller registers with
 * await, and only the first one while nothing is running is told to start the init. finish records
 * how the init ended and tells every queued listener. A later await after success answers at once,
 * while a failure leaves things so the next await starts the init again.
 */
package com.jh.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * One SDK's initialisation: it runs once, and every listener that waits for it is told how it ended.
 */
public class SdkInitCallbacks {
    private final List<SdkInitListener> waiting = new ArrayList<>();
    private boolean initialized;
    private boolean initializing;

    public interface SdkInitListener {
        void onInitSucceed(Object o);

        void onInitFail(Object o);
    }

    public boolean isInit() {
        return initialized;
    }

    /**
     * Tells the listener (which may be null) at once when the SDK is initialised, else keeps it until
     * the init ends. Returns true when no init runs yet: the caller starts it.
     */
    public synchronized boolean await(SdkInitListener listener) {
        // After a success the listener hears onInitSucceed(null) at once and nothing new starts.
        if (initialized) {
            if (listener != null) {
                listener.onInitSucceed(null);
            }
            return false;
        }
        if (listener != null) {
            waiting.add(listener);
        }
        // Example: A's await returns true and A starts the init; B's await then returns false and
        // B is queued; finish tells both of them.
        if (initializing) {
            return false;
        }
        initializing = true;
        return true;
    }

    public synchronized void finish(boolean succeeded, Object result) {
        // On failure initialized stays false and initializing is cleared, so the next await
        // returns true and the init is tried again.
        initialized = succeeded;
        initializing = false;
        // The list is copied and cleared before the calls, so listeners that were queued are told
        // only once; they run while this object's lock is held.
        List<SdkInitListener> listeners = new ArrayList<>(waiting);
        waiting.clear();
        for (SdkInitListener listener : listeners) {
            if (succeeded) {
                listener.onInitSucceed(result);
            } else {
                listener.onInitFail(result);
            }
        }
    }
}
