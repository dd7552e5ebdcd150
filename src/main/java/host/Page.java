package host;

/**
 * A page that PageHost holds weakly; it calls nothing on it.
 */
public interface Page {
}
