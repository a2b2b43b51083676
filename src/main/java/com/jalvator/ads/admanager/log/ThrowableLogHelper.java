package com.jalvator.ads.admanager.log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableLogHelper {

    /**
     * The throwable's stack trace as text, for logs and error reports.
     */
    public static String exception(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
