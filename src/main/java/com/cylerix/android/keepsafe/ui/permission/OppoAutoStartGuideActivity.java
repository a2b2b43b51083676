/*
 * OPPO guide screen: it titles itself with the OPPO permission name and reports a show event on
 * create. The "got it" button reports two click events, opens this app's details settings with
 * request code 1112 and finishes. Any activity result triggers a background-app kill. Each restart
 * after the activity has been stopped asks the shared FloatWindow to show its permission view.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.honor.myclear.mysjql.R;

import app.util2.AppUtils;
import app.util3.AutoStartPermissions;

public class OppoAutoStartGuideActivity extends BaseActivity {
    //region Views

    public TextView mTvTip1;

    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_oppo_auto_start_guide;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initExtras() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setDefaultBackground();
        titleBar.setSubPageTitle(getString(R.string.Selfstarting_SelfstartingPermissionOPPO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportEvent("Oppo_Guide_Show");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code.
        AppUtils.killBackgroundApps(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back after being stopped, not on the first
        // start.
        FloatWindow.instance.showPermission(this);
    }

    public void onGotClick() {
        reportEvent("PermissionManagement_Oppo_Guide_Gotit_Click");
        reportEvent("Oppo_Guide_Gotit_Click");
        // Uses the app details page rather than the auto-start page that the Huawei screen opens.
        AutoStartPermissions.openAppDetailsSettings(this, 1112);
        finish();
    }

}
