/*
 * Huawei guide screen: it titles itself with the Huawei permission name and shows two tip strings
 * joined into one text whose second part is coloured red. A show event is reported on create. The
 * "got it" button reports two click events, opens the auto-start settings with request code 1112
 * and finishes. Any activity result that reaches this screen triggers a background-app kill.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;

import app.util2.AppUtils;
import app.util3.AutoStartPermissions;

public class HWAutoStartGuideActivity extends BaseActivity {
    //region Views

    public TextView mTvTip1;
    public TextView mTvTip2;

    //endregion


    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_auto_start_guide;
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
        titleBar.setSubPageTitle(getString(R.string.Selfstarting_SelfstartingPermissionHuawei));
        String tip1 = getString(R.string.Selfstarting_HuaweiGuaidConten2);
        String tip2 = getString(R.string.Selfstarting_HuaweiGuaidConten3);
        // Joined with a full-width comma; for tips "A" and "B" the text is "A，B", and the red span
        // covers "B".
        String fullContent = tip1 + "，" + tip2;
        SpannableString spannableString = new SpannableString(fullContent);
        // indexOf finds the first occurrence, so if tip2 also appeared inside tip1 the colour
        // would land there; -1 leaves the text uncoloured.
        int redTextStart = fullContent.indexOf(tip2);
        if (redTextStart != -1) {
            int redTextEnd = redTextStart + tip2.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.hw_auto_start_guide_red));
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking the
            // red colour.
            spannableString.setSpan(colorSpan, redTextStart, redTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The whole combined text, red part included, goes into mTvTip1.
        mTvTip1.setText(spannableString);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported after super.onCreate, so the base class setup is done before the event is sent.
        reportEvent("Huawei_Guide_Show");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, not only 1112.
        AppUtils.killBackgroundApps(this);
    }

    public void onGotClick() {
        reportEvent("PermissionManagement_Huawei_Guide_Gotit_Click");
        reportEvent("Huawei_Guide_Gotit_Click");
        AutoStartPermissions.openAutoStartSettings(this, 1112, false);
        finish();
    }

}
