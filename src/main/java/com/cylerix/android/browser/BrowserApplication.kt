/*
 * Application class that, at attach time, enables debug logging, initializes preferences and wraps
 * the base context in the current locale. Later setup runs only in the main process: AppContext
 * registration, the pre- and post-init hooks, and language re-application on configuration
 * changes. The main-process check finds this pid in the running-process list and compares that
 * entry's name with the package name.
 */
package com.cylerix.android.browser

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.text.TextUtils
import androidx.multidex.MultiDex
import app.base.ui.AppContext
import app.util2.PrefsManager
import app.locale.LanguageUtil
import com.pelrivik.android.base.BaseApplication
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowApplication

class BrowserApplication : BaseApplication() {
    /**
     * 判断当前进程是否是主进程
     */
    fun isMainProcess(): Boolean {
        val pid = Process.myPid()

        val am = this.applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses
        // A null process list yields false, so the main-process-only setup is skipped.
        if (runningApps != null)
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {

                    if (!TextUtils.isEmpty(procInfo.processName)) {
                        // The main process is the one whose name equals the package name; any
                        // other process of the app fails this test.
                        if (procInfo.processName == this.packageName) {
                            return true
                        }
                    }
                }
            }
        return false
    }

    override fun attachBaseContext(base: Context) {
        L.setDebug(true)
        PrefsManager.getInstance().init(base)
        LanguageUtil.syncSystemLocale(base)
        // Super receives the locale-wrapped context, so this application's resources resolve with
        // the current locale; MultiDex is installed only afterwards because it needs the attached
        // base context.
        super.attachBaseContext(LanguageUtil.wrapWithCurrentLocale(base))
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isMainProcess()) {
            LanguageUtil.setupLanguage(applicationContext)
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess()) {
            AppContext.getInstance().setApplication(this)
            // Pre-init runs before post-init, so the base attach step is done before any later
            // setup.
            onPreInit(this)
            onPostInit(this)
        }
    }

    override fun onPreInit(context: ShadowApplication?) {
        this.onAttachApplication(context)
    }

    override fun onPostInit(context: ShadowApplication?) {
    }

    companion object

}
