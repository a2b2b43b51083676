/*
 * Shows a web page in a BrowserWebView under the activity's title bar. setupViews reads the URL,
 * title, optional POST parameters and flags from the launch intent or from saved state, adds an
 * https prefix when no scheme is present, builds the views, then initData loads the page with GET
 * or posts the parameters form-encoded. WebView progress drives the loading bar and overlay, and
 * page titles may replace the title. onSaveInstanceState writes the same keys setupViews reads
 * back, so the two must stay in step. Static helpers start the activity in a new task.
 */
package com.cylerix.android.keepsafe.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.widget.web.BrowserWebView;

import app.util2.EmptyUtils;
import app.base.lib.common.view.web.client.BaseWebViewClient;
import app.device2.DebugConfig;
import app.util2.LogUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 浏览器
 */

public class BrowserWebActivity extends BaseActivity {
    public String title;
    public String url;
    /**
     * URL exactly as received, before the https prefix; used as the title when none was given.
     */
    public String originalUrl;
    public Intent intent;
    public BrowserWebView webView;
    public ViewGroup containerView;
    public ProgressBar loadingBar;
    public RelativeLayout progressView;
    /**
     * Comes from the extras and is also set to true once a finished page's URL contains a noData
     * article path.
     */
    public boolean hideMore;
    /**
     * When true, titles reported by the WebView replace the current title.
     */
    public boolean changeTitle = true;
    public boolean showReport = false;
    /**
     * When non-null, initData posts these as a form body instead of loading with GET.
     */
    public HashMap<String, String> parameters;
    public boolean fromCollect = false;
    public String gameId;
    public boolean isGame = false;

