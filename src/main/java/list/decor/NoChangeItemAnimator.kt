/*
 * Extends DefaultItemAnimator with change animations turned off, so updated items rebind in place
 * without a crossfade.
 */
package list.decor

import androidx.recyclerview.widget.DefaultItemAnimator

class NoChangeItemAnimator: DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
