/*
 * Shows a floating notice after an app is installed or uninstalled, built from intent extras.
 * setupViews reads the package name, app name, leftover path and size, and the install flag. It
 * then builds one of two notices: the install text with the name and size colored plus the app
 * icon, or the uninstall text with the icon hidden. The confirm button either deletes the leftover
 * file on an I/O thread and handles the result on the main thread, or opens SplashActivity in mode
 * 4. Every exit goes through finish, which saves the "no longer remind" toggle under a key chosen
 * by the install flag.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.util2.PrefsManager;
import app.util3.ToastUtils;
import app.util3.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AppInstallNoticeDialog extends BaseActivity {

    public static final String TAG = AppInstallNoticeDialog.class.getSimpleName();

    @Override
    public void onPreCreate() {
        useDefaultBackground = false;
        // resetScreenOrientation is called only on API level 26 and only when the window is
        // translucent or floating; that platform release throws when such a window requests a
        // fixed orientation.
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                resetScreenOrientation();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_install_notice;
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * These are filled from the intent extras in setupViews. Both notice builders, the delete and
     * the saved preference key read them afterwards.
     */
    public String pkgName;
    public String appName;
    public String trashPath;
    public String trashSize;
    public boolean isInstall;

    /**
     * Returns true when the file is already gone or the delete succeeded. Returns false when the
     * delete fails or throws, or when this is an uninstall notice and the file still exists. A
     * null trashPath throws from the File constructor outside the try; inside onClean that
     * exception reaches the error handler.
     */
    public final boolean deleteTrashFile() {
        File file = new File(trashPath);
        if (!file.exists()) {
            return true;
        }
        if (isInstall) {
            try {
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final void showInstallNotice() {
        // The template takes the app name and the size, and each is colored at its first
        // occurrence in the formatted text. If the template's own words contain the same
        // characters earlier, that earlier match is colored. For example, a name "Foo" found at
        // index 6 colors offsets 6 up to 9, with the end exclusive.
        String content = getString(R.string.Install_Dialoge, appName, trashSize);
        SpannableString spanText = new SpannableString(content);
        if (!TextUtils.isEmpty(appName)) {
            int index = content.indexOf(appName);
            if (index != -1) {
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.t3)), index, index += appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(trashSize)) {
            int index = content.indexOf(trashSize);
            if (index != -1) {
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.t3)), index, index += trashSize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTvCleanNotice.setText(spanText);

        // The icon lookup goes through the plugin runtime. If the package is not found or loading
        // fails, the exception is logged and the layout's default icon stays.
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = getApplicationInfo_shadow(pm, pkgName, 0);
            Drawable drawable = info.loadIcon(pm);
            mIvAppIcon.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showUninstallNotice() {
        mIvNotice.setImageResource(R.drawable.ic_app_uninstall_notice);
        // Falls back to the package name when no app name was passed; if both are empty, the text
        // is set without any span.
        String name = !TextUtils.isEmpty(appName) ? appName : pkgName;
        String content = getString(R.string.Uninstall_Dialoge, name);
        SpannableString spanText = new SpannableString(content);
        if (!TextUtils.isEmpty(name)) {
            int index = content.indexOf(name);
            if (index != -1) {
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.t3)), index, index += name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTvCleanNotice.setText(spanText);
        mIvAppIcon.setVisibility(View.GONE);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        titleBar.setGone();
        rootLayout.setBackgroundResource(R.color.translucent75);
        // The bound views must already be set here, since both notice builders write to them.
        pkgName = getIntent().getStringExtra("extra_pkg_name");
        appName = getIntent().getStringExtra("extra_app_name");
        trashPath = getIntent().getStringExtra("extra_trash_path");
        trashSize = getIntent().getStringExtra("extra_trash_size");
        // A missing install flag defaults to true, so an intent without it shows the install
        // notice.
        isInstall = getIntent().getBooleanExtra("extra_is_install", true);

        // The show event is reported once per setup, and its name depends on the install flag.
        reportEvent(isInstall ? "Install_Dialoge_Show" : "Uninstall_Dialoge_Show");

        if (isInstall) {
            showInstallNotice();
        } else {
            showUninstallNotice();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public TextView mTvCleanNotice;
    public ImageView mIvAppIcon;
    public ImageView mIvNotice;
    public View mLayoutNoLongerRemind;
    public ImageView mIvNoLongerRemind;
    public TextView mTvNoLongerRemind;

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancelling only closes the notice; finish still saves the remind toggle.
     */
    public void onCancel() {
        L.log("AppInstall cancel click");
        finish();
    }

    public void onClean() {
        L.log("AppInstall click ok");
        reportEvent(isInstall ? "Install_Dialoge_Click" : "Uninstall_Dialoge_Click");
        // The delete runs on an I/O thread, and the result comes back on the main thread, where
        // the toast and finish run. An exception thrown inside create, such as one from a null
        // path, goes to the error handler, which also finishes, so the notice closes either way. A
        // file that was already missing counts as success and still shows the Cleaned toast.
        if (isInstall) {
            Observable.create((ObservableOnSubscribe<Object>) emitter -> emitter.onNext(deleteTrashFile()))                            // 在I/O线程执行清理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())                            // 在主线程处理结果
                    .subscribe(ret -> {
                                if (ret != null && (Boolean) ret) {
                                    ToastUtils.showShortToastRes(R.string.Cleaned);
                                }
                                finish();
                            }, error -> {
                                Logger.error(TAG, "doClean failed");
                                finish();
                            }
                    );
        } else {
            // For an uninstall notice, the confirm button opens the splash screen in mode 4 with
            // NEW_TASK added. The notice finishes even if starting that screen throws.
            reportEvent("intoapp_frompopup");
            try {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("intent_param_mode", 4);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Only flips the selected state and the text color. finish saves that selected state, so
     * nothing is stored until the notice closes.
     */
    public void onLayoutNoLongerRemindClick() {
        if (mIvNoLongerRemind.isSelected()) {
            mIvNoLongerRemind.setSelected(false);
            mTvNoLongerRemind.setTextColor(getResources().getColor(R.color.t4));
        } else {
            mIvNoLongerRemind.setSelected(true);
            mTvNoLongerRemind.setTextColor(getResources().getColor(R.color.t2));
        }
    }


    @SuppressWarnings("Duplicates")
    @Override
    public void finish() {
        try {
            // The key depends on the install flag, so the install and uninstall notices keep
            // separate settings. If the views were never bound, the resulting NullPointerException
            // is caught and super.finish still runs.
            PrefsManager.getInstance().putBoolean(isInstall ? "app_install_no_longer_remind" : "app_uninstall_no_longer_remind", mIvNoLongerRemind.isSelected());
            overridePendingTransition(0, R.anim.anim_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    // Looks the package up through the plugin runtime instead of the host's package manager.
    public static ApplicationInfo getApplicationInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getApplicationInfo(AppInstallNoticeDialog.class.getClassLoader(), packageName, flags);
    }
}
