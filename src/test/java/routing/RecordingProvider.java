/*
 * Builds a dynamic proxy for a provider interface and registers it with ServiceLocator's registry,
 * so any lookup of that interface reaches the proxy; the same object is returned to the test.
 */
package routing;

import com.common.common.managers.PrivacyDelegate;
import com.common.route.privacy.NewGDPRDelegate;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * A module's provider as a test registers it: records each call, answers every boolean with the
 * given answer and every int with 2, and completes delegates with code 2.
 */
public final class RecordingProvider {

    @SuppressWarnings("unchecked")
    public static <T> T register(Class<T> type, List<String> calls, boolean answer) {
        T provider = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // args is null for methods without parameters, hence the empty array.
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof PrivacyDelegate) {
                    ((PrivacyDelegate) arg).onComplete(2, "provider");
                } else if (arg instanceof NewGDPRDelegate) {
                    ((NewGDPRDelegate) arg).onComplete(2, 2, "provider");
                }
            }
            Class<?> returns = method.getReturnType();
            // Any return type other than boolean and int gets null.
            return returns == boolean.class ? (Object) answer : returns == int.class ? (Object) 2 : null;
        });
        ServiceLocator.getRegistry().register(type, provider);
        return provider;
    }
}
