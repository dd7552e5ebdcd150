package act;

/**
 * The launch page: current first when PageHost sets up its pages.
 */
public abstract class StartActTemplate extends ActTemplate {
}
