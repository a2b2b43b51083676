/*
 * A DefaultItemAnimator with change animations turned off, keeping its other animations.
 */
package app.browser.util

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Description: 沒有更改动画
 */
class NoChangeItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
