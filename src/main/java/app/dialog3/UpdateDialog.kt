/*
 * Shows release notes from a VersionModel and lets the user open the app store, skip, or close.
 * setVersion must be called before setupViews, since a null versionInfo leaves the layout
 * unchanged. force_type 1 makes the dialog mandatory: skip and close are hidden, it is not
 * cancelable, and onKey consumes every key. Skipping adds the version to the ignore_version
 * preference set unless force_type is 2.
 */
package app.dialog3

import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.dialog2.BaseDialogFragment
import com.cylerix.android.keepsafe.data.net.model.VersionModel
import com.honor.myclear.mysjql.R
import app.util2.ClickUtils
import app.util2.PreferenceHelper

class UpdateDialog : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_update

    override fun bindViews(view: View) {

    }

    /**
     * Cleared in onDestroy, so any handler that runs afterwards sees null and skips its version
     * work.
     */
    private var versionInfo: VersionModel? = null

    fun setVersion(version: VersionModel) {
        versionInfo = version
    }

    override fun setupViews() {
        versionInfo?.apply {
            getView()?.findViewById<TextView>(R.id.tvUpdateContent)!!.text = comment
            // Lets long notes scroll inside the text view.
            getView()?.findViewById<TextView>(R.id.tvUpdateContent)!!.movementMethod = ScrollingMovementMethod.getInstance()
            getView()?.findViewById<TextView>(R.id.tvNextTime)!!.visibility = if (force_type == 1) View.GONE else View.VISIBLE
            getView()?.findViewById<ImageView>(R.id.ivClose)!!.visibility = if (force_type == 1) View.GONE else View.VISIBLE
            isCancelable = force_type != 1
        }
    }

    override fun initData() {
        getView()?.findViewById<TextView>(R.id.tvNextTime)!!.setOnClickListener {
            onNextTimeClick(
                it
            )
        }
        getView()?.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            onCloseClick(
                it
            )
        }
        getView()?.findViewById<TextView>(R.id.tvUpdate)!!.setOnClickListener { onUpdateClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        versionInfo = null
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // When the update is forced, consuming every key stops back from closing the dialog, in
        // addition to isCancelable being false.
        return versionInfo?.force_type == 1
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        logEvent("UpdatePopup_Show")
    }

    private fun onNextTimeClick(view: View) {
        logEvent("Sidebar_About_UpdateDialogNextTime_Click")
        versionInfo?.apply {
            logEvent("UpdatePopup_Next_Click")
            // With force_type 2, skipping does not record the version. Any other value adds the
            // version to the ignore set.
            if (force_type != 2) {
                var curVersion = version
                var ignoreVersion = PreferenceHelper.getInstance().getStringSet("ignore_version")
                // Copies the stored set into a new HashSet before adding, instead of changing the
                // set that getStringSet returned.
                var newIgnoreVersion = HashSet<String>(ignoreVersion)
                newIgnoreVersion.add(curVersion)
                PreferenceHelper.getInstance().putStringSet("ignore_version", newIgnoreVersion)
            }
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        logEvent("UpdatePopup_Close_Click")
        dismiss()
    }

    private fun onUpdateClick(view: View) {
        logEvent("Sidebar_About_UpdateDialogUpadateNow_Click")
        logEvent("UpdatePopup_Update_Click")
        // The dialog is not dismissed here, so it stays up after the store opens.
        ClickUtils.openAppStore(activity, requireContext().packageName)
    }
}
