/*
 * Drives the "more" tab screen. It shows subscription state, safe level, the update badge and the
 * float wallpaper toggle, and it routes taps to other screens or actions. MoreFragment_ViewBinding
 * fills the view fields and forwards clicks to onClick and checkbox changes to onCheckedChanged.
 * Each onResume refreshes the badge, the boost checkbox, the safe level and the VIP state, and a
 * VipStateEvent from RxBus re-runs updateVipUi. The restore tap creates GooglePayUtil lazily, runs
 * a one-time subscription query and hands the purchase result to purchaseCallback, which always
 * opens a VipErrorDialog2.
 */
package com.cylerix.android.keepsafe.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.cylerix.android.keepsafe.ui.permission.PermissionControllActivity;
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity;
import com.cylerix.android.keepsafe.ui.setting.Setting120Activity;
import com.cylerix.android.keepsafe.ui.simple.SafeLevelActivity;
import com.cylerix.android.keepsafe.ui.vip.VipActivity;
import com.cylerix.android.keepsafe.util.GooglePayUtil;
import com.cylerix.android.keepsafe.wallpaper.floatwallpaper.FloatWallpaper;
import com.cylerix.android.keepsafe.widget.CommonAdContainerView;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.IntentUtil;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.base.ui.RxBus;
import app.util2.DateUtils2;
import app.util2.ClickUtils;
import app.util2.EmptyUtils;
import app.util2.PrefsManager;
import app.clean.model.SafeWebApiClient;
import app.clean.model.VipStateEvent;
import app.base.ui.BaseFragment;
import app.dialog2.StatusBarUtil;
import app.vip.error.VipErrorDialog2;
import app.util3.VipHelper;
import app.util3.SafeLevel;
import lib.system.ui.bar.StatusBarUtils;
import app.util.ScreenUtils;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.Map;

