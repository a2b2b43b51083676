/*
 * A result-screen card that binds an icon, title, detail text and button label from an inflated
 * layout and turns the whole card into one tap target. setCardInfo picks one of five presets from
 * the enum; each fills the four views and installs a listener that opens MainActivity with an
 * integer "intent_param_mode" extra. setAutoStar fills the card as a permission prompt instead,
 * and when the dialog reports success it calls setViewGone, which slides the card out and then
 * calls hideCard. A view keeps only one click listener, so the last setter called decides what a
 * tap does.
 */
package com.cylerix.android.keepsafe.widget.commonresult

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.ui.home.MainActivity

import app.util3.AutoStartPermissions as AutoStartChecker
import app.util3.DebouncedClickListener
import app.util3.PermissionChecker

import app.util3.KeyboardUtils2

class CommonResultRecommendCard : ConstraintLayout {

    private val iconView: ImageView
    private val titleView: TextView
    private var detailView: TextView
    private var confirmView: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs for every constructor right after the super call, so all four view fields are bound
     * before any setter can be called.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.card_common_result_recommend, this)
        iconView = findViewById(R.id.iv_logo)
        titleView = findViewById(R.id.tv_title)
        detailView = findViewById(R.id.tv_detail)
        confirmView = findViewById(R.id.tv_confirm)
    }

    /**
     * The when covers every enum constant, so no default branch is needed; calling it again
     * replaces the texts, icon and click action.
     */
    fun setCardInfo(cardInfo: CommonResultCardInfo) {
        when (cardInfo) {
            CommonResultCardInfo.SECURITY -> setSecurityCardInfo()
            CommonResultCardInfo.TRASH_CLEAN -> setTrashCleanCardInfo()
            CommonResultCardInfo.ACCELERATE -> setAccelerateCardInfo()
            CommonResultCardInfo.CPU -> setCPUCardInfo()
            CommonResultCardInfo.BATTERY -> setBatteryCardInfo()
        }
    }

    private fun setSecurityCardInfo() {
        titleView.setText(R.string.safety_txt_Virusscan)
        detailView.setText(R.string.Featurerecommendation_Safety)
        iconView.setImageResource(R.drawable.svg_icon_virus_scan)
        confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
        // The listener is set on the card itself, not on confirmView, so a tap anywhere on the
        // card triggers it.
        this.setOnClickListener(DebouncedClickListener {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("intent_param_mode", 3)//启动到扫毒页
            })
        })
    }

    private fun setTrashCleanCardInfo() {
        titleView.setText(R.string.safety_txt_recommend_junk1)
        detailView.setText(R.string.safety_txt_recommend_junk2)
        iconView.setImageResource(R.drawable.icon_system_garbage)
        confirmView.setText(R.string.WhatsAppCleaning_Result_ButtonCleaning)
        this.setOnClickListener(DebouncedClickListener {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                // Each preset sends its own mode value: 3 for security, 4 for trash clean, 2 for
                // accelerate, 7 for CPU and 8 for battery.
                putExtra("intent_param_mode", 4)
            })
        })
    }

    private fun setAccelerateCardInfo() {
        titleView.setText(R.string.home_txt_ramslow)
        detailView.setText(R.string.safety_txt_recommend_junk3)
        iconView.setImageResource(R.drawable.icon_running_speed)
        confirmView.setText(R.string.PhoneBoost_Result_DeepFreeMemoryButton)
        this.setOnClickListener(DebouncedClickListener {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("intent_param_mode", 2)
            })
        })
    }

    private fun setCPUCardInfo() {
        titleView.setText(R.string.safety_txt_recommend_heat1)
        detailView.setText(R.string.safety_txt_recommend_heat2)
        iconView.setImageResource(R.drawable.icon_mobile_phone_fever)
        confirmView.setText(R.string.Home_Ball_ButtonBoost)
        this.setOnClickListener(DebouncedClickListener {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("intent_param_mode", 7)
            })
        })
    }

    private fun setBatteryCardInfo() {
        titleView.setText(R.string.safety_txt_recommend_battery1)
        detailView.setText(R.string.safety_txt_recommend_battery2)
        iconView.setImageResource(R.drawable.icon_consume_power)
        // Battery reuses the same button string as the trash-clean preset.
        confirmView.setText(R.string.WhatsAppCleaning_Result_ButtonCleaning)
        this.setOnClickListener(DebouncedClickListener {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("intent_param_mode", 8)
            })
        })
    }

    // Slides the card out to the right, then hides it
    fun setViewGone() {
        // X moves from 0 to 1 of the card's own width while Y stays at 0, so a 360 px wide card
        // ends 360 px to the right of where it started.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        // Duration is in milliseconds, so the slide lasts half a second.
        animation.duration = 500
        startAnimation(animation)
        // The listener is attached after startAnimation, but the animation only advances on later
        // frames, so onAnimationEnd still fires and hideCard runs.
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                hideCard()
            }
        })
    }

    fun setAutoStar(activity:FragmentActivity){
        titleView.setText(R.string.Selfstarting_PermissionApplication)
        // Unlike the other texts, the detail comes from PermissionChecker at call time rather than
        // from a string resource.
        detailView.text = PermissionChecker.getSelfStartingLabel(context)
        iconView.setImageResource(R.drawable.svg_icon_protection)
        confirmView.setText(R.string.Permissionmanagement_PermissionOpen)
        this.setOnClickListener(DebouncedClickListener {
            AutoStartChecker.showAutoStartCheckDialog(activity,object : AutoStartChecker.AutoStartCallback{
                override fun onResult(result: Boolean) {
                    // Only a true result removes the card; a false result or onCancel leaves it
                    // visible so the user can tap again.
                    if(result){
                        setViewGone()
                    }
                }

                override fun onCancel() {

                }
            })
        })
    }

    private fun hideCard(){
        // The EditText is looked up inside this card's own view tree and passed to
        // KeyboardUtils2.hideKeyboard.
        KeyboardUtils2.hideKeyboard(findViewById<EditText>(com.cylerix.android.keepsafe.R.id.edt_content))
        // GONE also frees the card's layout space, so views below it move up once the slide-out
        // ends.
        visibility = View.GONE
    }

}
