/*
 * Holds one shared object whose init method does nothing.
 */
package app.clean.trash

/**
 * 单例，方法为空实现
 */
object CacheSingleton {

    fun init() {
    }
}
