/*
 * Handles a tap on the install or uninstall notification. For an install it deletes the file named
 * by extra_trash_path on an I/O thread and shows a "Cleaned" toast on the main thread when that
 * succeeds; for an uninstall it opens MainActivity in mode 4.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;

import analytics.event2.EventTracker;
import app.config2.AppConfig;
import app.util3.ToastUtils;

import java.io.File;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppInstallNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any non-null blocker suppresses the whole click, including the analytics event.
        if (null != AppConfig.installClickBlocker) {
            return;
        }
        // A missing flag is treated as an install.
        boolean isInstall = intent.getBooleanExtra("extra_is_install", true);
        final String trashPath = intent.getStringExtra("extra_trash_path");
        EventTracker.trackEventDelayedWithContext(isInstall ? "Install_Notificationbar_Click" : "Uninstall_Notificationbar_Click", context);
        if (isInstall) {
            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                        // Errors raised here reach the empty error handler, so no toast appears
                        // and nothing is logged.
                        emitter.onNext(deleteFile(trashPath));
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Object result) -> {
                if (null != result && (boolean)result) {
                    //删除文件成功
                    ToastUtils.showShortToastRes(R.string.Cleaned);
                }
            }, (Throwable throwable) -> {
            });
        } else {
            final Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.putExtra("intent_param_mode", 4);
            // NEW_TASK is needed because a receiver context has no activity task to start into.
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentMain);
        }
    }


    /**
     * Returns true when the file is already gone, so a repeated click still shows the toast;
     * returns false when deletion fails or throws.
     */
    public final boolean deleteFile(String absolutePath) {
        File file = new File(absolutePath);
        if (!file.exists()) {
            return true;
        }
        try {
            return file.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
