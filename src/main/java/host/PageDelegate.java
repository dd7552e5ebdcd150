package host;

/**
 * A delegate that PageHost keeps for its callers; it calls nothing on it.
 */
public interface PageDelegate {
}
