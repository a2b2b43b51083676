package app.base.ui;

/**
 * Same shape as SourceProvider; source() picks its type per call.
 */
public interface SourceModel extends DataModel {
    <T> e.i0.a.c<T> source();
}
