/*
 * Adapts an RxJava value to ResultCallback.onSuccess, passing the value unchecked; a null callback
 * ignores it.
 */
package d.b.a.callback;

import io.reactivex.functions.Consumer;

public class SuccessConsumer implements Consumer {
    public final ResultCallback callback;

    public SuccessConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object data) {
        if (this.callback != null) {
            this.callback.onSuccess(data);
        }
    }
}
