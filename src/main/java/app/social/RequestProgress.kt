package app.social

import android.os.Handler
import com.facebook.GraphRequest

/**
 * Bytes written so far for one request.
 */
class RequestProgress(private val handler: Handler, val request: GraphRequest) {
    var progress: Long = 0
        private set

    fun addProgress(size: Long) {
        progress += size
    }
}
