package lib.net.http.error.api;

import retrofit2.HttpException;

/**
 * A failed API call: the HTTP status for an error answer, -1 for any other failure.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public static ApiException from(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        if (t instanceof HttpException) {
            return new ApiException(((HttpException) t).code(), t.getMessage(), t);
        }
        return new ApiException(-1, t != null ? t.getMessage() : null, t);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
