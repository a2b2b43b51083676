package app.base.net.config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor a client puts on every request. This one passes requests through unchanged;
 * subclasses add headers, and checkSnid lets them make sure a user id exists first.
 */
public class NetConfig implements Interceptor {

    public void checkSnid(String url) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
