/*
 * Receives either one typed result or an ApiException from a network call.
 */
package d.b.a.callback;

import lib.net.http.error.api.ApiException;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ApiException e);
}
