/*
 * Has a single method, so a lambda can supply the default result on demand.
 */
package host;

/**
 * Runs the Activity's own behaviour for a forwarded lifecycle call and returns its result.
 */
public interface ResultCallback<T> {

    T run();
}
