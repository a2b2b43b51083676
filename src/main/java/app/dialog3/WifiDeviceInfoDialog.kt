/*
 * Shows one WifiShareInfoActivity.DeviceEntity and lets the user rename it. setDeviceInfo must run
 * before setupViews reads the entity, or a default DeviceEntity is shown. The edit icon enables
 * the nickname field and schedules the soft keyboard on a main-looper handler. Confirm dismisses
 * and hands the field's text to the StringCallback, while a tap on the root only dismisses.
 */
package app.dialog3

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.dialog2.BaseDialogFragment
import app.util3.KeyboardUtils2
import com.cylerix.android.keepsafe.ui.wifi.WifiShareInfoActivity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.dialog_wifi_device_info.*

/**
 * 设备信息弹框
 */
class WifiDeviceInfoDialog : BaseDialogFragment() {

    private var deviceInfo = WifiShareInfoActivity.DeviceEntity()

    private var handler: Handler? = Handler(Looper.getMainLooper())

    fun setDeviceInfo(item: WifiShareInfoActivity.DeviceEntity, listener: StringCallback) {
        deviceInfo = item
        this.listener = listener
    }

    private var listener: StringCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_wifi_device_info
    }

    override fun setupViews() {
        // TextUtils.isEmpty treats null and empty alike, so a device with no nickname starts with
        // its display name in the field.
        etDeviceNickname.setText(if (TextUtils.isEmpty(deviceInfo.nickname)) deviceInfo.displayName else deviceInfo.nickname)
        tvBrand.text = deviceInfo.displayName
        tvIp.text = deviceInfo.ip
        tvMac.text = deviceInfo.mac
    }

    override fun bindViews(view: View) {
    }

    override fun initData() {
        ivEdit.setOnClickListener(this::onEditClicked)
        tvConfirm.setOnClickListener(this::onConfirmClicked)
        vgRoot.setOnClickListener(this::onRootClicked)
        // The empty listener makes the centre card consume its own taps, so they never reach
        // vgRoot's dismissing listener.
        vgCenter.setOnClickListener(this::consumeClick)
    }

    private fun consumeClick(view: View) {

    }

    private fun onRootClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onResult(etDeviceNickname.text.toString())
    }

    private fun onEditClicked(view: View) {
        logEvent("WiFiSafety_Result_Device_Detail_Edit_Click")
        etDeviceNickname.run {
            isEnabled = true
            background = this@WifiDeviceInfoDialog.context?.resources?.getDrawable(R.drawable.bg_et_selector_wifiinfo)
            // Putting the cursor after the last character lets typing append to the existing name.
            setSelection(length())

            // The keyboard is requested 500 ms later, and showKeyboard skips it if the fragment
            // has lost its activity by then.
            this@WifiDeviceInfoDialog.handler?.postDelayed({
                showKeyboard()
            }, 500L)
        }
    }

    fun showKeyboard() {
        activity?.let {
            KeyboardUtils2.showSoftInput(it, etDeviceNickname)
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
