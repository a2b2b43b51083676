/*
 * Full-screen translucent popup activity that offers to scan an app, named by the package and
 * label passed in its intent extras. setupViews reads the extras, starts an endlessly spinning
 * image and shows the app's label and icon. The view fields it touches are filled by
 * AppInstallScanDialog_ViewBinding, which also sends the three buttons to onClean, onCancel and
 * onNomore. onClean opens SplashActivity and posts an AppInstallScanCommand on RxBus, onCancel
 * just closes, and onNomore asks for confirmation before storing a preference flag.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.appinstall.scan.AppInstallScanCommand;
import app.base.ui.RxBus;
import app.util2.PrefsManager;

public class AppInstallScanDialog extends BaseActivity {

    public ImageView img_rotation;

    /**
     * Kept so onDestroy can cancel the endless rotation; null before setupViews and after
     * onDestroy.
     */
    private ObjectAnimator rotationAnimator;

    public ImageView img_icon;
    public TextView tv_name;
    /**
     * Filled from the launching intent in setupViews and null when that extra is absent; onClean
     * passes it on in the scan command.
     */
    public String pkgName;
    public String appName;
    /**
     * A new instance is built on each onNomore call.
     */
    public CommonDialog noMoreConfirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_install_scan;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPreCreate() {
        useDefaultBackground = false;
        // Runs only on API 26 (Android 8.0), and only for a translucent or floating window,
        // because that release rejects a fixed screen orientation for such windows.
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                resetScreenOrientation();
            }
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * Sets the label first so it shows even when the icon lookup fails. Any exception from the
     * lookup, such as a package that is not installed, is printed and leaves img_icon as the
     * layout set it.
     */
    public final void loadAppIcon() {
        tv_name.setText(appName);
        try {
            PackageManager pManger = getPackageManager();
            ApplicationInfo applicationInfo = getApplicationInfo_shadow(pManger, pkgName, 0);
            Drawable drawable = applicationInfo.loadIcon(pManger);
            img_icon.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initExtras() {

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Hides the base title bar and dims the screen behind the popup with a translucent color.
        titleBar.setGone();

        rootLayout.setBackgroundResource(R.color.translucent75);
        pkgName = getIntent().getStringExtra("extra_pkg_name");
        appName = getIntent().getStringExtra("extra_app_name");
        getIntent().getBooleanExtra("extra_is_install", true);
        // One linear turn from 0 to 360 degrees every 1300 ms, about 277 degrees per second. The
        // animator is stored so that onDestroy can stop it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img_rotation, "rotation", 0, 360f);
        objectAnimator.setRepeatCount(-1); // 设置无限重复
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(1300);
        objectAnimator.start();
        rotationAnimator = objectAnimator;
        // Needs tv_name and img_icon already bound, and appName and pkgName already read above.
        loadAppIcon();
    }

    @Override
    public void finish() {
        // An enter animation of 0 means none; the leaving popup uses anim_no.
        overridePendingTransition(0, R.anim.anim_no);
        super.finish();
    }

    public void onCancel() {
        reportEvent("scanvirus_popup_cancelclick");
        L.d("AppInstall cancel click");
        finish();
    }

    /**
     * Reports two events and opens SplashActivity. It then posts a sticky AppInstallScanCommand
     * carrying the package and label from the intent, and closes the popup.
     */
    public void onClean() {
        reportEvent("scanvirus_popup_scanclick");
        reportEvent("intoapp_frompopup");
        startActivity(new Intent(this, SplashActivity.class));
        RxBus.getInstance().postSticky(new AppInstallScanCommand(pkgName, appName));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportEvent("scanvirus_popup_show");
    }

    @Override
    public void onDestroy() {
        // The animator repeats forever, so it must be cancelled here or it keeps running against
        // the destroyed view. Nulling it makes a second call do nothing.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Any exception from the base onResume is caught and printed instead of crashing the
        // popup.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirmation is shown only while this activity is not finishing. Cancel closes just the
     * confirmation. Confirm reports the event, stores APP_INSTALL_SCAN_NO_LONGER_REMAIN as true,
     * and closes both the confirmation and this popup.
     */
    public void onNomore() {
        noMoreConfirmDialog = new CommonDialog();
        noMoreConfirmDialog.setContentRes(R.string.safety_txt_donotremind_confirm);
        if (!isFinishing()) {
            noMoreConfirmDialog.showDialog(getSupportFragmentManager());
        }
        noMoreConfirmDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onCancel(Integer tag) {
                noMoreConfirmDialog.dismiss();
            }

            @Override
            public void onConfirm(Integer tag) {
                reportEvent("scanvirus_popup_close");
                PrefsManager.getInstance().setBoolean("APP_INSTALL_SCAN_NO_LONGER_REMAIN", true);
                noMoreConfirmDialog.dismiss();
                finish();
            }
        });
    }

    // Looks up the application info through the plugin runtime's package manager redirect.
    public static ApplicationInfo getApplicationInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Per its signature this can throw NameNotFoundException, which loadAppIcon catches.
        return PackageManagerInvokeRedirect.getApplicationInfo(AppInstallScanDialog.class.getClassLoader(), packageName, flags);
    }
}
