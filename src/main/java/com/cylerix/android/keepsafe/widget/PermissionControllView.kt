/*
 * Builds a single permission card inside this FrameLayout and rebuilds it on every refreshStatus
 * call, choosing the layout and rows from the mode. Each branch checks whether the permission
 * behind a row is in place; a self-start row reads a stored preference flag instead. It then shows
 * either a granted icon with a check mark or an "open" label with a click handler. Clicks report
 * back through StatusCallback with either the mode itself or an ACTION_ code, and some rows also
 * open settings and schedule a FloatWindow guide. The lastNotice flag survives refreshes and links
 * a notification-row tap to the enable event logged on a later refresh.
 */
package com.cylerix.android.keepsafe.widget

import android.Manifest
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R as AppR
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.RxBaseActivity
import com.pelrivik.android.base.utils.PermissionsHelper

import analytics.event2.EventTracker
import app.util2.PrefsManager
import app.util3.AutoStartPermissions as AutoStartChecker
import app.util3.PermissionChecker

/**
 * The constructor arguments are copied into mutable properties before init calls refreshStatus, so
 * the card is already built when the constructor returns.
 */
class PermissionControllView(activity: RxBaseActivity, mode: Int, needDisplayBackgroundPermission: Boolean, statusCallBack: StatusCallback) : FrameLayout(activity) {
    /**
     * The Int argument is either a MODE_ value (0 to 5) or an ACTION_ value (20 to 25), depending
     * on which row was tapped.
     */
    interface StatusCallback {
        fun onStatusChanged(view: PermissionControllView, mode: Int)
    }

    /**
     * openSettingsWithGuide and requestPermission unwrap this with !!, so it must stay non-null
     * while any row that calls them can be clicked, or the click throws NullPointerException.
     */
    var activity: RxBaseActivity? = null
    /**
     * Picks the branch in refreshStatus; a new value shows only after the next refreshStatus call.
     */
    var mode: Int = MODE_SELF_START
    var needDisplayBackgroundPermission: Boolean = true
    var statusCallBack: StatusCallback? = null
    /**
     * Only a notification-row tap sets this to true, and taps on the other rows that assign it set
     * it back to false. The granted notification branch reads it but does not clear it, so every
     * refresh that finds the permission granted logs the enable event again until another row's
     * tap resets it.
     */
    var lastNotice: Boolean = false

    init {
        this.activity = activity
        this.mode = mode
        this.needDisplayBackgroundPermission = needDisplayBackgroundPermission
        this.statusCallBack = statusCallBack
        // This must run after the assignments above, because refreshStatus reads mode and
        // statusCallBack.
        refreshStatus()
    }

