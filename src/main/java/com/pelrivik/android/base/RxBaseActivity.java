/*
 * Base activity that wraps each subclass layout in a shared frame holding a title bar and a window
 * layout, then runs a fixed setup sequence. onCreate calls onPreCreate before super.onCreate and
 * installs the frame through setContentView(getLayoutId()). It then registers the activity with
 * ActivityStack and AppContext and calls initPage, which runs the subclass hooks in a set order.
 * Fragments register through setSelectedFragment into backHandlers, and onBackPressed asks
 * currentHandler before popping the back stack or finishing. When onStop sees the activity
 * finishing or destroyed, release drops the dialog, the view bindings and the handlers.
 */
package com.pelrivik.android.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrivik.android.base.common.dialog.CommonDialog;
import com.pelrivik.android.base.coustom.view.PTitleBarView;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.base.ui.ActivityStack;
import app.base.ui.AppContext;
import app.base.ui.BackHandledInterface;
import app.base.ui.BaseFragment;
import app.base.ui.ImageCacheStore;
import app.base.ui.dimens.callback.PermissionCallback;
import app.util2.ClickUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类
 */
public abstract class RxBaseActivity extends BaseActivity implements PermissionCallback, BackHandledInterface, PermissionListener, RationaleListener {

    static {
        // Enables AppCompat vector drawables from resources on releases before Lollipop. It runs
        // once when the class loads, before any activity is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * Container in the base frame that receives the subclass layout; it is null until
     * setContentView runs.
     */
    public RelativeLayout windowLayout;
    /**
     * 所有的视图放置在布局中
     */
    public View contentView;
    /**
     * Fragments in the order setSelectedFragment added them; clear makes the last entry current.
     * release sets the list to null, and setSelectedFragment creates it again when needed.
     */
    public List<BaseFragment> backHandlers = new ArrayList<>();
    /**
     * Fragment that onBackPressed consults first; clear and an empty back stack reset it.
     */
    public BaseFragment currentHandler;
    /**
     * Root of the base frame, found by R.id.root in every setContentView call.
     */
    public RelativeLayout rootLayout;
    /**
     * Parent of the status bar strip; it is set only when setContentView gets a non-zero layout id
     * and stays null otherwise.
     */
    public ViewGroup titleBarContainer;
    /**
     * butterknife的初始工具
     */
    public Unbinder unbinder;
    /**
     * release dismisses this dialog if it is visible and then sets the field to null.
     */
    public CommonDialog commonDialog = null;
    public PTitleBarView titleBar;
    public View statusBarView;
    /**
     * Height in pixels from ImageCacheStore, refreshed each time the strip is sized.
     */
    public int statusBarHeight;
    /**
     * When true, setContentView removes the window background drawable, so a subclass must change
     * this before onCreate reaches setContentView.
     */
    public boolean useDefaultBackground = true;

    public RxBaseActivity() {
        super(0);
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * Hook run from onCreate before super.onCreate and before any layout is installed.
     */
    public void onPreCreate() {

    }

    /**
     * 初始化之前的操作
     */
    public void onPreInit() {

    }

    /**
     * 初始化Extra
     */
    public abstract void initExtras();

    /**
     * 初始化View控件
     */
    public abstract void setupViews(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化Listener
     */
    public abstract void initListeners();

    public void setDefaultBackground() {
        setStatusBarColorRes(R.color.c3);
    }

    /**
     * Reads the entry count once and calls popBackStack that many times. FragmentManager only
     * queues these pops, so they have not run yet when this returns. A failing pop is printed and
     * the loop goes on.
     */
    public void popAllFragments() {
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < stackCount; i++) {
            try {
                getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reaches the private mActivityInfo field declared on ShadowActivity and sets its
     * screenOrientation to unspecified. Returns true only when every reflective step succeeds, and
     * false after any exception, such as the field not being found.
     */
    public boolean resetScreenOrientation() {
        boolean result = false;
        try {
            // 通过反射将 mActivityInfo 的 screenOrientation 重置为未指定
            Field field = ShadowActivity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public RelativeLayout getWindowLayout() {
        return windowLayout;
    }

    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void hideTitleBarContainer() {
        if (titleBarContainer != null) {
            titleBarContainer.setVisibility(View.GONE);
        }
    }

    public void setTransparentStatusBar() {
        // On KitKat only the translucent status flag is added. On Lollipop and later that flag is
        // cleared again and replaced by fullscreen and stable layout flags plus a transparent
        // status bar color, so content draws behind the status bar. Below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Does nothing without titleBar. setContentView with a layout id of 0 leaves it null.
     */
    public void initTitleBar() {
        if (titleBar == null) {
            return;
        }
        titleBar.setTitleBar(this);
        titleBar.setVisibility(View.VISIBLE);
        try {
            // A failing getString is printed and leaves the title unset; the back drawable is
            // still applied below.
            titleBar.setSubPageTitle(getString(R.string.app_name));
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleBar.setPageLeftBackDrawable(getApplicationContext(), -1);
    }

    /**
     * True once finish has been called or the activity is destroyed; onStop uses it to decide
     * whether to call release.
     */
    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }


    /**
     * 通过反射判断当前窗口样式是否为透明或浮动
     */
    public boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window styleable array and gets this theme's values
            // for it. It then passes them to the hidden static
            // ActivityInfo.isTranslucentOrFloating. Any reflective failure leaves the result
            // false.
            int[] styleableRes = (int[]) Class
                    .forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(
                    "isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Final, so subclasses cannot skip these steps. Each step checks for null first, so a second
     * call does nothing more.
     */
    public final void release() {
        if (commonDialog != null) {
            if (commonDialog.isVisible()) {
                commonDialog.dismissAllowingStateLoss();
            }
            commonDialog = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (backHandlers != null) {
            backHandlers.clear();
            backHandlers = null;
        }
        if (currentHandler != null) {
            currentHandler = null;
        }
    }

    /**
     * Only detaches the strip; statusBarView keeps its reference. A later setStatusBarColorRes
     * then only recolors it and does not attach it again, while addStatusBarView does.
     */
    public void removeStatusBarView() {
        if (titleBarContainer != null) {
            if (statusBarView != null) {
                titleBarContainer.removeView(statusBarView);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop caused by going to the background keeps every reference. Only a finishing or
        // destroyed activity releases here, before onDestroy.
        if (isActivityDestroyed()) {
            release();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Always installs activity_base_layout, whatever id is passed, and then inflates the given
        // id into windowLayout at full size. With id 0 only rootLayout and windowLayout are looked
        // up, and contentView, titleBarContainer, unbinder and titleBar keep their previous
        // values.
        super.setContentView(R.layout.activity_base_layout);
        if (useDefaultBackground) {
            getWindow().setBackgroundDrawable(null);
        }
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        windowLayout = (RelativeLayout) findViewById(R.id.window_layout);
        if (layoutResID == 0) {
            return;
        }
        // Inflated with a null parent, so the layout's own root params are ignored and the
        // MATCH_PARENT params below apply.
        contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        windowLayout.addView(contentView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        titleBarContainer = (ViewGroup) findViewById(R.id.title_bar);

        // Binding uses contentView as the source, so the bound views must come from the subclass
        // layout.
        unbinder = ButterKnife.bind(this, contentView);
        // A titleBar assigned earlier, including one assigned by the binding above, is kept;
        // otherwise the bar from the base frame is used.
        if (titleBar == null) {
            titleBar = (PTitleBarView) findViewById(R.id.base_title_bar);
        }
        titleBar.setTitleBar(this);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        try {
            this.currentHandler = selectedFragment;
            if (backHandlers == null) {
                backHandlers = new ArrayList<>();
            }
            // Each call appends, even for a fragment already in the list. Duplicates can therefore
            // build up, and clear removes only the first matching entry.
            backHandlers.add(currentHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A handler whose interceptBackPressed returns true consumes the press. Otherwise a
            // non-empty back stack is popped, and only an empty one clears currentHandler and lets
            // the activity handle back as usual. Any throwable is printed and swallowed.
            if (currentHandler == null || (currentHandler != null && !currentHandler.interceptBackPressed())) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    L.d("getBackStackEntryCount() == 0");
                    currentHandler = null;
                    super.onBackPressed();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        L.d("this activity name : " + this.getClass().getName());
        onPreCreate();
        super.onCreate(savedInstanceState);
        // Must run before initPage, since initTitleBar and setupViews use the views that
        // setContentView finds.
        setContentView(getLayoutId());
        // 添加到Activity 管理器中
        ActivityStack.getInstance().push(this);
        AppContext.getInstance().setCurrentActivity(this);
        initPage(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // 从Activity 管理器中移除
        ActivityStack.getInstance().pop(this);
        AppContext.getInstance().clearActivityIfCurrent(this);

        super.onDestroy();
        System.gc();
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The call is skipped only on API 26 and only for translucent or floating windows, so on
        // that release such a window keeps its orientation. That release rejects orientation
        // requests from such windows with an exception.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Android 8.0 下透明或浮动样式的窗口不设置屏幕方向
            L.d("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Builds an explicit intent for cls; any failure to start is printed and not thrown.
     */
    public void startActivityByClass(Class<?> cls) {
        try {
            startActivity(new Intent(this, cls));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            // Any throwable, such as no activity matching the intent, is printed and swallowed, so
            // the caller gets no sign that the start failed.
            super.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.d(this.getClass().getName() + " onActivityResultresultCode : " + resultCode);
        // Results go to every fragment from getFragments only when the back stack has entries;
        // with an empty back stack no fragment gets a copy here.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Expects a non-empty list, because the first granted permission is logged.
        L.d("onSucceed   requestCode" + requestCode + "   >>>   " + grantPermissions.get(0) + "权限已开启");
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        L.d("onFailed requestCode " + requestCode);
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale permissionsExecutor) {
        L.d("申请  showRequestPermissionRationale");
        // A fast repeat call returns without resuming, which leaves that request waiting.
        // Otherwise the rationale is accepted at once and the request goes on.
        if (ClickUtils.isFastDoubleClick()) return;
        permissionsExecutor.resume();
    }

    /**
     * Both getters return this activity, which acts as the rationale listener and the permission
     * listener.
     */
    public RationaleListener getRationaleListener() {
        return this;
    }

    public PermissionListener getRequester() {
        return this;
    }

    /**
     * Empty PermissionCallback hooks for subclasses to override.
     */
    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onPermissionRequest() {

    }

    @Override
    public void onPermissionCancel() {

    }

    @Override
    public void onPermissionSetting() {

    }


    @Override
    public void onPermissionResult(boolean granted) {

    }

    /**
     * Removes the current handler and makes the most recently added remaining one current. If none
     * remain, currentHandler becomes null.
     */
    @Override
    public void clear() {
        if (backHandlers != null) {
            // If currentHandler is null or not in the list, remove changes nothing, but the last
            // entry still becomes current.
            backHandlers.remove(currentHandler);
            if (backHandlers.size() > 0) {
                currentHandler = backHandlers.get(backHandlers.size() - 1);
            } else {
                currentHandler = null;
            }
        }
    }

    /**
     * Creates the strip once and reuses it, detaching it first so it is never added twice. Width
     * is the screen width, plus 200 pixels when not full screen: a 1080 wide screen gives 1280 for
     * false and 1080 for true, and 320 is used only if reading the metrics throws. The strip is
     * always colored R.color.c3 and is inserted at index 0, or left detached when
     * titleBarContainer is null.
     */
    public void addStatusBarView(boolean isFullScreeen) {
        if (statusBarView == null) {
            statusBarView = new View(this);
        } else {
            if (titleBarContainer != null)
                titleBarContainer.removeView(statusBarView);
        }
        int width = 320;
        try {
            width = getResources().getDisplayMetrics().widthPixels + (isFullScreeen ? 0 : 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusBarHeight = ImageCacheStore.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, statusBarHeight);

        statusBarView.setLayoutParams(params);
        statusBarView.requestLayout();
        statusBarView.setBackgroundResource(R.color.c3);
        if (titleBarContainer != null)
            titleBarContainer.addView(statusBarView, 0);
    }

    /**
     * color is a color resource id, not a color value. The first call builds the strip at screen
     * width and attaches it. Later calls only change its color.
     */
    public void setStatusBarColorRes(@ColorRes int color) {
        if (statusBarView == null) {
            statusBarView = new View(this);
            int width = 320;
            try {
                width = getResources().getDisplayMetrics().widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            statusBarHeight = ImageCacheStore.getStatusBarHeight(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, statusBarHeight);

            statusBarView.setLayoutParams(params);
            statusBarView.requestLayout();
            statusBarView.setBackgroundResource(color);
            if (titleBarContainer != null)
                titleBarContainer.addView(statusBarView, 0);
        } else {
            statusBarView.setBackgroundResource(color);
        }
    }

    /**
     * Final so the order is fixed: extras are read before anything else, the status and title bars
     * are prepared before setupViews, and initData runs before initListeners.
     */
    public final void initPage(Bundle savedInstanceState) {
        onPreInit();
        initExtras();
        setTransparentStatusBar();
        initTitleBar();
        setupViews(savedInstanceState);
        initData();
        initListeners();
    }
}
