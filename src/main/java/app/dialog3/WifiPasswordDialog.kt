/*
 * Asks for the password of the Wi-Fi network named through setWifiName, which must be called
 * before bindViews shows that name. The submit button starts disabled, and afterTextChanged
 * enables it whenever the field is non-empty. Submit passes the name and the trimmed password to
 * listener and then dismisses. A tap on the outer layout dismisses without calling it.
 */
package app.dialog3

import android.content.DialogInterface
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import app.dialog2.BaseDialogFragment
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.dialog_wifi_pwd.*

/**
 * 连接wifi密码设置框
 */
class WifiPasswordDialog : BaseDialogFragment(), View.OnClickListener, TextWatcher {
    private var wifiName: String = ""

    fun setWifiName(wifiName: String) {
       this.wifiName = wifiName
    }

    interface PasswordConfirmListener {
        fun onPasswordConfirmed(wifiName: String, pwd: String)
    }

    var listener: PasswordConfirmListener? = null

    companion object {
        /** Saved Wi-Fi configurations, and so their encryption, can't be read from Android 10 on. */
        @JvmStatic
        fun isEncryptionHidden() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_wifi_pwd
    }

    override fun bindViews(view: View?) {
        tv_wifi_name?.setText(wifiName)
        btn_submit?.isEnabled = false
    }

    override fun setupViews() {
    }

    override fun initData() {
        rl_wifi_dialog?.setOnClickListener(this)
        btn_submit?.setOnClickListener(this)
        edt_pwd.addTextChangedListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                val edtPwd = edt_pwd
                // Trimming happens after the enable check, so a field holding only spaces enables
                // submit yet sends an empty password.
                val pwd = edtPwd?.text.toString().trim()
                // The listener is called before dismiss, and with no listener set the typed
                // password goes nowhere.
                listener?.onPasswordConfirmed(wifiName, pwd)
                dismiss()
            }
            R.id.rl_wifi_dialog -> {
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Example: deleting the last character leaves length 0 and disables submit again.
        btn_submit?.isEnabled = s?.isNotEmpty() == true
    }
}
