/*
 * Exposes a single debugEnabled flag, fixed at false, through a companion object.
 */
package app.config2

class DebugConfig {
    companion object {
        val debugEnabled: Boolean = false
    }
}
