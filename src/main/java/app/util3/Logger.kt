package app.util3

import android.util.Log

/**
 * Tagged debug log; silent unless debug is on. Several messages are joined with spaces.
 */
object Logger {
    private var debug = false

    @JvmField
    val instance: Logger = this

    @JvmStatic
    val appLog: Logger
        get() = this

    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        debug = isDebug
    }

    private fun join(msg: Array<out Any?>) = msg.joinToString(" ")

    @JvmStatic
    fun log(tag: String?, vararg msg: Any?) {
        if (debug) Log.d(tag, join(msg))
    }

    @JvmStatic
    fun log(msg: String?) {
        if (debug) Log.d("Logger", msg ?: "null")
    }

    @JvmStatic
    fun d(tag: String?, vararg msg: Any?) = log(tag, *msg)

    @JvmStatic
    fun debug(tag: String?, vararg msg: Any?) = log(tag, *msg)

    @JvmStatic
    fun i(tag: String?, vararg msg: Any?) {
        if (debug) Log.i(tag, join(msg))
    }

    @JvmStatic
    fun info(tag: String?, vararg msg: Any?) = i(tag, *msg)

    @JvmStatic
    fun e(tag: String?, vararg msg: Any?) {
        if (debug) Log.e(tag, join(msg))
    }

    @JvmStatic
    fun error(tag: String?, vararg msg: Any?) = e(tag, *msg)

    @JvmStatic
    fun reportError(msg: String?) = e("Logger", msg)
}
