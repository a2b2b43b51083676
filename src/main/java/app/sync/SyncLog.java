package app.sync;

import app.util3.Logger;
public class SyncLog  {
    static public void logDebug(String category, String msg) {
        Logger.log(category, msg);
    }

    static public void logError(String category, String msg, Throwable t) {
        // Only the throwable's message is appended; its stack trace is not logged.
        Logger.log(category, msg + t.getMessage());
    }
}
