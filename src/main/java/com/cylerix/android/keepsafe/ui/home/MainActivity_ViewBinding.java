/*
 * Binds MainActivity's tab strip, pager, bottom mask, divider and tab-guide views from the
 * inflated layout; unbind sets those fields back to null.
 */
package com.cylerix.android.keepsafe.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.honor.myclear.mysjql.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id in the layout fails here instead of showing up
    // later as a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvBottomMask = Utils.findRequiredViewAsType(source, R.id.iv_bottom_mask, "field 'mIvBottomMask'", ImageView.class);
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    target.ll_tab_guide = Utils.findRequiredViewAsType(source, R.id.ll_tab_guide, "field 'll_tab_guide'", LinearLayout.class);
    target.img_tab_guide_close = Utils.findRequiredViewAsType(source, R.id.img_tab_guide_close, "field 'img_tab_guide_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvBottomMask = null;
    target.mBottomDivider = null;
    target.ll_tab_guide = null;
    target.img_tab_guide_close = null;
  }
}
