package d.b.a.callback;

import lib.net.http.error.api.ApiException;

import l.b.a0.e_2;

public class ErrorConsumer implements e_2 {
    public final ResultCallback callback;

    public ErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        // The cast assumes the error stream only delivers Throwables.
        if (this.callback != null) {
            this.callback.onFailure(ApiException.from((Throwable) error));
        }
    }
}
