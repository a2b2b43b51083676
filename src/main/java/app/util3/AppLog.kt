package app.util3

/**
 * The app's tagged log, written through Logger.
 */
object AppLog {

    @JvmStatic
    fun log(tag: String?, vararg msg: Any?) = Logger.log(tag, *msg)

    @JvmStatic
    fun info(tag: String?, vararg msg: Any?) = Logger.info(tag, *msg)
}
