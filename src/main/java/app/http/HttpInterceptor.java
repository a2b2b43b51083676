package app.http;

import okhttp3.Interceptor;

/**
 * Declares no members of its own.
 */
public abstract class HttpInterceptor implements Interceptor {
}
