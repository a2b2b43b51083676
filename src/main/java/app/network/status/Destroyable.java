package app.network.status;

/**
 * Single-method contract. What destroy releases is left to each implementer.
 */
public interface Destroyable {
	void destroy();
}
