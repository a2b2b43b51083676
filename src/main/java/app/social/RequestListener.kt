package app.social

import com.facebook.GraphRequest

/**
 * An output stream that is told which request the following bytes belong to.
 */
interface RequestListener {
    fun setCurrentRequest(currentRequest: GraphRequest?)
}
