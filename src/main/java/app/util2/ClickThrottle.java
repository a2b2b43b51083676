/*
 * Reports a call as a fast click when it comes less than 50 seconds after the last call that was
 * not one; lastClickTime is static, so every caller shares one window.
 */
package app.util2;

public class ClickThrottle {
    public static long lastClickTime = 0;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        if (delta > 0 && delta < 50 * 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
