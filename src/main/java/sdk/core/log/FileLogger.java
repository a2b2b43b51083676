package sdk.core.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines, stamped with the time and the user's snid, to files/logs/app.log on a
 * thread of its own. Lines logged before init are dropped. The file restarts past 1 MB.
 */
public class FileLogger {
    public static final FileLogger instance = new FileLogger();
    public static final long MAX_SIZE = 1024 * 1024;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile File file;
    public volatile String snid = "";

    public static FileLogger getInstance() {
        return instance;
    }

    public void init(Context context) {
        File dir = new File(context.getFilesDir(), "logs");
        dir.mkdirs();
        file = new File(dir, "app.log");
    }

    public void setSnid(String snid) {
        this.snid = snid;
    }

    public void log(final String message) {
        final File target = file;
        if (target == null) {
            return;
        }
        final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date())
                + " [" + snid + "] " + message + "\n";
        executor.execute(() -> {
            try (FileWriter writer = new FileWriter(target, target.length() < MAX_SIZE)) {
                writer.write(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
