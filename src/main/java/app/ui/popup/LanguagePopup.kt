/*
 * Shows a full-screen popup listing every language in Language.LANGUAGE.LANGUAGES_MAP except the
 * current one, with the current language's name shown in a header. LanguageAdapter binds each
 * language row and shows a check icon only on the row at selectedPosition. Tapping a row selects
 * it, redraws all rows, and calls the listener given to setItemListener. A touch handler on the
 * root view dismisses the popup when a finger lifts outside the pop_layout bounds.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.GameUploadInfo
import app.util3.LanguageUtil
import com.android.skyunion.language.Language
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R

class LanguagePopup(mContext: Context) : PopupWindow() {

    private val languageAdapter: LanguageAdapter
    /**
     * Filled once in init, so the list does not change if the app language changes while the popup
     * exists.
     */
    private val languages =
        ArrayList<GameUploadInfo>()
    /**
     * Index into languages of the checked row. -1 means no row is checked.
     */
    private var selectedPosition = -1 // 已选按钮下标
    /**
     * Must be set through setItemListener before any row is tapped; otherwise the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (View, Int) -> Unit
    val popupView: View
    private val tvCurrentLanguage: TextView

    init {
        val currentLanguage = LanguageUtil.getLanguageInfo()
        for (value in Language.LANGUAGE.LANGUAGES_MAP.entries) {
            val type = currentLanguage.type
            val key = value.key
            // An entry is kept if its key is null or differs from the current language type; only
            // an exact match is skipped.
            if (key == null || type != key) { //去除当前语言
                languages.add(value.value)
            }
        }
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_language_list, null)
        tvCurrentLanguage = popupView.findViewById(R.id.tvCurrentLanguage)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(mContext)
        tvCurrentLanguage.text = currentLanguage.displayName
        recyclerView.layoutManager = layoutManager
        languageAdapter = LanguageAdapter(languages)
        recyclerView.adapter = languageAdapter
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The handler returns true, so the root view consumes every touch event, not only the one
        // that dismisses.
        popupView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            onTouchOutside(
                view, motionEvent
            )
        }
        setContentView(popupView)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setOnDismissListener { onDismissed() }
        animationStyle = R.style.PopupAnimation_up
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    fun setItemListener(listener: (View, Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Clears the check mark from every row without calling the listener.
     */
    fun resetSelection() {
        selectedPosition = -1
        languageAdapter.notifyDataSetChanged()
    }

    private fun onTouchOutside(view: View, motionEvent: MotionEvent): Boolean {

        // pop_layout's bounds are relative to its parent, while motionEvent x and y are relative
        // to popupView. The check therefore matches the screen only when the two coordinate spaces
        // coincide.
        val top =
            popupView.findViewById<View>(R.id.pop_layout)!!.top
        val bottom =
            popupView.findViewById<View>(R.id.pop_layout)!!.bottom
        val right =
            popupView.findViewById<View>(R.id.pop_layout)!!.right
        val left =
            popupView.findViewById<View>(R.id.pop_layout)!!.left
        val y = motionEvent.y.toInt()
        val x = motionEvent.x.toInt()
        // Only ACTION_UP dismisses, so a drag that starts outside but ends inside the content
        // keeps the popup open.
        if (motionEvent.action == MotionEvent.ACTION_UP && (y < top || y > bottom || x < left || x > right)) {
            dismiss()
        }
        return true
    }

    private fun onDismissed() {
        dismiss()
    }

    internal inner class LanguageAdapter(data: List<GameUploadInfo>) :
        BaseQuickAdapter<GameUploadInfo, BaseViewHolder>(
            R.layout.item_language_list, data
        ) {
        override fun convert(holder: BaseViewHolder, item: GameUploadInfo?) {
            // The position is captured when the row is bound, and the click lambda below uses this
            // value. A later rebind replaces the lambda.
            val adapterPosition = holder.adapterPosition
            holder.setText(R.id.tv_language, item?.displayName)
            val imageView = holder.getView<ImageView>(R.id.selecte_state)
            imageView.visibility = if (adapterPosition == selectedPosition) View.VISIBLE else View.GONE
            val itemView = holder.itemView
            itemView.setOnClickListener { v: View -> onItemClick(adapterPosition, holder, item, v) }
        }

        /**
         * The whole list is redrawn so that the old check icon hides and the new one shows. item
         * must not be null, because its type is read with !!.
         */
        private fun onItemClick(position: Int, holder: BaseViewHolder, item: GameUploadInfo?, v: View) {
            selectedPosition = position
            languageAdapter.notifyDataSetChanged()
            listener(holder.itemView, item!!.type)
        }
    }
}
