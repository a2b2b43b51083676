/*
 * Base for FileObserver subclasses; passes a null File as the watched path.
 */
package app.process.scan;

import android.os.FileObserver;

import java.io.File;

public abstract class FileWatcher extends FileObserver {
    protected FileWatcher() {
        super((File) null);
    }
}
