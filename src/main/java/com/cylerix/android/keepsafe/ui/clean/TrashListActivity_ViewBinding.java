/*
 * Wires TrashListActivity's views to its fields by id and forwards clicks on layout_func to the
 * activity's onClick. The bound views include the scan header, the size labels, a recycler view,
 * four scan rows that each have a progress bar and a Lottie view, and an ad container. unbind
 * reverses this: it nulls every field and removes the click listener, so it must run once, after
 * the constructor.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cylerix.android.keepsafe.widget.CommonAdContainerView;
import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrashListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  public TrashListActivity target;

  /**
   * Kept beside mLayoutFunc so that unbind can still detach the listener after the activity's
   * field is nulled.
   */
  public View layoutFuncView;

  public TrashListActivity_ViewBinding(final TrashListActivity target, View source) {
    this.target = target;

    target.trashSizeView = Utils.findRequiredViewAsType(source, R.id.trash_size, "field 'trashSizeView'", TextView.class);
    target.trashSizeType = Utils.findRequiredViewAsType(source, R.id.trash_size_type, "field 'trashSizeType'", TextView.class);
    target.lyTrashSize = Utils.findRequiredViewAsType(source, R.id.trash_size_layout, "field 'lyTrashSize'", ViewGroup.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.mScanPath = Utils.findRequiredViewAsType(source, R.id.tv_scan_path, "field 'mScanPath'", TextView.class);
    target.lyTopHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'lyTopHead'", ViewGroup.class);
    target.funcButton = Utils.findRequiredViewAsType(source, R.id.func_button, "field 'funcButton'", TextView.class);
    // layout_func is looked up without a type check; the same view fills mLayoutFunc and receives
    // the click listener.
    View layoutFunc = Utils.findRequiredView(source, R.id.layout_func, "field 'mLayoutFunc' and method 'onClick'");
    target.mLayoutFunc = layoutFunc;
    layoutFuncView = layoutFunc;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // re-enable, so a quick double tap reaches onClick once.
    layoutFunc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvFuncLoading = Utils.findRequiredViewAsType(source, R.id.tv_func_loading, "field 'mTvFuncLoading'", TextView.class);
    target.trashRecyclerView = Utils.findRequiredViewAsType(source, R.id.trash_recyclerview, "field 'trashRecyclerView'", RecyclerView.class);
    target.lyScanItemList = Utils.findRequiredViewAsType(source, R.id.scan_item_list, "field 'lyScanItemList'", ViewGroup.class);
    // Each of the cache, uninstall, ad and apk rows binds a ProgressBar from an id ending in sacn
    // and a LottieAnimationView from an id ending in choose.
    target.mScanCacheLoading = Utils.findRequiredViewAsType(source, R.id.cache_sacn, "field 'mScanCacheLoading'", ProgressBar.class);
    target.mScanCacheCompleted = Utils.findRequiredViewAsType(source, R.id.cache_choose, "field 'mScanCacheCompleted'", LottieAnimationView.class);
    target.mScanUninstallLoading = Utils.findRequiredViewAsType(source, R.id.uninstall_sacn, "field 'mScanUninstallLoading'", ProgressBar.class);
    target.mScanAdLoading = Utils.findRequiredViewAsType(source, R.id.ad_sacn, "field 'mScanAdLoading'", ProgressBar.class);
    target.mScanApkLoading = Utils.findRequiredViewAsType(source, R.id.apk_sacn, "field 'mScanApkLoading'", ProgressBar.class);
    target.mScanUninstallCompleted = Utils.findRequiredViewAsType(source, R.id.uninstall_choose, "field 'mScanUninstallCompleted'", LottieAnimationView.class);
    target.mScanAdCompleted = Utils.findRequiredViewAsType(source, R.id.ad_choose, "field 'mScanAdCompleted'", LottieAnimationView.class);
    target.mScanApkCompleted = Utils.findRequiredViewAsType(source, R.id.apk_choose, "field 'mScanApkCompleted'", LottieAnimationView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", ViewGroup.class);
    // Bound without a type check, so any view with this id is accepted.
    target.mLayoutTopInfo = Utils.findRequiredView(source, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    // The ad container id comes from the AppLovin SDK's R class rather than the app's own R, so
    // the layout must use that library id.
    target.commonAdContainerView = Utils.findRequiredViewAsType(source, com.applovin.sdk.R.id.ad_view_container, "field 'commonAdContainerView'", CommonAdContainerView.class);
  }

  @Override
  public void unbind() {
    TrashListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trashSizeView = null;
    target.trashSizeType = null;
    target.lyTrashSize = null;
    target.pb = null;
    target.mScanPath = null;
    target.lyTopHead = null;
    target.funcButton = null;
    target.mLayoutFunc = null;
    target.mTvFuncLoading = null;
    target.trashRecyclerView = null;
    target.lyScanItemList = null;
    target.mScanCacheLoading = null;
    target.mScanCacheCompleted = null;
    target.mScanUninstallLoading = null;
    target.mScanAdLoading = null;
    target.mScanApkLoading = null;
    target.mScanUninstallCompleted = null;
    target.mScanAdCompleted = null;
    target.mScanApkCompleted = null;
    target.mLayoutMain = null;
    target.mLayoutTopInfo = null;
    target.commonAdContainerView = null;

    // Removing the listener keeps the view, if it outlives the activity, from calling back into
    // it; layoutFuncView is then cleared as well.
    layoutFuncView.setOnClickListener(null);
    layoutFuncView = null;
  }
}
