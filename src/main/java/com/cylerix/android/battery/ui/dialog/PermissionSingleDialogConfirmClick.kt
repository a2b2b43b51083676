package com.cylerix.android.battery.ui.dialog

// No-op click handler.
object PermissionSingleDialogConfirmClick : () -> Unit {

    /**
     * Does nothing; fills a slot that requires a () -> Unit.
     */
    override fun invoke() {
    }
}
