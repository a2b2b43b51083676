/*
 * Adapts an RxJava error signal to ResultCallback.onFailure, converting the Throwable with
 * ApiException.from; a null callback makes it do nothing.
 */
package d.b.a.callback;

import lib.net.http.error.api.ApiException;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public ErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        if (this.callback != null) {
            this.callback.onFailure(ApiException.from((Throwable) error));
        }
    }
}
