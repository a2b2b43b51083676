package com.cylerix.android.battery.ui.dialog

// No-op click handler.
object PermissionSingleDialog2ConfirmClick : () -> Unit {

    /**
     * Does nothing; fills a slot that requires a () -> Unit.
     */
    override fun invoke() {
    }
}
