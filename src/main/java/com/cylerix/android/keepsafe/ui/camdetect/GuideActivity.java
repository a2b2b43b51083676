/*
 * Intro screen for the camera-detection feature. setupViews reports a usage event and sets the
 * title. The open button, wired in initListeners, reports two click events and launches
 * ManualScanActivity.
 */
package com.cylerix.android.keepsafe.ui.camdetect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_camdetect_guide;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btn_open).setOnClickListener(this);
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void setupViews(Bundle bundle) {
        reportEvent("SUM_CamDetect_Use");
        setDefaultBackground();
        titleBar.setSubPageTitle(R.string.Camerasearch_title_test);
    }

    @Override
    public void onClick(View v) {
        reportEvent("CamDetect_Detect_btn_click");
        reportEvent("Cameradetect_btn_click");
        startActivity(new Intent(this, ManualScanActivity.class));
        // Finishing here removes this screen from the back stack, so pressing back in the scan
        // does not return to it.
        finish();
    }
}
