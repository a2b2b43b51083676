package app.base.ui;

/**
 * Data model whose source() picks its type per call.
 */
public interface SourceProvider extends DataModel {
    <T> e.i0.a.c<T> source();
}
