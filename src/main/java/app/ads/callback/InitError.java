/*
 * Immutable initialization error used as the failure argument of InitCallback, pairing a numeric
 * code with a message that is never empty.
 */
package app.ads.callback;

import android.text.TextUtils;

import util.StringUtil;

public class InitError {
    public final int errorCode;
    public final String errorMessage;

    public InitError(int code, String message) {
        // TextUtils.isEmpty covers both null and "", so either one becomes the fallback text.
        if (TextUtils.isEmpty(message)) message = "unknown error";
        this.errorCode = code;
        this.errorMessage = message;
    }

    public static InitError createError(int code, String message) {
        return new InitError(code, message);
    }

    public static InitError createErrorMessage(String message) {
        // Callers that have no code get -1.
        return new InitError(-1, message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString()
    {
        // Renders as InitError{errorCode=…, errorMessage='…'} for logging.
        final StringBuilder sb = StringUtil.newStringBuilder("InitError{errorCode=")
                .append(errorCode).append(", errorMessage='")
                .append(errorMessage).append('\'')
                .append('}');
        return sb.toString();
    }
}
