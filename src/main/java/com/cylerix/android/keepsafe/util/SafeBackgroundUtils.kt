/*
 * Shows a permission-confirm dialog behind a ROM and SDK check. Choosing "not sure" opens
 * permission settings and posts a float-window prompt half a second later. Confirming records a
 * preference flag.
 */
package com.cylerix.android.keepsafe.util

import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.cylerix.android.keepsafe.ui.dialog.PermissionUserConfirmDialog
import com.cylerix.android.keepsafe.widget.FloatWindow

import app.base.ui.AppContext
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import app.util3.PermissionChecker

class SafeBackgroundUtils {
    companion object {
        fun showPermissionConfirm(activity: AppCompatActivity) {
            // Shows the dialog for a custom ROM below Lollipop (API 21), or whenever
            // isPermissionSupported is true; otherwise it does nothing.
            if ((DensityUtils.isCustomRom() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) ||  DensityUtils.isPermissionSupported()) {
                val dialog = PermissionUserConfirmDialog()
                dialog.applyConfirmDescription()
                dialog.notSureClick = {
                    scheduleFloatWindow(activity)
                }
                // Confirming only closes the dialog and stores true under
                // open_background_pop_permission; it does not open settings.
                dialog.confirmClick = {
                    dialog.dismissAllowingStateLoss()

                    PreferenceHelper.getInstance().putBoolean("open_background_pop_permission", true)
                }
                // Skips showing when the activity is finishing or the dialog is already visible.
                if (!dialog.isVisible && activity.supportFragmentManager != null && !activity.isFinishing) {
                    dialog.show(activity.supportFragmentManager, "123")
                }
            }

        }
        /**
         * Opens settings first, then shows the pop 500 ms later through AppContext, keeping the
         * activity reference until then.
         */
        fun scheduleFloatWindow(activity: AppCompatActivity) {
            PermissionChecker.openPermissionSettings(activity)
            AppContext.postDelayed(Runnable {
                FloatWindow.instance.showPermissionBackPop(activity)
            }, 500)

        }
    }
}
