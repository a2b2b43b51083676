/*
 * Connects InformationProtectionResultActivity to its layout. The constructor looks up four views
 * by id and stores them in the activity's public fields, and unbind sets those fields back to
 * null. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.informationprotection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylerix.android.keepsafe.widget.ResultRecommendView;
import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class InformationProtectionResultActivity_ViewBinding implements Unbinder {
  public InformationProtectionResultActivity target;

  public InformationProtectionResultActivity_ViewBinding(InformationProtectionResultActivity target,
      View source) {
    this.target = target;

    // Throws, with the quoted field name in its message, if the id is absent from source or the
    // view is not of the given class.
    target.ivCleanIcon = Utils.findRequiredViewAsType(source, R.id.clean_icon, "field 'ivCleanIcon'", ImageView.class);
    target.tvCleanedSize = Utils.findRequiredViewAsType(source, R.id.trash_size, "field 'tvCleanedSize'", TextView.class);
    target.commonNativeAdView = Utils.findRequiredViewAsType(source, R.id.common_native_ad, "field 'commonNativeAdView'", FrameLayout.class);
    target.resultRecommendView = Utils.findRequiredViewAsType(source, R.id.result_recommend_view, "field 'resultRecommendView'", ResultRecommendView.class);
  }

  @Override
  public void unbind() {
    InformationProtectionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.ivCleanIcon = null;
    target.tvCleanedSize = null;
    target.commonNativeAdView = null;
    target.resultRecommendView = null;
  }
}
