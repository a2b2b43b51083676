package app.clean.media

import android.media.MediaScannerConnection
import app.base.ui.AppContext

/**
 * Tells the media store that a file was changed or deleted, so galleries drop it.
 */
object PathChangeNotifier {
    fun notifyChanged(path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        MediaScannerConnection.scanFile(AppContext.getInstance().application, arrayOf(path), null, null)
    }
}
