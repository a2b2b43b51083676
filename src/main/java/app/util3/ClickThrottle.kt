/*
 * Debounces repeated actions with five separate timestamps, each used by exactly one method, so
 * each check compares only against its own last accepted call. Every method returns true inside
 * its window; otherwise it records the current time and returns false.
 */
package app.util3

object ClickThrottle {
    private var lastClickTime: Long = 0
    private var lastTapTime: Long = 0
    private var lastTouchTime: Long = 0
    private var lastSessionTime: Long = 0
    private var lastRequestTime: Long = 0
    //快速两次点击
    @JvmStatic
    fun isDoubleClick(): Boolean {
        // A call 1 to 499 ms after the last accepted one is rejected without updating the time, so
        // the window runs from the last accepted call. A 0 ms gap or a clock moved backwards
        // counts as accepted, and the first call compares against 0.
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime
        if (timeDiff in 1..499) {
            return true
        }

        lastClickTime = currentTime
        return false
    }

    //距上次调用不足 1000000 毫秒
    @JvmStatic
    fun isRepeatedTap(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastSessionTime
        // Window of 999999 ms, about 16.7 minutes: a call 600000 ms after the last accepted one is
        // still rejected.
        if (timeDiff in 1..999999) {
            return true
        }

        lastSessionTime = currentTime
        return false
    }

    //距上次调用不足 5000 毫秒
    @JvmStatic
    fun isRepeatedTouch(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Field names do not follow method names here and below; what matters is that each field
        // belongs to a single method.
        val timeDiff = currentTime - lastRequestTime
        if (timeDiff in 1..4999) {
            return true
        }

        lastRequestTime = currentTime
        return false
    }

    //距上次调用不足 500 毫秒
    @JvmStatic
    fun isLongIntervalRepeat(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastTapTime
        if (timeDiff in 1..499) {
            return true
        }

        lastTapTime = currentTime
        return false
    }

    @JvmStatic
    fun isRepeatedRequest(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastTouchTime
        if (timeDiff in 1..499) {
            return true
        }

        lastTouchTime = currentTime
        return false
    }
}
