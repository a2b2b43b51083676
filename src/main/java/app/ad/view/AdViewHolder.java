/*
 * Generic holder that exposes one public view of type T.
 */
package app.ad.view;

public abstract class AdViewHolder<T> {

    public T view;
}
