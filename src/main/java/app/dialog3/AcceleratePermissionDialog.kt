/*
 * A dialog that shows only the permission rows whose keys the caller put into permissions. It
 * hides the other rows and numbers the visible ones with step icons in display order. permissions
 * must be filled before bindViews runs, because that is the only place it is read. The accelerate
 * row and the confirm button both run confirmClick when it has been set, and neither click
 * dismisses the dialog. The close icon is the only control here that dismisses.
 */
package app.dialog3

import android.Manifest
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog2.BaseDialogFragment
import app.util3.PermissionChecker
import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as AppR

class AcceleratePermissionDialog : BaseDialogFragment() {
    /**
     * bindViews checks three keys: PACKAGE_USAGE_STATS, the accessibility-service permission
     * string and the custom BACKGROUND_POP key. Any other entry has no effect.
     */
    val permissions = ArrayList<String>()
    /**
     * Collects the status icon of each visible row, in the order the rows are checked, so each
     * icon's index picks its step number.
     */
    val statusIcons = ArrayList<ImageView>()
    /**
     * An optional action shared by two clicks. It is checked with isInitialized before each call,
     * so leaving it unset makes both clicks do nothing.
     */
    lateinit var confirmClick: () -> Unit

    override fun getLayoutId(): Int = AppR.layout.dialog_accelerate_permission_tip

    override fun initData() {
        this.view!!.findViewById<LinearLayout>(R.id.vgAccelerate).setOnClickListener(this::onAccelerateClick)
        this.view!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this::onCloseClick)
        this.view!!.findViewById<Button>(R.id.btnConfirm).setOnClickListener(this::onConfirmClick)
    }

    override fun setupViews() {
    }

    override fun bindViews(view: View) {
        // A present key keeps its row visible and adds the row's icon, while an absent key hides
        // the row. For example, permissions holding only the accessibility string and
        // BACKGROUND_POP shows two rows, drawn with step1 and step2.
        if (!permissions.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
            this.view!!.findViewById<LinearLayout>(R.id.vgStatus).visibility = View.GONE
        } else {
            statusIcons.add(this.view!!.findViewById(R.id.ivUsage))
        }
        if (!permissions.contains("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
            this.view!!.findViewById<LinearLayout>(R.id.vgAccessibility).visibility = View.GONE
        } else {
            statusIcons.add(this.view!!.findViewById(R.id.ivAccessibility))
        }
        if (!permissions.contains("BACKGROUND_POP")) {
            this.view!!.findViewById<LinearLayout>(R.id.vgBackground).visibility = View.GONE
        } else {
            statusIcons.add(this.view!!.findViewById(R.id.ivBackground))
        }

        // 按显示顺序为各权限项设置步骤图标
        val icons = intArrayOf(
            AppR.drawable.ic_permission_step1,
            AppR.drawable.ic_permission_step2,
            AppR.drawable.ic_permission_step3
        )
        // Each of the three checks adds at most one icon, so index stays within the three entries
        // of icons.
        statusIcons.forEachIndexed { index, icon ->
            icon.setImageResource(icons[index])
        }

        // The assist label comes from PermissionChecker and does not depend on permissions.
        this.view!!.findViewById<TextView>(R.id.tvAssist).text = PermissionChecker.getPermissionLabel(context!!)
    }

    private fun onAccelerateClick(view: View) {
        if (this::confirmClick.isInitialized) {
            confirmClick.invoke()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        if (this::confirmClick.isInitialized) {
            confirmClick.invoke()
        }
    }

    /**
     * Returning false leaves every key, including back, to default dialog handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