    /**
     * Must run after setupViews has filled title, and before initData, which needs webView to load
     * the page.
     */
    public final void initViews() {
        setDefaultBackground();
        titleBar.setSubPageTitle(title);
        webView = (BrowserWebView) findViewById(R.id.browser_webview);
        loadingBar = (ProgressBar) findViewById(R.id.browser_loadingBar);
        progressView = (RelativeLayout) findViewById(R.id.progress_view);
        progressView.setVisibility(View.VISIBLE);

        containerView = (ViewGroup) findViewById(R.id.fl_container);
        webView.initSettings();
        webView.setWebViewClient(new BaseWebViewClient(getApplicationContext()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url != null) {
                    // Both casings are checked because contains is case sensitive.
                    if (url.contains("/Article/noData/")) {
                        hideMore = true;
                    } else if (url.contains("/article/noData/")) {
                        hideMore = true;
                    }
                }

                if (webView != null) {
                    // After every page finishes, runs script that passes the body HTML to
                    // window.android.showSource, which relies on a JavaScript interface exposed
                    // under the name android.
                    webView.loadUrl("javascript:window.android.showSource(document.body.innerHTML);");
                }
            }

        });

        webView.setWebViewOnLoadListener(new BrowserWebView.OnLoadListener() {

            @Override
            public void onProgressChanged(int process) {
                // Below 100 the bar shows the value, e.g. 40 sets it to 40 and keeps it visible;
                // at 100 both the bar and the progress overlay are hidden.
                if (process < 100) {
                    loadingBar.setProgress(process);
                    loadingBar.setVisibility(View.VISIBLE);
                } else {
                    loadingBar.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(String titleN) {
                // Empty titles are ignored, so the previous title stays.
                if (changeTitle && !TextUtils.isEmpty(titleN)) {
                    title = titleN;
                    setTitle(title);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initExtras() {

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {

        // A fresh launch reads intent extras, with changeTitle defaulting to true; a recreated
        // activity reads the values onSaveInstanceState stored under the same keys.
        if (savedInstanceState == null) {
            intent = getIntent();
            url = intent.getStringExtra("extrs_url");
            title = intent.getStringExtra("extrs_title");
            parameters = (HashMap) intent.getSerializableExtra("extrs_parameters");
            hideMore = intent.getBooleanExtra("extrs_ishide_more", false);
            changeTitle = intent.getBooleanExtra("extrs_is_changetitle", true);
            intent.getBooleanExtra("extrs_is_enable_score", false);
            showReport = intent.getBooleanExtra("extrs_isshow_report", false);
            fromCollect = intent.getBooleanExtra("extrs_is_from_collect", false);
            isGame = intent.getBooleanExtra("extrs_is_game", false);
            gameId = intent.getStringExtra("extrs_game_id");
        } else {
            url = savedInstanceState.getString("extrs_url");
            title = savedInstanceState.getString("extrs_title");
            parameters = (HashMap) savedInstanceState.getSerializable("extrs_parameters");
            hideMore = savedInstanceState.getBoolean("extrs_ishide_more");
            changeTitle = savedInstanceState.getBoolean("extrs_is_changetitle");
            savedInstanceState.getBoolean("extrs_is_enable_score", false);
            showReport = savedInstanceState.getBoolean("extrs_isshow_report", false);
            fromCollect = savedInstanceState.getBoolean("extrs_is_from_collect", false);
            isGame = savedInstanceState.getBoolean("extrs_is_game", false);
            gameId = savedInstanceState.getString("extrs_game_id");
        }
        // Turns on remote WebView debugging when DebugConfig enables it, on API 19 and above only.
        if (DebugConfig.enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // Captured before prependHttps, so the fallback title shows the address as it was passed
        // in.
        originalUrl = url;
        prependHttps();
        initViews();
        initData();

    }

    @Override
    public void initData() {
        // When showReport is set, the title bar is left unchanged.
        if (!showReport) {
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            } else {
                // Without a title the address itself is the title.
                setTitle(originalUrl);
            }
        }
        if (!TextUtils.isEmpty(url)) {
            url = url.replaceAll("[\t\n\r]", "").trim();
            if (parameters == null) {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            } else {
                postUrlWithParams(url, parameters);
            }
        }

    }

    @Override
    public void onBackPressedSafely() {
        // Closes directly; stepping back through WebView history is handled in onKeyDown instead.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait passes true to addStatusBarView; any other orientation passes false.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            addStatusBarView(true);
        } else {
            addStatusBarView(false);
        }
    }

    public final void prependHttps() {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            if (!(url.toLowerCase().contains("http://")
                    || url.toLowerCase().contains("https://"))) {
                url = "https://" + url;
            }
        }
    }

    @Override
    public void onDestroy() {
        recordGameTime();
        try {
            // Stops loading and clears child views; the WebView is detached and destroyed only
            // when the container exists. Any error is logged and super.onDestroy still runs.
            if (webView != null) {
                ((WebView) webView).stopLoading();
                ((WebView) webView).removeAllViews();
                if (containerView != null) {
                    containerView.removeView(webView);
                    ((WebView) webView).destroy();
                }
                webView = null;
            }
        } catch (Throwable ex) {
            LogUtils.logError("MLog onDestroy_catch:" + ex.getMessage());
        }
        super.onDestroy();
    }

    public final void recordGameTime() {
        if (isGame && !EmptyUtils.isEmpty(gameId)) {
            System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the WebView pauses and resumes its processing together with the activity.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a first back press: if the WebView can go back and its current URL differs from url,
        // that URL is stored in url and the WebView goes back; in every other case the activity
        // finishes. Back always returns false here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (webView != null && webView.getUrl() != null) {
                if (((WebView) webView).canGoBack()) {
                    if (!((WebView) webView).getUrl().equals(url)) {
                        url = ((WebView) webView).getUrl();
                        ((WebView) webView).goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys mirror those setupViews reads on recreation; changing one side without the other
        // loses that value.
        outState.putString("extrs_title", title);
        outState.putString("extrs_url", url);
        outState.putSerializable("extrs_parameters", parameters);
        outState.putBoolean("extrs_ishide_more", hideMore);
        outState.putBoolean("extrs_is_changetitle",changeTitle);
        outState.putBoolean("extrs_isshow_report", showReport);
        outState.putBoolean("extrs_is_from_collect", fromCollect);
        outState.putBoolean("extrs_is_game", isGame);
        outState.putString("extrs_game_id", gameId);
    }

    /**
     * Opens with hideMore false and changeTitle true, in a new task.
     */
    public  static void openWebPage(Context context,String title,String mUrl){
        startBrowserInNewTask(context,title,mUrl,false,true);
    }

    /**
     * Same extras and new-task flag as startBrowserInNewTask, with hideMore and changeTitle set by
     * the caller.
     */
    public static void launchBrowser(Context context, String mTitle, String mUrl, boolean hideMore, boolean changeTitle) {
        Intent intent = new Intent(context, BrowserWebActivity.class);
        intent.putExtra("extrs_title", mTitle);
        intent.putExtra("extrs_url", mUrl);
        intent.putExtra("extrs_ishide_more", hideMore);
        intent.putExtra("extrs_is_changetitle", changeTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startBrowserInNewTask(Context context, String title, String mUrl, boolean hideMore, boolean changeTitle) {
        Intent intent = new Intent(context, BrowserWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extrs_title", title);
        intent.putExtra("extrs_url", mUrl);
        intent.putExtra("extrs_ishide_more", hideMore);
        intent.putExtra("extrs_is_changetitle", changeTitle);
        context.startActivity(intent);
    }

    /**
     * Builds "key=value&" pairs with values URL-encoded as UTF-8 and keys used as given, e.g.
     * {q:"a b"} gives "q=a+b&" with the trailing ampersand kept. A null value makes the encoder
     * throw, which is caught and logged, and nothing is posted.
     */
    public void postUrlWithParams(String urlh, Map<String, String> params) {
        try {
            String data = "";
            for (Map.Entry<String, String> param : params.entrySet()) {
                data += param.getKey() + "=" + URLEncoder.encode(param.getValue(), "UTF-8") + "&";
            }
            if (webView != null) {
                ((WebView) webView).postUrl(urlh, data.getBytes("UTF-8"));
            }
        } catch (Throwable e) {
            LogUtils.logError("Browser loadUrlAndPostData:" + e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }
}
