/*
 * A card view that recommends one feature to the user and opens that feature's screen when its
 * button is tapped. Setting mode fills the inflated title, detail, logo and button views from
 * resources, records some first-shown preference flags, and hides the card for -1. A tap on the
 * button first asks btnClickListener and then runs the action stored under the current mode in the
 * click map. The companion's getRecommendCard picks which mode to show from preference timestamps
 * and switches, choosing at random among the candidates or returning null when there are none.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util2.ClickUtils
import app.util2.PreferenceHelper
import app.clean.model.IgnoredItemsProvider
import com.cylerix.android.keepsafe.ui.home.MainActivity
import com.cylerix.android.keepsafe.ui.security.SecurityIgnoreListActivity
import com.honor.myclear.mysjql.R
import java.util.ArrayList
import java.util.Random

/**
 * initialMode defaults to -1, so a card built with only a context starts hidden; the value reaches
 * the views through the mode setter at the end of init.
 */
class FeatureCardView @JvmOverloads constructor(context: Context, initialMode: Int = -1, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    /**
     * These four views are bound in init from the inflated layout; they are lateinit, so reading
     * one before init has run throws.
     */
    private lateinit var titleView: TextView
    private lateinit var detailView: TextView
    private lateinit var confirmView: TextView
    private lateinit var logoView: ImageView

    /**
     * Click actions keyed by card mode; the confirm button looks up the current mode here. Most
     * entries start MainActivity with an "intent_param_mode" extra whose value differs from the
     * key, e.g. card 4 sends 15 and card 9 sends 7. Modes with a layout but no entry here, such as
     * 1, 3 and 5, show a button that does nothing when tapped.
     */
    val CARDVIEW_RECOMMENDLIST_MAP_Click = sortedMapOf<Int, () -> Unit>(
            0 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 4)
                    context.startActivity(intent)
                }
            },
            2 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 2)
                    context.startActivity(intent)
                }
            },
            4 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 15)
                    context.startActivity(intent)
                }
            },
            7 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 3)
                    context.startActivity(intent)
                }
            },
            8 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 8)
                    context.startActivity(intent)
                }
            },
            9 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 7)
                    context.startActivity(intent)
                }
            },
            10 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 6)
                    context.startActivity(intent)
                }
            },
            11 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 10)
                    context.startActivity(intent)
                }
            },
            12 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 11)
                    context.startActivity(intent)
                }
            },
            13 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 5)
                    context.startActivity(intent)
                }
            },
            14 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 12)
                    context.startActivity(intent)
                }
            },
            15 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 13)
                    context.startActivity(intent)
                }
            },
            16 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 14)
                    context.startActivity(intent)
                }
            },
            17 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 9)
                    context.startActivity(intent)
                }
            },
            18 to block@{
                run {
                    // Card 18 is the only entry that does not start an activity of this app; it
                    // passes a fixed link to ClickUtils.openUrl.
                    val url = "https://go.onelink.me/app/ONELINK_LINK_ID"
                    ClickUtils.openUrl(context, url)
                }
            },
            19 to block@{
                run {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("intent_param_mode", 18)
                    context.startActivity(intent)
                }
            },
            20 to block@{
                run {
                    // Card 20 opens SecurityIgnoreListActivity directly, without a mode extra.
                    context.startActivity(Intent(context, SecurityIgnoreListActivity::class.java))
                }
            }
    )

    /**
     * The initializer stores -1 straight into the backing field without running the setter, so the
     * views are not touched before init has bound them.
     */
    var mode: Int = -1
        set(value) {
            // A value with no branch here, such as 6 or 21, leaves the views as they were but is
            // still stored, so a click then finds no action.
            when (value) {
                -1 -> {
                    visibility = View.GONE
                }
                0 -> {
                    titleView.setText(R.string.safety_txt_recommend_junk1)
                    detailView.setText(R.string.safety_txt_recommend_junk2)
                    logoView.setImageResource(R.drawable.icon_system_garbage)
                    confirmView.setText(R.string.WhatsAppCleaning_Result_ButtonCleaning)
                    // Showing this card sets its first-time flag to false; the same write happens
                    // for modes 1, 2, 5 and 10 each time the setter runs for them, including from
                    // the constructor.
                    PreferenceHelper.getInstance().putBoolean("is_first_to_clean", false)
                }
                1 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Permissionmanagement_Auto)
                    logoView.setImageResource(R.drawable.ic_recommend_self)
                    confirmView.setText(R.string.Selfstarting_PermissionApplication_Open)
                    PreferenceHelper.getInstance().putBoolean("is_first_to_selfstart", false)
                }
                2 -> {
                    titleView.setText(R.string.home_txt_ramslow)
                    detailView.setText(R.string.safety_txt_recommend_junk3)
                    logoView.setImageResource(R.drawable.icon_running_speed)
                    confirmView.setText(R.string.Home_Ball_ButtonBoost)
                    PreferenceHelper.getInstance().putBoolean("is_first_to_accelerate", false)
                }
                3 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.PhoneBoost_Result_DeepFreeMemoryContent)
                    logoView.setImageResource(R.drawable.ic_recommend_accerate_deep)
                    confirmView.setText(R.string.PhoneBoost_Result_DeepFreeMemoryButton)
                }
                4 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_AppCleaner)
                    logoView.setImageResource(R.drawable.ic_recommend_specialqing)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                5 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.JunkFiles_CleaningResult_Recommend_Whatsapp_Arrange)
                    logoView.setImageResource(R.drawable.ic_recommend_arrangement)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                    PreferenceHelper.getInstance().putBoolean("is_first_arrange_app_special_file", false)
                }
                7 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_Safety)
                    logoView.setImageResource(R.drawable.ic_recommend_safe)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                8 -> {
                    titleView.setText(R.string.safety_txt_recommend_battery1)
                    detailView.setText(R.string.safety_txt_recommend_battery2)
                    logoView.setImageResource(R.drawable.icon_consume_power)
                    confirmView.setText(R.string.WhatsAppCleaning_Result_ButtonCleaning)
                }
                9 -> {
                    titleView.setText(R.string.safety_txt_recommend_heat1)
                    detailView.setText(R.string.safety_txt_recommend_heat2)
                    logoView.setImageResource(R.drawable.icon_mobile_phone_fever)
                    confirmView.setText(R.string.Home_Ball_ButtonBoost)
                }
                10 -> {
                    titleView.setText(R.string.safety_txt_recommend_notice1)
                    detailView.setText(R.string.safety_txt_recommend_notice2)
                    logoView.setImageResource(R.drawable.icon_garbage_notification)
                    confirmView.setText(R.string.PhoneBoost_Result_RecommendContentOpen)
                    PreferenceHelper.getInstance().putBoolean("is_first_to_notification_clean", false)
                }
                11 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_PictureCleaning)
                    logoView.setImageResource(R.drawable.ic_recommend_picture)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                12 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_BigFiles)
                    logoView.setImageResource(R.drawable.ic_recommend_file)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                13 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_SofeArangement)
                    logoView.setImageResource(R.drawable.ic_recommend_software)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                14 -> {
                    titleView.setText(R.string.WiFiSafety)
                    detailView.setText(R.string.safety_txt_recommend_wifi)
                    logoView.setImageResource(R.drawable.icon_wifi_security)
                    confirmView.setText(R.string.PhoneBoost_Result_RecommendContentOpen)
                }
                15 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_DataMonitoring)
                    logoView.setImageResource(R.drawable.ic_recommend_monitor)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                16 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_SensitivePermissions)
                    logoView.setImageResource(R.drawable.ic_recommend_sensitive)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                17 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.Featurerecommendation_ApplicationReport)
                    logoView.setImageResource(R.drawable.ic_recommend_presentation)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_ExperienceNow)
                }
                18 -> {
                    titleView.setText(R.string.JunkFiles_CleaningResult_RecommendFunciton)
                    detailView.setText(R.string.sidebar_recommend_Keeplock_description)
                    logoView.setImageResource(R.drawable.ic_recommend_lock)
                    confirmView.setText(R.string.JunkFiles_CleaningResult_DownloadNow)
                }
                19 -> {
                    titleView.setText(R.string.safety_txt_recommend_notice3)
                    detailView.setText(R.string.safety_txt_recommend_notice4)
                    logoView.setImageResource(R.drawable.icon_chat_information)
                    confirmView.setText(R.string.PhoneBoost_Result_RecommendContentOpen)
                }
                20 -> {
                    // Mode 20 is the only branch that reads live data: the ignored-item count is
                    // formatted into the title, e.g. a count of 3 is passed to the string resource
                    // as "3".
                    val ignoredCount = IgnoredItemsProvider.getIgnoredCount(context)
                    titleView.text = context.getString(R.string.safety_txt_recommend_risk1, ignoredCount.toString())
                    detailView.setText(R.string.safety_txt_recommend_risk2)
                    logoView.setImageResource(R.drawable.icon_risk)
                    confirmView.setText(R.string.Home_WhatsAppArrangement_View)
                }
            }
            // The field is assigned after the views are updated, so code in the branches still
            // sees the previous mode.
            field = value
        }

    init {
        // The layout is inflated with this view as its parent, so its children are attached to
        // this FrameLayout and findViewById below can find them.
        FrameLayout.inflate(context, R.layout.view_feature_card, this)
        titleView = findViewById(R.id.tv_title)
        detailView = findViewById(R.id.tv_detail)
        confirmView = findViewById(R.id.tv_confirm)
        logoView = findViewById(R.id.iv_logo)

        // btnClickListener is declared further down and is assigned only after this init block
        // runs, but the lambda reads it only when the button is tapped, after construction is
        // complete.
        confirmView.setOnClickListener { view ->
            if (btnClickListener.invoke()) {
                // The mode is read at tap time, so changing mode after construction also changes
                // the action; a mode with no map entry, or -1, does nothing.
                CARDVIEW_RECOMMENDLIST_MAP_Click[mode]?.invoke()
            }
        }
        // This must stay after the findViewById calls, because the setter writes to the lateinit
        // views.
        mode = initialMode
    }

    /**
     * Gate run before every click action; returning false skips navigation. The default always
     * returns true.
     */
    var btnClickListener: (() -> Boolean) = {true}
    interface OnClickCallback {

    }
    var onClickCallback: OnClickCallback? = null

    companion object {
        /**
         * Built once, the first time the companion is used, with values read from preferences at
         * that moment. getRecommendCard reads only the keys, in insertion order 0, 2, 8, 9, 10,
         * 14, 19, 20, so that order is the order candidates are checked.
         */
        private val firstTimeMap = linkedMapOf<Int, Boolean>().apply {
            put(0, PreferenceHelper.getInstance().getBoolean("is_first_to_clean", true))
            put(2, PreferenceHelper.getInstance().getBoolean("is_first_to_accelerate", true))
            put(8, PreferenceHelper.getInstance().getBoolean("is_first_to_battery", true))
            put(9, PreferenceHelper.getInstance().getBoolean("is_first_to_cpu", true))
            put(10, PreferenceHelper.getInstance().getBoolean("is_first_to_notification_clean", true))
            put(14, PreferenceHelper.getInstance().getBoolean("is_first_to_wifi", true))
            put(19, PreferenceHelper.getInstance().getBoolean("is_first_to_information_protection", true))
            put(20, false)
        }

        /**
         * 获取推荐卡片
         */
        fun getRecommendCard(context: Context, excludeMode: List<Int>?): FeatureCardView? {
            // Candidate modes collect here; after the loop one is chosen at random, or null is
            // returned when none qualifies.
            val list = ArrayList<Int>()
            val firstToMap = firstTimeMap
            // forEach is inline, so the plain return below leaves getRecommendCard itself, while
            // return@forEach only moves on to the next mode.
            firstToMap.forEach { (mode, _) ->
                if (excludeMode?.contains(20) == true) {
                    return FeatureCardView(context, 20)
                } else if (excludeMode?.contains(mode) == true) {
                    return@forEach
                }
                // Only the modes in this when get a timestamp key; mode 20 has none, so it is
                // dropped by the empty check below.
                var time:String? = null
                when (mode) {
                    0 -> time = "last_clean_use_time"
                    2 -> time = "last_accelerate_use_time"
                    8 -> time = "last_save_electricity_use_time"
                    9 -> time = "last_cool_down_use_time"
                    // Modes 10 and 19 do not use a timestamp: they qualify whenever their feature
                    // switch is off, and a missing switch counts as off.
                    10 -> {
                        if (PreferenceHelper.getInstance().getBoolean("notification_clean_switch_on", false)) {
                            return@forEach
                        }
                        list.add(mode)
                        return@forEach
                    }
                    14 -> time = "last_wifi_use_time"
                    19 -> {
                        if (PreferenceHelper.getInstance().getBoolean("information_protection_switch_on", false)) {
                            return@forEach
                        }
                        list.add(mode)
                        return@forEach
                    }
                }
                // Reached with a null key only for modes outside the when, which here is mode 20.
                if (time.isNullOrEmpty()) {
                    return@forEach
                }
                // recommend only features that were last used more than 20 minutes ago
                val millis = PreferenceHelper.getInstance().getLong(time, 0L)
                // The stored time defaults to 0, so a feature never used always qualifies.
                // Example: used 10 minutes ago gives 600,000 ms, not more than 1,200,000, so it is
                // skipped; 25 minutes ago gives 1,500,000 and it is added.
                if (System.currentTimeMillis() - millis > 20 * 60 * 1000) {
                    list.add(mode)
                }
            }

            var card: FeatureCardView? = null

            val size = list.size
            if (size > 0) {
                // nextInt(size) returns 0 to size - 1, so any index drawn is valid; e.g. with
                // candidates [2, 10, 19] each has a one-in-three chance.
                card = FeatureCardView(context, list[Random().nextInt(size)])
            }
            // Null means no mode qualified; callers must handle that case.
            return card
        }
    }
}
