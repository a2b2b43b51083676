package com.cylerix.android.keepsafe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.dialog.PrivacyPolicyDialog;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;
import com.tencent.shadow.core.runtime.ShadowApplication;

import kotlin.Unit;

import app.mirevel.InterstitialAdManager;
import app.util2.PreferenceHelper;
import app.util3.AdDisplayer;

/**
 * Launcher screen: shows the app name and slogan while the open ad loads, then opens MainActivity
 * with the extras it was started with (push, notification and dialog routes).
 */
public class SplashActivity extends BaseActivity {
    /**
     * How long the splash stays, in milliseconds, when the app comes from the background.
     */
    public static long splashDelay = 2000L;
    public Handler handler;
    public boolean jumped;
    public final Runnable jumpRunnable = this::openMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SafeApplication.isInteractLaunch(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        hideTitleBarContainer();
    }

    @Override
    public void initData() {
        // The open ad can only load once the ad SDK is up; until then the load waits among the
        // application's pending tasks.
        if (AdDisplayer.INSTANCE.getInitSuccess()) {
            AdDisplayer.INSTANCE.preloadOpenAd((ShadowApplication) getApplication());
        } else {
            SafeApplication.pendingTasks.add(() -> AdDisplayer.INSTANCE.preloadOpenAd((ShadowApplication) getApplication()));
        }
        handler = new Handler(Looper.getMainLooper());
        // The first start asks for the privacy policy: Agree stores the flag and goes on, Disagree
        // finishes.
        if (!PreferenceHelper.hasPrivacyFlag(this)) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.setOnCoutinue(() -> {
                openMain();
                return Unit.INSTANCE;
            });
            dialog.showDialog(getSupportFragmentManager());
            return;
        }
        handler.postDelayed(jumpRunnable, SafeApplication.shouldShowSplash() ? splashDelay : 0);
    }

    @Override
    public void initListeners() {
    }

    public final void openMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        // MainActivity shows the open ad on resume once it is marked ready.
        if (AdDisplayer.INSTANCE.isOpenAdLoaded()) {
            InterstitialAdManager.getInstance().markReady();
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }
        super.onDestroy();
    }
}
