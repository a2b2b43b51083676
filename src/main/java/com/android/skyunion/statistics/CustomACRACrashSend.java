package com.android.skyunion.statistics;

import android.content.Context;

import org.acra.ReportField;
import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * ACRA sender that keeps the stack trace of the last crash in a file; CrashReportEvent uploads it
 * on a later start and deletes it.
 */
public class CustomACRACrashSend implements ReportSenderFactory {

    public static String getCrashLogPath(Context context) {
        return new File(context.getFilesDir(), "crash.log").getAbsolutePath();
    }

    /**
     * The file's text, or null when there is none.
     */
    public static String getCrashLog(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new ReportSender() {
            @Override
            public void send(Context context, CrashReportData report) {
                String trace = report.getString(ReportField.STACK_TRACE);
                if (trace == null) {
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(getCrashLogPath(context))) {
                    out.write(trace.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
