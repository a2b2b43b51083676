/*
 * Shows a guide dialog whose icon comes from raw image bytes. The bytes must be set before the
 * views are bound. bindViews decodes them to a 74dp-square bitmap and loads it into ivIcon, and
 * skips the icon when no bytes were set. Both the confirm button and the whole root view dismiss
 * the dialog. onKey returns false, so it consumes no key events.
 */
package app.clean.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.dialog2.BaseDialogFragment
import app.dimens.DensityUtils
import app.util2.ImageLoadUtils
import app.util2.ImageUtils
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.dialog_game_accelerate_guide1.*

class GameAccelerateGuideDialog : BaseDialogFragment() {

    private var iconBytes: ByteArray? = null

    fun setIconBytes(iconBytes: ByteArray?) {
        this.iconBytes = iconBytes
    }

    fun getIconBytes(): ByteArray? {
        return iconBytes
    }

    override fun getLayoutId(): Int = R.layout.dialog_game_accelerate_guide1

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun setupViews() {
    }

    override fun bindViews(view: View?) {
        getIconBytes()?.let {
            val bitmap = ImageUtils.decodeBitmap(it, DensityUtils.dp2px(74f), DensityUtils.dp2px(74f))
            ImageLoadUtils.loadBitmap(bitmap, ivIcon)
        }

    }

    override fun initData() {
        btn_confirm.setOnClickListener {
            dismiss()
        }
        vgWhole.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewsReady() {
        setRootView(vgWhole)
    }
}
