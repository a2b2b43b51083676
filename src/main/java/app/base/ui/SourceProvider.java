/*
 * Provider exposing an RxLifecycle transformer; source simply returns bindToLifecycle.
 */
package app.base.ui;

public interface SourceProvider extends DataModel {
    <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLifecycle();

    default <T> com.trello.rxlifecycle2.LifecycleTransformer<T> source() {
        return bindToLifecycle();
    }
}
