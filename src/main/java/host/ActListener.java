package host;

/**
 * Set by PageHost on each act template; it calls nothing on it.
 */
public interface ActListener {
}
