/*
 * Records either the value or the failure code of a pay request, and sets done, which await polls.
 */
package pay.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Keeps the answer a pay request gives; await() runs the main looper until it comes. */
public class Reply<T> implements ResultCallback<T> {
    public T value;
    public String failCode;
    private boolean done;

    @Override
    public void onSuccess(T results) {
        value = results;
        done = true;
    }

    @Override
    public void onFailed(String code, String msg) {
        failCode = code;
        done = true;
    }

    public Reply<T> await() throws InterruptedException {
        // Tries at most 1000 times at 10 ms each, about ten seconds. Sleeping lets request threads
        // post their callback, and idling runs it. assertTrue fails the test if no answer came.
        for (int i = 0; i < 1000 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done);
        return this;
    }
}
