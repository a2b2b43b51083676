/*
 * Guides the user through granting a device service and location permission before a Wi-Fi status
 * screen is opened, or opens that screen when both are already granted. handleWifiClick picks the
 * path: it asks for a single missing grant directly, and when both are missing it shows a tip
 * dialog and starts polling. Confirming the tip dialog opens the service settings and then shows a
 * step dialog. A once-per-second timer updates that step dialog and dismisses it when both grants
 * are present. stepDialog and pollTimer are shared by the dialog, the timer thread and the
 * lifecycle callbacks.
 */
package com.cylerix.android.keepsafe.ui.home

import android.content.Intent
import app.base.ui.AppContext
import app.ui.base.BaseLazyFragment
import app.dialog3.PermissionTipDialog
import app.home.presenter.HomePresenter
import com.cylerix.android.keepsafe.ui.dialog.WifiPermissionStepDialog
import com.cylerix.android.keepsafe.ui.wifi.WifiStatusActivity
import com.pelrivik.android.base.utils.PermissionsHelper
import java.util.Timer
import java.util.TimerTask

abstract class BaseFunctionFragment : BaseLazyFragment() {

    /**
     * Gives the location permission check and request. handleWifiClick treats null as permission
     * missing, and polling skips ticks while it is null.
     */
    var wifiHelper: HomePresenter? = null
    private var wifiTipDialog: PermissionTipDialog? = null
    private var stepDialog: WifiPermissionStepDialog? = null
    /**
     * startPermissionPolling replaces it, and onStop and onDestroy cancel it.
     */
    private var pollTimer: Timer? = null

    fun showWifiDialog() {
        wifiTipDialog = PermissionTipDialog()
        wifiTipDialog?.apply {
            val tipDialog = this
            // The step dialog is posted 100 ms after the settings screen is opened rather than
            // shown at once.
            confirmClick = {
                tipDialog.dismissAllowingStateLoss()
                PermissionsHelper.openServiceSettings(tipDialog.context)
                AppContext.postDelayed({ showStepDialog(tipDialog, this@BaseFunctionFragment) }, 100)
            }
            // Without an activity the dialog is built but never shown, though handleWifiClick
            // still starts polling.
            if (this@BaseFunctionFragment.activity != null) {
                showDialog(this@BaseFunctionFragment.activity!!.supportFragmentManager)
            }
        }
    }

    private fun showStepDialog(tipDialog: PermissionTipDialog, fragment: BaseFunctionFragment) {
        // The host fragment may have lost its context or activity by now;
        // nothing is shown then.
        if (fragment.context == null || fragment.activity == null) return
        fragment.stepDialog = WifiPermissionStepDialog()
        fragment.stepDialog?.let { dialog ->
            dialog.continueClick = {
                val isServiceEnable = PermissionsHelper.isServiceEnabled(fragment.context)
                val hasLocationPermission = fragment.wifiHelper!!.hasLocationPermission()
                when {
                    !isServiceEnable -> PermissionsHelper.openServiceSettings(fragment.context)
                    !hasLocationPermission -> fragment.wifiHelper!!.requestLocationPermissions(fragment)
                }
            }
            dialog.show(fragment.activity!!.supportFragmentManager, "")
        }
    }

    // Checks every second until both the service and the location permission are granted,
    // keeping the step dialog in sync meanwhile.
    fun startPermissionPolling() {
        // Cancelling the previous timer keeps repeated calls from stacking timers.
        try {
            pollTimer?.cancel()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        pollTimer = Timer()
        // Runs at once and then every 1000 ms on the Timer's background thread, so dialog work is
        // sent through runOnUiThread.
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                val activity = activity
                if (context == null || wifiHelper == null || activity == null || activity?.isFinishing == true) return
                val isServiceEnable = PermissionsHelper.isServiceEnabled(context)
                val hasLocationPermission = wifiHelper!!.hasLocationPermission()

                // Counts the missing grants. For example, service on and location off gives 1, and
                // both off gives 2.
                var step = 0
                if (!isServiceEnable) step++
                if (!hasLocationPermission) step++
                if (isServiceEnable && hasLocationPermission) {
                    // This stops only this task. Nulling the field makes onStop and onDestroy skip
                    // it.
                    cancel()
                    pollTimer = null
                    activity.runOnUiThread { stepDialog?.dismissAllowingStateLoss() }
                } else {
                    activity.runOnUiThread {
                        // A dialog that is not visible yet, such as during the 100 ms delay, is
                        // left untouched until a later tick.
                        if (stepDialog?.isVisible == true) {
                            if (isServiceEnable) stepDialog?.onPermissionGranted("PERMISSION_SERVICE") else stepDialog?.onPermissionRevoked("PERMISSION_SERVICE")
                            if (hasLocationPermission) stepDialog?.onPermissionGranted("PERMISSION_LOCATION") else stepDialog?.onPermissionRevoked("PERMISSION_LOCATION")
                            stepDialog?.setStep(step)
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * fromPage is passed to WifiStatusActivity as the "wifi_page_from" extra.
     */
    fun handleWifiClick(fromPage: Boolean) {
        val isServiceEnable = PermissionsHelper.isServiceEnabled(context)
        val hasLocationPermission = wifiHelper?.hasLocationPermission() ?: false
        when {
            !isServiceEnable && !hasLocationPermission -> {
                showWifiDialog()
                startPermissionPolling()
            }
            !isServiceEnable -> PermissionsHelper.openServiceSettings(context)
            !hasLocationPermission -> wifiHelper?.requestLocationPermissions(this)
            else -> {
                val intent = Intent(context, WifiStatusActivity::class.java)
                intent.putExtra("wifi_page_from", fromPage)
                startActivity(intent)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val activity = getActivity()
        // Cleanup happens only when the activity is gone or finishing, so an ordinary stop, such
        // as when the settings screen covers this one, leaves polling running.
        if (activity == null || activity.isFinishing) {
            pollTimer?.let {
                it.cancel()
                it.purge()
                pollTimer = null
            }
            if (stepDialog?.isVisible == true) {
                stepDialog?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the timer whether or not onStop already did.
        pollTimer?.cancel()
        pollTimer = null
        super.onDestroy()
    }
}
