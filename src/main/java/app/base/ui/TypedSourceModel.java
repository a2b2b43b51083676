/*
 * SourceModel with a type parameter no member uses.
 */
package app.base.ui;

public interface TypedSourceModel<T> extends SourceModel {
}
