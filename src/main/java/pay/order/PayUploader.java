/*
 * Wraps PayHttp.sendRequest in a retrying callback. Each failure starts a fresh upload with one
 * try fewer, so attempts chain from the main-thread callback rather than looping on one thread.
 */
package pay.order;

import java.lang.reflect.Type;

/**
 * Uploads to the pay server what must arrive: a failed upload is sent again, up to the number of
 * tries given.
 */
public class PayUploader {
    private static final PayUploader instance = new PayUploader();

    public static PayUploader getInstance() {
        return instance;
    }

    /**
     * Sends the bean as PayHttp.sendRequest does, at most tries times in all; the callback hears the
     * first success, or the last failure.
     */
    public <T> void upload(Object bean, String baseUrl, String path, Type type, int tries, ResultCallback<T> callback) {
        PayHttp.sendRequest(bean, baseUrl, path, type, new ResultCallback<T>() {
            @Override
            public void onSuccess(T results) {
                callback.onSuccess(results);
            }

            @Override
            public void onFailed(String code, String msg) {
                // With tries 3, the bean is sent at most three times. With tries 0 or 1, it is
                // sent once and the first failure is reported. There is no delay between attempts.
                if (tries > 1) {
                    upload(bean, baseUrl, path, type, tries - 1, callback);
                } else {
                    callback.onFailed(code, msg);
                }
            }
        });
    }
}
