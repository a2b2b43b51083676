package com.pelrivik.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity;
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity;
import com.honor.myclear.mysjql.R;

/**
 * The screens that the "more" page opens: the feedback screen and the privacy policy.
 */
public class IntentUtil {

    public static void intentToT(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void intentToP(Activity activity) {
        if (activity == null) return;
        BrowserWebActivity.openWebPage(activity, activity.getString(R.string.PrivatePolicy),
                "https://www.privacy-host.example/app/privacy-policy.html");
    }
}
