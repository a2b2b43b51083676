/*
 * Empty marker type; SoftReferenceHolder bounds its type parameter by it.
 */
package app.base.ui;

public interface DataModel<T> {
}