import com.tencent.shadow.core.runtime.ShadowActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoreFragment extends BaseFragment {
    public View mLayoutMain;

    public View v_main_more_top_bg;
    public AppCompatImageView tv_setting;
    public ImageView mIvUpdateRedDot;
    public ImageView iv_vip_bg;
    public TextView tv_vip_tip;
    public LinearLayout ll_vip_function;
    public LinearLayout txv_subscribers;

    public LinearLayout txv_reset_subscribers;// 恢复订阅
    public TextView tv_vip_expire_time;
    public TextView tvSafeLevel;
    public CheckBox cb_boost;
    public CommonAdContainerView ad_layout;

    /**
     * Null until the first restore tap, then reused for later taps.
     */
    public GooglePayUtil googlePayUtil;
    /**
     * Becomes true once querySubscriptions has called startPurchase, so later restore taps on the
     * same fragment instance skip that call.
     */
    public boolean subsChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_more;
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        // 按状态栏高度调整设置按钮的边距
        ViewGroup.LayoutParams layoutParams = tv_setting.getLayoutParams();
        // Margins change only when the button's parent is a ConstraintLayout. Left and bottom are
        // set to 0, top is the status bar height plus 2dp, and right is 6dp.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0,
                    StatusBarUtil.getStatusBarHeight((ShadowActivity) getActivity()) + ScreenUtils.dp2px(2f), ScreenUtils.dp2px(6f), 0);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Results are observed on the main thread because updateVipUi touches views. bindToLifecycle
     * ends the subscription with the fragment, and the empty error handler keeps a stream error
     * from being rethrown as unhandled.
     */
    @Override
    public void initListeners(){
        //vip 变更
        RxBus.getInstance().toObservable(VipStateEvent.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipStateEvent -> {
                    updateVipUi();
                }, throwable -> {
                });
    }

    /**
     * The badge shows only when show_update_tip is true, and a missing key counts as false. The
     * null check covers calls made before binding or after unbind.
     */
    public void updateRedDot() {
        if (mIvUpdateRedDot != null) {
            int state = PrefsManager.getInstance().get("show_update_tip", false) ? View.VISIBLE : View.GONE;
            mIvUpdateRedDot.setVisibility(state);
        }
    }


    /**
     * 设置VIP UI
     */
    public boolean nonVip = false; // true非vip
    //修改订阅状态
    public void updateVipUi() {
        // Returns early when detached, because getString and ContextCompat.getColor below need a
        // context.
        if (getContext() == null) {
            return;
        }
        // There are three states, checked in order. An abnormal subscription wins over the stored
        // user. Otherwise user_level 0 means non-subscriber, and any other level means subscriber.
        boolean isError = isSubscriptionAbnormal();
        if (isError) {
            v_main_more_top_bg.setBackgroundResource(R.drawable.bg_more_fragment_top_err_vip);
            iv_vip_bg.setImageResource(R.drawable.svg_more_bg_2);
            tv_vip_tip.setText(R.string.Subscribe_Status_Describe_txt);
            tv_vip_tip.setTextColor(Color.parseColor("#FF2520"));
            tv_vip_tip.setTextSize(24);
            tv_vip_expire_time.setVisibility(View.GONE);
            ll_vip_function.setVisibility(View.VISIBLE);
            txv_subscribers.setVisibility(View.GONE);
            txv_reset_subscribers.setBackgroundResource(R.drawable.bg_t7_new_24dp_selector);
            // The abnormal state leaves nonVip false, so the status bar gets the same mode as in
            // the subscriber branch.
            nonVip = false;
        } else {
            // A missing stored user is treated as level 0 and shows the non-subscriber layout.
            UserModel userModel = PrefsManager.getInstance().getObject("user_bean_key", UserModel.class);
            if (userModel == null) {
                userModel = new UserModel();
                userModel.user_level = 0;
            }
            if (userModel.user_level == 0) {
                v_main_more_top_bg.setBackgroundResource(R.drawable.bg_more_fragment_top_no_vip);
                iv_vip_bg.setImageResource(R.drawable.svg_more_bg);
                tv_vip_tip.setText(R.string.more_txt_nonsubscription);
                tv_vip_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.t6_new));
                tv_vip_tip.setTextSize(26);
                tv_vip_expire_time.setVisibility(View.GONE);
                ll_vip_function.setVisibility(View.VISIBLE);
                txv_subscribers.setVisibility(View.VISIBLE);
                txv_reset_subscribers.setBackgroundResource(R.drawable.bg_c5_new_24dp_selector);
                nonVip = true;
            } else {
                v_main_more_top_bg.setBackgroundResource(R.drawable.bg_more_fragment_top_is_vip);
                iv_vip_bg.setImageResource(R.drawable.svg_more_bg_1);
                tv_vip_tip.setText(R.string.Sidebar_VIP);
                tv_vip_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.t1_new));
                tv_vip_tip.setTextSize(40);
                tv_vip_expire_time.setVisibility(View.VISIBLE);
                // The expiry millis are formatted as year/month/day with slashes and appended to
                // the localized prefix.
                String time = DateUtils2.formatMillis(userModel.expireTime, "yyyy/MM/dd");
                String content = getString(R.string.more_txt_subscribeto) + time;
                SpannableString spannableString = new SpannableString(content);
                // The date is found because it was appended to the text. The -1 check only guards
                // the span range.
                int start = content.indexOf(time);
                if (start != -1) {
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    // All three spans cover the same range: underline, tap and colour.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing if text is inserted at
                    // either edge.
                    spannableString.setSpan(underlineSpan, start, start + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Tapping the date opens the store's subscription management page.
                            ClickUtils.openUrl(getContext(), "https://play.google.com/store/account/subscriptions");
                        }
                    };
                    spannableString.setSpan(clickableSpan, start, start + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.t2_new)), start, start + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_vip_expire_time.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                tv_vip_expire_time.setMovementMethod(LinkMovementMethod.getInstance());
                // Subscribers do not see the function row with the subscribe button.
                ll_vip_function.setVisibility(View.GONE);
                nonVip = false;
            }
        }
        if (getActivity() != null) {
            // The status bar mode follows nonVip, which is true only in the non-subscriber branch.
            StatusBarUtils.setLightMode(getActivity(), nonVip);
        }
    }

    /**
     * 订阅记录存在且状态为0、3或4时返回true
     */
    public final boolean isSubscriptionAbnormal() {
        // Any missing user level, any missing detail, or a detail whose exist flag is false counts
        // as normal.
        if (VipHelper.getUserLevel() == null || VipHelper.getUserLevel().latest_subscription_detail == null || !VipHelper.getUserLevel().latest_subscription_detail.getExist()) {
            return false;
        }
        int status = VipHelper.getUserLevel().latest_subscription_detail.getStatus();
        // For example, status 3 gives true, and status 1 or 2 gives false.
        if (status == 0 || status == 3 || status == 4) {
            return true;
        }
        return false;
    }

    /**
     * Returns the value set by the last updateVipUi, or false before it has run.
     */
    public boolean isNonVip() {
        return nonVip;
    }

    /**
     * 设置安全等级UI
     */
    public final void updateSafeLevel() {
        if (getContext() == null) {
            return;
        }
        // The label text comes from SafeLevel and depends on the context, so the null check above
        // must come first.
        String levelText = SafeLevel.Companion.getSafeLevelText(getContext());
        tvSafeLevel.setText(levelText);
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out changes made in code, such as setChecked in onResume, so only a
        // user tap acts.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_boost:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    if (isChecked) {
                        PrefsManager.getInstance().put("has_click_function_fragment_title_right_rocket", true);
                        // Below API 30, if the storage permissions are missing, permission is
                        // requested and pendingBoost is set so the next onResume opens the
                        // wallpaper screen. On API 30 and above no check is made.
                        if (!hasStoragePermission() && Build.VERSION.SDK_INT < 30) {
                            requestStoragePermission(this);
                            pendingBoost = true;
                        } else {
                            FloatWallpaper.trackShow(3);
                            FloatWallpaper.openWallpaperScreen((ShadowActivity) activity);
                        }
                    } else {
                        // Unchecking the box applies the default wallpaper. The cast needs the
                        // host activity to be a ShadowActivity.
                        FloatWallpaper.applyDefaultWallpaper((ShadowActivity) activity);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onClick(View v) {
        // Fast repeat taps are dropped here, on top of the debouncing listener that the binding
        // installs. Each branch reports an event name before acting.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_permission:
                reportEvent("More_Permission_Click");
                startActivityByClass(PermissionControllActivity.class);
                break;
            case R.id.tv_feedback: {
                reportEvent("More_Feedback_Click");
                Context context = getContext();
                new Intent(context, FeedbackActivity.class);
                IntentUtil.intentToT(context);
                break;
            }
            case R.id.tv_policy: {
                reportEvent("More_Privacy_Click");
                FragmentActivity activity = getActivity();
                getString(R.string.PrivatePolicy);
                IntentUtil.intentToP(activity);
                break;
            }
            case R.id.tv_share:
                reportEvent("More_Share_Click");
                share();
                break;
            case R.id.tv_setting:
                startActivityByClass(Setting120Activity.class);
                break;
            case R.id.tv_safe_level:
                reportEvent("More_safelevel_Click");
                startActivityByClass(SafeLevelActivity.class);
                break;
            case R.id.txv_subscribers:
                reportEvent("More_Subscribeto_Click");
                // In the normal state the VIP purchase screen opens with argument 0. An abnormal
                // subscription opens subscription management instead, which needs a context.
                if (!isSubscriptionAbnormal()) {
                    reportEvent("More_Resume_Vip_Click");
                    VipActivity.Companion.start((ShadowActivity) getActivity(), 0);
                } else {
                    if (getContext() != null) {
                        VipHelper.INSTANCE.openSubscriptionManage(getContext());
                    }
                }
                break;
            case R.id.layout_update:
                reportEvent("More_Update_Click");
                if (getContext() != null) {
                    ClickUtils.openAppStore(getActivity(), getContext().getPackageName());
                }
                break;
            case R.id.txv_reset_subscribers:
                //恢复订阅
                reportEvent("home_resumeVIP_click");
                // googlePayUtil must exist before querySubscriptions, which calls startPurchase on
                // it.
                if (googlePayUtil == null) {
                    googlePayUtil = new GooglePayUtil(getActivity());
                }
                querySubscriptions();
                // queryPurchase reports through purchaseCallback, which shows a dialog for both a
                // found and a missing purchase.
                googlePayUtil.queryPurchase(purchaseCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateRedDot();
        // setChecked here does not trigger the boost action, because the box is not pressed.
        cb_boost.setChecked(FloatWallpaper.Companion.isActive());
        updateSafeLevel();
        updateVipUi();
        // pendingBoost is cleared before acting, so one permission request opens the wallpaper
        // screen only once.
        if (pendingBoost) {
            pendingBoost = false;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FloatWallpaper.trackShow(3);
                FloatWallpaper.openWallpaperScreen((ShadowActivity) activity);
            }
        }
    }

    /**
     * Set when a boost tap had to request storage permission, and consumed by the next onResume.
     */
    public boolean pendingBoost;


    /**
     * Fetches share info on the IO scheduler and shares on the main thread. On success it caches
     * the URL under share_url_key. On failure it shares localized fallback text with the cached
     * URL, or a built-in default when nothing is cached.
     */
    public final void share() {
        reportEvent("More_Share_Goshare_Click");
        try {
            SafeWebApiClient.getInstance().getShareInfo().compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(model -> {
                if (getContext() != null) {
                    PrefsManager.getInstance().put("share_url_key", model.data.url);
                    ClickUtils.share(getContext(), model.data.title, getString(R.string.Sidebar_Share_SelectShare), model.data.content, model.data.url);
                }
            }, error -> {
                if (getContext() != null) {
                    ClickUtils.share(getContext(),
                            getString(R.string.keep_safe_app_name), getString(R.string.Sidebar_Share_SelectShare),
                            getString(R.string.more_txt_sharecontext2),
                            PrefsManager.getInstance().get("share_url_key", "https://go.onelink.me/app/ONELINK_ID"));
                }
            });
        } catch (Throwable e) {
            // This catch only covers building the chain. Stream errors go to the error lambda
            // above.
            e.printStackTrace();
        }
    }

    /**
     * A null purchase shows the dialog in state 1 with no params. Otherwise it shows state 0 with
     * package_name, item_id and receipt_data. item_id is the first element of purchase.getSkus(), or ""
     * when that list is empty. The tag suffix "0" or "1" keeps the two dialogs apart.
     */
    public GooglePayUtil.PurchaseCallback purchaseCallback = purchase -> {
        // Nothing is shown when the fragment is detached.
        if (getActivity() != null) {
            VipErrorDialog2 vipErrorDialog2 = new VipErrorDialog2();
            if (purchase == null) {
                vipErrorDialog2.setState(1);
                vipErrorDialog2.setOrderParams(null);
                vipErrorDialog2.show(getActivity().getSupportFragmentManager(), VipErrorDialog2.class.getSimpleName() + "1");
            } else {
                vipErrorDialog2.setState(0);
                Map<String, Object> orderParams = new HashMap<>();
                orderParams.put("package_name", purchase.getPackageName());
                orderParams.put("item_id", EmptyUtils.isEmpty(purchase.getSkus()) ? "" : purchase.getSkus().get(0));
                orderParams.put("receipt_data", purchase.getPurchaseToken());
                vipErrorDialog2.setOrderParams(orderParams);
                vipErrorDialog2.show(getActivity().getSupportFragmentManager(), VipErrorDialog2.class.getSimpleName() + "0");
            }
        }
    };

    public final void querySubscriptions() {
        // 订阅记录只查询一次
        if (!subsChecked) {
            // Both arguments are null. subsChecked is set only after the call, so an exception
            // here leaves it false for the next tap.
            googlePayUtil.startPurchase(null, null);
            subsChecked = true;
        }
    }

    public final boolean hasStoragePermission() {
        // True only when both write and read storage permissions are granted.
        return PermissionsHelper.hasPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public final void requestStoragePermission(PermissionListener onRequestPermissionsResultListener) {
        // Requests read and write storage with request code 996. The given listener receives the
        // result.
        PermissionsHelper.requestPermissions(getActivity(), this, 996, onRequestPermissionsResultListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
