/*
 * An empty class with no fields or methods; nothing in it runs.
 */
package app.config2;

@SuppressWarnings("unused")
public class EmptyPlaceholder {
}
