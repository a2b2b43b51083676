/*
 * Base fragment that wraps each subclass layout in a shared frame with a title bar, an error view
 * with a retry button and an optional status-bar strip. onCreateView requires the host activity to
 * implement BackHandledInterface. It inflates the frame and subclass layout only once and reuses
 * that view tree afterwards. onViewCreated then runs a fixed order: status bar color, title bar,
 * onViewReady, error view, listeners, data. Activity results are forwarded to child fragments, and
 * an always-denied permission opens AndPermission's settings dialog.
 */
package app.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrivik.android.base.R;
import com.pelrivik.android.base.coustom.view.PTitleBarView;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.base.ui.permission.callback.PermissionCallbacks;
import app.widget.base.view.titlebar.listener.TitleBarListener;
import app.util2.ClickUtils;
import analytics.event2.EventTracker;

import java.util.List;

public abstract class BaseFragment extends com.trello.rxlifecycle2.components.support.RxFragment
        implements PageLifecycle, PermissionCallbacks, TitleBarListener, com.yanzhenjie.permission.PermissionListener, com.yanzhenjie.permission.RationaleListener {
    public Unbinder unbinder;
    public BackHandledInterface backHandler;
    public RelativeLayout contentLayout;
    public ViewGroup baseLayout;
    public PTitleBarView titleBar;
    public View statusBarView;
    /**
     * Set once, from ImageCacheStore.getStatusBarHeight, when the strip is first created.
     */
    public int statusBarHeight;

    public View errorView;

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int color){
        // The first call builds a full-width strip of status-bar height at index 0 of baseLayout;
        // later calls only change its background. color is a resource id for
        // setBackgroundResource, not a color value.
        if(statusBarView == null) {
            statusBarView = new View(getContext());
            statusBarHeight = ImageCacheStore.getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);

            statusBarView.setLayoutParams(params);
            statusBarView.requestLayout();
            statusBarView.setBackgroundResource(color);
            // If baseLayout is still null, the strip is built but never attached, and later calls
            // will not try again because statusBarView is then non-null.
            if(baseLayout != null) {
                baseLayout.addView(statusBarView, 0);
            }
        }else{
            statusBarView.setBackgroundResource(color);
        }
    }

    /**
     * 移除statusbar
     */
    public void removeStatusBar(){
        if(baseLayout != null && statusBarView != null){
            // statusBarView stays non-null after removal, so a later setStatusBarColor recolors
            // the detached strip instead of adding it back.
            baseLayout.removeView(statusBarView);
        }
    }

    /**
     * 隐藏状态栏
     */
    public void hideStatusBar(){
        if(statusBarView != null){
            statusBarView.setVisibility(View.GONE);
        }
    }
    /**
     * 默认统一
     */
    public void setStatusBarDefaultColor(){
        setStatusBarColor(R.color.c3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every child fragment receives the result; super is not called.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!(getActivity() instanceof BackHandledInterface))
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        backHandler = (BackHandledInterface)getActivity();
        // baseLayout is kept across onDestroyView, so a fragment coming back from the back stack
        // reuses the same tree. getLayoutId is then not inflated a second time.
        if(baseLayout == null) {
            baseLayout = (ViewGroup) inflater.inflate(R.layout.fragment_base_layout, container, false);
            contentLayout = (RelativeLayout) baseLayout.findViewById(R.id.content_layout);
            if(contentLayout != null) {
                inflater.inflate(getLayoutId(), contentLayout, true);
            }else{
                L.log("contentLayout is null");
            }
        }
        // The reused tree may still sit in its previous container, and a View with a parent cannot
        // be added elsewhere.
        ViewGroup theParent = (ViewGroup) baseLayout.getParent();
        if (theParent != null){
            theParent.removeView(baseLayout);
        }

        // Binds again on every onCreateView against the same kept tree.
        unbinder = ButterKnife.bind(this, baseLayout);
        return baseLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached here so the kept tree can be attached again by the next onCreateView.
        if(baseLayout != null && baseLayout.getParent() != null){
            ((ViewGroup)baseLayout.getParent()).removeView(baseLayout);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;

        // The host is told to clear before the reference is dropped.
        if(null != backHandler){
            backHandler.clear();
        }
        backHandler = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        L.log(getClass().getName() + " fragment onStart");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 消耗触摸事件
        view.setClickable(true);
        setStatusBarDefaultColor();
        // The title bar is set up before onViewReady, so subclasses can override its app-name
        // title there.
        initTitleBar();
        onViewReady(view, savedInstanceState);
        initErrorView();
        initListeners();
        initData();
    }

    public abstract int getLayoutId();

    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes the frame contains err_view and network_retry; without them this throws a
     * NullPointerException.
     */
    public final void initErrorView() {
        if(errorView == null){
            errorView = baseLayout.findViewById(R.id.err_view);
        }
        errorView.findViewById(R.id.network_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick flags are dropped, so one burst of taps
                // triggers a single retry.
                if(ClickUtils.isFastClick()){
                    return;
                }
                onNetworkRetry();
            }
        });
    }

    public void onNetworkRetry(){

    }

    public void initTitleBar() {
        if (titleBar == null) {
            titleBar = (PTitleBarView) baseLayout.findViewById(R.id.base_title_bar);
        }
        // Every call makes the bar visible again and resets the title to app_name.
        titleBar.setTitleBar(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setSubPageTitle(getString(R.string.app_name));
        titleBar.setPageLeftBackDrawable(getActivity(), -1);
    }

    public boolean interceptBackPressed() {
        return false;
    }

    @Override
    public void onBackClick() {
        if (getActivity() != null) {
            // The title bar's back button follows the same path as the system back key.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onPageEnter() {

    }

    @Override
    public void onPageExit() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageRelease() {

    }

    /**
     * 页面可见性
     * @param isViewVisible 是否可见
     */
    @Override
    public void onVisibilityChanged(boolean isViewVisible) {

    }

    public void reportEvent(String name) {
        EventTracker.trackEvent(name, getContext());
    }

    public void startActivityByClass(Class cls) {
        // Does nothing without both an activity and a context. The explicit-class intent is
        // started through getContext, and exceptions are only printed.
        if (getActivity() != null && getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setClass(getActivity(), cls);
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> perms) {
        // perms.get(0) throws on an empty list.
        L.log("onSucceed   requestCode" + requestCode + "   >>>   " + perms.get(0)+"权限已开启");
    }

    @Override
    public void onFailed(int requestCode, List<String> perms) {
        // Failures reported in quick succession are ignored after the first.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, perms)) {
            // The settings dialog is skipped for request code 996 and while the activity is
            // finishing. The cast assumes the host is a ShadowActivity.
            if(requestCode != 996
                    && getActivity() != null && !((ShadowActivity)getActivity()).isFinishing()) {
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(getActivity())
                        .show();
            }
        }
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
        L.log("申请  showRequestPermissionRationale");
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // When throttled, the rationale is neither resumed nor cancelled, and the request stays
        // pending.
        rationale.resume();
    }
}
