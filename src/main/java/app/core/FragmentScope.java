package app.core;

/**
 * A fragment whose lifecycle scopes the work started from it.
 */
public interface FragmentScope {
}