    /**
     * Call this again after the user returns from a settings screen so the card reflects the new
     * grant state. Each call inflates fresh views, so click listeners from an earlier pass never
     * survive into a granted state.
     */
    fun refreshStatus() {
        // The card from an earlier refresh is dropped first. A mode outside 0 to 5 matches no
        // branch, so nothing is inflated and the view stays empty.
        removeAllViews()
        if (mode == MODE_SELF_START) {
            // inflate attaches the layout to this view, so the findViewById calls below search
            // only this card's own children.
            inflate(context, R.layout.view_permission_controll_item_selfstart, this)

            findViewById<TextView>(AppR.id.tvTitleSelfStart).text = context.getString(R.string.Permissionmanagement_Necessarypermissions1Content1)
            findViewById<TextView>(AppR.id.tvNameSelfStart).text = PermissionChecker.getSelfStartingLabel(context)
            findViewById<TextView>(AppR.id.tvPermissionAccessibility).text = PermissionChecker.getPermissionLabel(context)

            findViewById<TextView>(AppR.id.tvPermissionBackground).text = PermissionChecker.getBackgroundPopLabel(context)

            // When this check fails, the self-start row is hidden, and with the two rows below
            // also hidden the card shows only its title.
            if (AutoStartChecker.hasAutoStartPermission()) {
                findViewById<LinearLayout>(AppR.id.vgRowSelfStart).visibility = VISIBLE
                // The granted state comes from a stored preference flag with a default of false,
                // not from a system query, so with no stored value the row shows as not granted.
                if (PrefsManager.getInstance().getBoolean("background_auto_start_is_allowed", false)) {
                    findViewById<ImageView>(AppR.id.ivLogoSelfStart).setImageResource(R.drawable.ic_authority_1b)
                    findViewById<ImageView>(AppR.id.ivStatusSelfStart).visibility = VISIBLE
                    findViewById<TextView>(AppR.id.tvStatusOpenSelfStart).visibility = GONE

                    findViewById<ImageView>(AppR.id.ivStatusSelfStart).setImageResource(R.drawable.ic_authority_enter)

                    // Unlike every other granted row in this method, this one stays clickable and
                    // still reports MODE_SELF_START.
                    findViewById<LinearLayout>(AppR.id.vgRowSelfStart).setOnClickListener { v ->
                        statusCallBack?.onStatusChanged(this, MODE_SELF_START)
                    }
                } else {
                    findViewById<ImageView>(AppR.id.ivLogoSelfStart).setImageResource(R.drawable.ic_authority_1a)
                    findViewById<ImageView>(AppR.id.ivStatusSelfStart).visibility = GONE
                    findViewById<TextView>(AppR.id.tvStatusOpenSelfStart).visibility = VISIBLE
                    findViewById<LinearLayout>(AppR.id.vgRowSelfStart).setOnClickListener { v ->
                        EventTracker.trackEventDelayedWithContext("PermissionManagement_Atuo_Open_Click", context)
                        EventTracker.trackEventDelayedWithContext("PermissionManagement_Atuo_PermissionGuide_Show", context)
                        FloatWindow.setCurrentTag("PermissionManagement_Atuo_PermissionGuide_Light_Click")
                        statusCallBack?.onStatusChanged(this, MODE_SELF_START)
                        lastNotice = false
                    }
                }
            } else {
                findViewById<LinearLayout>(AppR.id.vgRowSelfStart).visibility = GONE
            }

            // Only the self-start row is shown in this mode
            findViewById<LinearLayout>(AppR.id.vgRowAccessibility).visibility = GONE
            findViewById<LinearLayout>(AppR.id.vgRowBackground).visibility = GONE

        } else if (mode == MODE_STORAGE) {
            inflate(context, R.layout.view_permission_controll_item_single, this)

            findViewById<TextView>(AppR.id.tvTitle).text = buildHighlightedTitle(R.string.Permissionmanagement_Junkfiles1, R.string.Permissionmanagement_Junkfiles2)
            findViewById<TextView>(AppR.id.tvName).text = context.getString(R.string.Selfstarting_StoragePermission1)
            // Both storage permissions must be held; if either one is missing, the row shows the
            // open state.
            if (PermissionsHelper.hasPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                findViewById<ImageView>(AppR.id.ivLogo).setImageResource(R.drawable.ic_authority_2b)
                findViewById<TextView>(AppR.id.tvStatusOpen).visibility = GONE
                findViewById<ImageView>(AppR.id.ivStatus).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatus).setImageResource(R.drawable.ic_choose)
            } else {
                findViewById<ImageView>(AppR.id.ivLogo).setImageResource(R.drawable.ic_authority_2a)
                findViewById<TextView>(AppR.id.tvStatusOpen).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatus).visibility = GONE
                // The listener is bound only while the permission is missing; a granted row gets
                // no handler.
                findViewById<LinearLayout>(AppR.id.vgRow).setOnClickListener { v ->
                    statusCallBack?.onStatusChanged(this, MODE_STORAGE)
                    lastNotice = false
                }
            }

        } else if (mode == MODE_USAGE) {
            // Only the presence of PACKAGE_USAGE_STATS in this list is checked; any other entries
            // in it do not affect the card.
            val list = PermissionChecker.getDeepAccelerateMissingPermissions(context)

            inflate(context, R.layout.view_permission_controll_item_accelerate, this)

            findViewById<TextView>(AppR.id.tvTitleAccelerate).text = buildHighlightedTitle(R.string.Permissionmanagement_Boostphone1, R.string.Permissionmanagement_Boostphone2)

            findViewById<TextView>(AppR.id.tvPermissionUsage).text = PermissionChecker.getAppUsageLabel(context)

            if (list.contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                findViewById<ImageView>(AppR.id.ivUsage).setImageResource(R.drawable.ic_authority_3a)
                findViewById<TextView>(AppR.id.tvStatusUsageOpen).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatusUsage).visibility = GONE
                // A tap first opens the usage-access settings and schedules the guide, then
                // reports ACTION_USAGE_STATS (20) rather than MODE_USAGE (2).
                findViewById<LinearLayout>(AppR.id.vgRowUsage).setOnClickListener { v ->
                    requestPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    statusCallBack?.onStatusChanged(this, ACTION_USAGE_STATS)
                    EventTracker.trackEventDelayedWithContext("PermissionManagement_Permission2_Click", context)
                    EventTracker.trackEventDelayedWithContext("PermissionManagement_Permission2_Guide_Show", context)
                    FloatWindow.setCurrentTag("PermissionManagement_Permission2_GuideLight_Click")
                    EventTracker.trackEventDelayedWithContext("Authority_Usage_Click", context)
                    lastNotice = false
                }
            } else {
                findViewById<ImageView>(AppR.id.ivUsage).setImageResource(R.drawable.ic_authority_3b)
                findViewById<TextView>(AppR.id.tvStatusUsageOpen).visibility = GONE
                findViewById<ImageView>(AppR.id.ivStatusUsage).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatusUsage).setImageResource(R.drawable.ic_choose)
            }


        } else if (mode == MODE_NOTIFICATION) {
            inflate(context, R.layout.view_permission_controll_item_single, this)
            findViewById<TextView>(AppR.id.tvTitle).text = buildHighlightedTitle(R.string.Permissionmanagement_Notificationbarcleanup1, R.string.Permissionmanagement_Notificationbarcleanup2)

            findViewById<TextView>(AppR.id.tvName).text = PermissionChecker.getNotificationAccessLabel(context)
            if (PermissionsHelper.hasPermission(activity, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
                findViewById<ImageView>(AppR.id.ivLogo).setImageResource(R.drawable.ic_authority_6b)
                findViewById<TextView>(AppR.id.tvStatusOpen).visibility = GONE
                findViewById<ImageView>(AppR.id.ivStatus).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatus).setImageResource(R.drawable.ic_choose)
                // This is true only if the last row tap before this refresh was on the
                // notification row's open state, so the enable event is tied to that tap.
                if (lastNotice) {
                    EventTracker.trackEventDelayedWithContext("Authority_Notice_Enable", context)
                }
            } else {
                findViewById<ImageView>(AppR.id.ivLogo).setImageResource(R.drawable.ic_authority_6a)
                findViewById<TextView>(AppR.id.tvStatusOpen).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatus).visibility = GONE
                findViewById<LinearLayout>(AppR.id.vgRow).setOnClickListener { v ->
                    EventTracker.trackEventDelayedWithContext("PermissionManagement_Permission4_Click", context)
                    EventTracker.trackEventDelayedWithContext("PermissionManagement_Permission4_Guide_Show", context)
                    FloatWindow.setCurrentTag("PermissionManagement_Permission4_GuideLight_Click")
                    // The settings screen is opened before the host is told. Setting lastNotice to
                    // true lets the next refresh that finds the permission granted log the enable
                    // event.
                    openSettingsWithGuide()
                    statusCallBack?.onStatusChanged(this, MODE_NOTIFICATION)
                    EventTracker.trackEventDelayedWithContext("Authority_Notice_Click", context)
                    lastNotice = true
                }
            }

        } else if (mode == MODE_DATA_MONITOR) {
            inflate(context, R.layout.view_permission_controll_item_single, this)
            findViewById<TextView>(AppR.id.tvTitle).text = buildHighlightedTitle(R.string.Permissionmanagement_DataMonitoring1, R.string.Permissionmanagement_DataMonitoring2)
            findViewById<TextView>(AppR.id.tvName).text = context.getString(R.string.Permissionmanagement_DataMonitoring3)
            // In this mode the tracking event is sent during the refresh itself, not on a click,
            // so each refresh logs one of two events chosen by the grant state.
            if (PermissionChecker.hasBasicPermissions(context)) {
                findViewById<ImageView>(AppR.id.ivLogo).setImageResource(R.drawable.ic_authority_7b)
                findViewById<TextView>(AppR.id.tvStatusOpen).visibility = GONE
                findViewById<ImageView>(AppR.id.ivStatus).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatus).setImageResource(R.drawable.ic_choose)
                EventTracker.trackEventDelayedWithContext("Authority_Usage_Click", context )
            } else {
                findViewById<ImageView>(AppR.id.ivLogo).setImageResource(R.drawable.ic_authority_7a)
                findViewById<TextView>(AppR.id.tvStatusOpen).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatus).visibility = GONE
                findViewById<LinearLayout>(AppR.id.vgRow).setOnClickListener { v ->
                    statusCallBack?.onStatusChanged(this, MODE_DATA_MONITOR)
                    lastNotice = false
                }
                EventTracker.trackEventDelayedWithContext("Authority_Usage_Enable", context)
            }

        } else if (mode == MODE_WIFI) {
            // The Wi-Fi card has two independent rows, location service and location permission,
            // each checked on its own, so either row can be open while the other shows as granted.
            inflate(context, R.layout.view_permission_controll_item_wifi, this)
            findViewById<TextView>(AppR.id.tvTitle).text = buildHighlightedTitle(R.string.Permissionmanagement_WiFiSafety1, R.string.Permissionmanagement_WiFiSafety2)
            if (PermissionsHelper.isLocationServiceEnabled(context)) {
                findViewById<ImageView>(AppR.id.ivSerivce).setImageResource(R.drawable.ic_authority_8b)
                findViewById<ImageView>(AppR.id.ivStatusSerivce).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatusSerivce).setImageResource(R.drawable.ic_choose)
                findViewById<TextView>(AppR.id.tvSerivceOpen).visibility = GONE
            } else {
                findViewById<ImageView>(AppR.id.ivSerivce).setImageResource(R.drawable.ic_authority_8a)
                findViewById<ImageView>(AppR.id.ivStatusSerivce).visibility = GONE
                findViewById<TextView>(AppR.id.tvSerivceOpen).visibility = VISIBLE
                findViewById<LinearLayout>(AppR.id.vgRowService).setOnClickListener { v ->
                    EventTracker.trackEventDelayedWithContext("Authority_Location_Click", context)
                    // The service row reports ACTION_SERVICE (23), not the mode, so the host can
                    // tell it apart from the location row below.
                    statusCallBack?.onStatusChanged(this, ACTION_SERVICE)
                    lastNotice = false
                }
            }
            // Both coarse and fine location must be held for the row to count as granted.
            if (PermissionsHelper.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                findViewById<ImageView>(AppR.id.ivLocation).setImageResource(R.drawable.ic_authority_9b)
                findViewById<ImageView>(AppR.id.ivStatusLocation).visibility = VISIBLE
                findViewById<ImageView>(AppR.id.ivStatusLocation).setImageResource(R.drawable.ic_choose)
                findViewById<TextView>(AppR.id.tvLocationOpen).visibility = GONE
            } else {
                findViewById<ImageView>(AppR.id.ivLocation).setImageResource(R.drawable.ic_authority_9a)
                findViewById<ImageView>(AppR.id.ivStatusLocation).visibility = GONE
                findViewById<TextView>(AppR.id.tvLocationOpen).visibility = VISIBLE

                findViewById<LinearLayout>(AppR.id.vgRowLocation).setOnClickListener { v ->
                    statusCallBack?.onStatusChanged(this, ACTION_LOCATION)
                    EventTracker.trackEventDelayedWithContext("Authority_Location_Click", context)
                }
            }
        }
    }


    /**
     * Opens the notification-listener settings with request code 0, then asks FloatWindow to show
     * its guide with a delay argument of 500; the !! throws if activity is null.
     */
    fun openSettingsWithGuide() {
        AutoStartChecker.openNotificationListenerSettings(activity, 0)
        FloatWindow.scheduleShowDelayed(activity!!, 500)
    }

    /**
     * The keyword's start is taken from the first "%s" before replacing it, because the keyword
     * begins at that same index once the replacement is done. Example: title "Clean %s now" with
     * keyword "junk" gives startIndex 6, text "Clean junk now" and a colored span from 6 to 10.
     * The title must contain "%s": otherwise startIndex is -1 and setSpan throws. If "%s" appears
     * more than once, every occurrence is replaced but only the first is colored.
     */
    fun buildHighlightedTitle(contentResId: Int, keywordResId: Int): SpannableString {
        var title = context.getString(contentResId)
        var keyword = context.getString(keywordResId)
        val startIndex = title.indexOf("%s")
        title = title.replace("%s", keyword)
        val spannable = SpannableString(title)

        // 设置关键字颜色
        val color = context.getResources().getColor(R.color.t3)
        val colorSpan = ForegroundColorSpan(color)
        spannable.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Routes a permission string to its request helper. "BACKGROUND_POP" is a plain string key
     * here, not a Manifest constant. A string that matches no branch requests nothing, yet the
     * guide below is still scheduled.
     */
    fun requestPermission(str: String) {

        when (str) {
            Manifest.permission.PACKAGE_USAGE_STATS -> PermissionsHelper.requestUsageStatsPermission(
                activity,
                0
            )
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE -> PermissionsHelper.requestAccessibilityPermission(
                activity,
                0
            )
            "BACKGROUND_POP" -> PermissionChecker.openPermissionSettings(activity!!)
        }

        // The background-pop settings screen gets its own guide overlay
        if (str == "BACKGROUND_POP") {
            // The background-pop settings screen gets FloatWindow.scheduleBackPop; every other
            // string goes to scheduleShowDelayed with the same 500 argument.
            FloatWindow.scheduleBackPop(activity!!, 500)
        } else {
            FloatWindow.scheduleShowDelayed(activity!!, 500)
        }
    }


    /**
     * These getters expose the private codes to other classes. MODE_USAGE and MODE_WIFI have no
     * getter here, and getModeAccessibility returns the action code 25, not a mode value.
     */
    companion object {
        fun getActionUsageStats(): Int {
            return ACTION_USAGE_STATS
        }

        fun getActionBackgroundPop(): Int {
            return ACTION_BACKGROUND_POP
        }

        fun getActionAutoStart(): Int {
            return ACTION_AUTO_START
        }

        fun getModeDataMonitor(): Int {
            return MODE_DATA_MONITOR
        }

        fun getModeNotification(): Int {
            return MODE_NOTIFICATION
        }

        fun getModeSelfStart(): Int {
            return MODE_SELF_START
        }

        fun getModeStorage(): Int {
            return MODE_STORAGE
        }

        fun getActionLocation(): Int {
            return ACTION_LOCATION
        }

        fun getActionService(): Int {
            return ACTION_SERVICE
        }

        fun getModeAccessibility(): Int {
            return ACTION_ACCESSIBILITY
        }


        /**
         * These six values match the six branches of refreshStatus, one card layout each.
         */
        private val MODE_SELF_START = 0
        private val MODE_STORAGE = 1
        private val MODE_USAGE = 2
        private val MODE_NOTIFICATION = 3
        private val MODE_DATA_MONITOR = 4
        private val MODE_WIFI = 5

        /**
         * Action codes start at 20, so they never collide with the mode values 0 to 5 sent through
         * the same callback.
         */
        private val ACTION_BACKGROUND_POP = 21
        private val ACTION_AUTO_START = 22
        private val ACTION_USAGE_STATS = 20

        private val ACTION_SERVICE = 23

        private val ACTION_LOCATION = 24

        private val ACTION_ACCESSIBILITY = 25
    }
}
