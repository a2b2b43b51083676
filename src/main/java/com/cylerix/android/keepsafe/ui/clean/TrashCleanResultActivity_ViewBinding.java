/*
 * Binds the five view fields of TrashCleanResultActivity from the inflated layout by id and sets
 * them back to null on unbind, which is why the activity's delayed work null-checks them.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylerix.android.keepsafe.widget.GradeView;
import com.cylerix.android.keepsafe.widget.ResultRecommendView;
import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class TrashCleanResultActivity_ViewBinding implements Unbinder {
  public TrashCleanResultActivity target;

  public TrashCleanResultActivity_ViewBinding(TrashCleanResultActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.resultRecommendView = Utils.findRequiredViewAsType(source, R.id.result_recommend_view, "field 'resultRecommendView'", ResultRecommendView.class);
    target.ivCleanIcon = Utils.findRequiredViewAsType(source, R.id.clean_icon, "field 'ivCleanIcon'", ImageView.class);
    target.tvCleanedSize = Utils.findRequiredViewAsType(source, R.id.trash_size, "field 'tvCleanedSize'", TextView.class);
    target.commonNativeAdView = Utils.findRequiredViewAsType(source, R.id.common_native_ad, "field 'commonNativeAdView'", FrameLayout.class);
    target.mGradeView = Utils.findRequiredViewAsType(source, R.id.gradeview, "field 'mGradeView'", GradeView.class);
  }

  @Override
  public void unbind() {
    TrashCleanResultActivity target = this.target;
    // Unbinding works only once: target is cleared on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultRecommendView = null;
    target.ivCleanIcon = null;
    target.tvCleanedSize = null;
    target.commonNativeAdView = null;
    target.mGradeView = null;
  }
}
