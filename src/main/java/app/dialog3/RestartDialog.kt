/*
 * Asks the user to confirm a language change, then applies it and relaunches the app. type is the
 * language value passed to LanguageUtil.setLanguage. cancelFunc must be assigned before the cancel
 * button or the wrapper is tapped, because both invoke it directly. Confirming logs events, saves
 * the language, tracks the new language code, finishes all activities, starts the launch intent
 * and kills the process.
 */
package app.dialog3

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.ui.AppContext
import app.dialog2.BaseDialogFragment
import app.util3.LanguageUtil
import app.util3.VipHelper
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import analytics.event2.EventTracker

class RestartDialog : BaseDialogFragment() {
    /**
     * Invoked by both the cancel button and the wrapper tap. Neither handler dismisses the dialog
     * itself.
     */
    lateinit var cancelFunc: () -> Unit
    var type: Int = 0
    override fun getLayoutId() = R.layout.dialog_restart
    override fun bindViews(view: View) {

    }

    override fun setupViews() {

    }

    override fun initData() {
        getView()?.findViewById<TextView>(R.id.btnRestartCancel)!!.setOnClickListener {
            onCancelClick(
                it
            )
        }

        getView()?.findViewById<TextView>(R.id.btnRestartConfirm)!!.setOnClickListener {
            onRestartClick(
                it
            )
        }
        getView()?.findViewById<RelativeLayout>(R.id.vgWrapper)!!.setOnClickListener {
            onWrapperClick(
                it
            )
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun onCancelClick(view: View) {
        this.cancelFunc.invoke()
    }

    private fun onWrapperClick(view: View) {
        this.cancelFunc.invoke()
    }

    /**
     * setLanguage runs before updateLanguage, so the tracked code is the new one. All activities
     * are finished before restartApp starts the relaunch.
     */
    private fun onRestartClick(view: View) {
        logEvent("Sidebar_Language_DialogButtonRestart_Click")
        EventTracker.startSession()
        LanguageUtil.setLanguage(context, type)
        updateLanguage()
        AppContext.getInstance().finishAllActivities()
        restartApp(AppContext.getInstance().application)
        VipHelper.fetchI18nText()
    }

    fun updateLanguage() {
        val currentLanguageCode: String = LanguageUtil.getLanguageCode(AppContext.getInstance().application)
        L.log("RestartAppCommand updateLanguage = " + currentLanguageCode)
        EventTracker.trackCustomEvent("setting_lang", currentLanguageCode)
    }

    /**
     * Starts the launch intent with FLAG_ACTIVITY_CLEAR_TOP through this fragment. It kills its
     * own process whether or not an intent was found.
     */
    fun restartApp(context: Context?) {
        val packageManager = context?.packageManager
        val packageName = context?.packageName
        val intent = packageManager?.getLaunchIntentForPackage(packageName!!)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        Process.killProcess(Process.myPid())
    }
}
