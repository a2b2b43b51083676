/*
 * Counts the bytes written through it without keeping them, and adds each count to a
 * RequestProgress for the GraphRequest that is currently set. setCurrentRequest chooses that
 * request. Writes made while no request is set are dropped. A progress entry is created the first
 * time a request gets bytes, and it is kept in progressMap so the request can be set again later.
 */
package app.social

import android.os.Handler

import com.facebook.GraphRequest

import java.io.OutputStream
import java.util.HashMap

class RequestOutputStream internal constructor(
    private val handler: Handler,
) :
    OutputStream(), RequestListener {
    val progressMap: MutableMap<GraphRequest, RequestProgress> = HashMap()
    private var currentRequest: GraphRequest? = null
    private var currentProgress: RequestProgress? = null
    var bytesWritten = 0
        private set

    override fun setCurrentRequest(currentRequest: GraphRequest?) {
        this.currentRequest = currentRequest
        currentProgress = if (currentRequest != null) {
            progressMap[currentRequest]
        } else {
            null
        }
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    /**
     * Only length is counted; the offset and the bytes themselves are ignored.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }

    fun addBytes(bytes: Long) {
        val currentRequest = this.currentRequest ?: return
        // No entry was found in progressMap when this request was set, so one is created here and
        // stored for later switches back to it.
        if (currentProgress == null) {
            val progress = RequestProgress(handler, currentRequest)
            currentProgress = progress
            progressMap[currentRequest] = progress
        }
        currentProgress?.addProgress(bytes)
        // The Long count is narrowed to Int before it is added to the running total.
        bytesWritten += bytes.toInt()
    }
}
