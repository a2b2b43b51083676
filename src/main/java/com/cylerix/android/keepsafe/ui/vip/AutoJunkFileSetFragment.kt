/*
 * Drives the auto-clean switch cb_set. setAutoJunkEnabled stores the switch state under the
 * auto_junk_file preference and announces it on RxBus as an AutoJunkFileCommand. Turning the
 * switch on needs PrivacyUtil.isAgreed() and storage permission. If permission is missing, the box
 * is reverted and a request is started. The grant comes back either through onPermissionsGranted,
 * forwarded by the host activity, or on Android 11 and above through onResume, using the
 * awaitingStoragePermission flag. Many writes to cb_set re-enter onCheckedChanged, and the early
 * return and the order of steps allow for this.
 */
package com.cylerix.android.keepsafe.ui.vip

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.Android11StoragePermissionHelper
import com.tencent.shadow.core.runtime.ShadowActivity
import com.pelrivik.android.base.utils.PermissionsHelper
import app.base.ui.RxBus
import app.util2.PreferenceHelper
import app.clean.model.AutoJunkFileCommand
import app.base.ui.BaseFragment
import app.util3.ABTestManager
import app.util3.GooglePayHelper
import app.util3.PrivacyUtil
import app.util3.StorageAccess
import kotlinx.android.synthetic.main.fragment_auto_junk_file_set.*

class AutoJunkFileSetFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_auto_junk_file_set
    }

    override fun initData() {
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onPermissionsGranted(requestCode: Int, grantPermissions: List<String>) {
        // Only the first granted permission is examined, and either of the two storage permissions
        // counts as success.
        val per = grantPermissions[0]
        if (per == Manifest.permission.READ_EXTERNAL_STORAGE || per == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            cb_set?.isChecked = true
            setAutoJunkEnabled(true)
        }
    }

    override fun initListeners() {
        cb_set?.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        reportEvent("AutoClean_TimerSwitch_Click")
        if (isChecked) {
            // 如果原为开，不再处理
            if (PreferenceHelper.getInstance().getBoolean("auto_junk_file", false)) {
                return
            }
            if (PrivacyUtil.isAgreed()) {
                if (hasStoragePermission()) {
                    setAutoJunkEnabled(true)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // This is set before the hand-off so that the next onResume rechecks
                        // permission and finishes enabling.
                        awaitingStoragePermission = true
                        val intent =
                            Intent(requireActivity(), AutoJunkFileActivity::class.java)
                        Android11StoragePermissionHelper.checkPermission(
                            requireActivity() as ShadowActivity,
                            requireFragmentManager(),
                            this.requireActivity().lifecycle,
                            intent
                        ) { }
                    } else {
                        PermissionsHelper.requestPermissions(
                            activity,
                            996,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                    // Unchecking re-enters this method with false, which stores false and posts a
                    // disable command. The feature therefore stays off until a grant arrives.
                    cb_set?.isChecked = false
                }
            } else {
                if (ABTestManager.isLockTest) {
                    activity?.let {
                        VipActivity.start(it as ShadowActivity)
                    }
                } else {
                    activity?.let {
                        GooglePayHelper.start(it as BaseActivity)
                    }
                }
                // As above, reverting re-enters this method with false and keeps the stored value
                // off.
                cb_set?.isChecked = false
            }
        } else {
            reportEvent("AutoClean_Setting_Close_Click")
            setAutoJunkEnabled(false)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, deniedPermissions: List<String?>) {
        super.onPermissionsDenied(requestCode, deniedPermissions)
    }

    override fun onResume() {
        super.onResume()
        val enabled =
            PreferenceHelper.getInstance().getBoolean("auto_junk_file", false)
        // Syncing the box from the preference can fire onCheckedChanged. A stored true returns
        // early there, while a change to false runs the disable path.
        cb_set?.isChecked = enabled
        // The flag is cleared after one check whether permission was granted or not, so after a
        // refusal the user must tap the switch again.
        if (awaitingStoragePermission) {
            if (hasStoragePermission()) {
                cb_set?.isChecked = true
                setAutoJunkEnabled(true)
            }
            awaitingStoragePermission = false
        }
    }

    var awaitingStoragePermission = false

    fun hasStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun setAutoJunkEnabled(enabled: Boolean) {
        PreferenceHelper.getInstance().putBoolean("auto_junk_file", enabled)
        RxBus.getInstance().post(AutoJunkFileCommand(enabled))

        // Even when storage permission is in place, enabling hands off to the Android 11 helper
        // again whenever StorageAccess.hasAllFilesAccess() is false.
        if (enabled && !StorageAccess.hasAllFilesAccess()) {
            val intent = Intent(requireActivity(), AutoJunkFileActivity::class.java)
            Android11StoragePermissionHelper.checkPermission(
                requireActivity() as ShadowActivity,
                requireFragmentManager(),
                this.requireActivity().lifecycle,
                intent
            ) { }
        }
    }
}
