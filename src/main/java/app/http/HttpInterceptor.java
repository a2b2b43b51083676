package app.http;

import s.u_2;

/**
 * Declares no members of its own.
 */
public class HttpInterceptor implements u_2 {
}
