/*
 * Copies the five views of the cleaning screen from its layout into the activity's fields. The
 * binding fails if any required view is missing, and unbind clears the fields again.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class TrashCleanAnimationActivity_ViewBinding implements Unbinder {
  public TrashCleanAnimationActivity target;

  public TrashCleanAnimationActivity_ViewBinding(TrashCleanAnimationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, naming the field in the
    // message.
    target.mFanView = Utils.findRequiredViewAsType(source, R.id.fan_view, "field 'mFanView'", ImageView.class);
    target.tvCleanedSize = Utils.findRequiredViewAsType(source, R.id.trash_size, "field 'tvCleanedSize'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'tvUnit'", TextView.class);
    target.mLayoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'mLayoutMain'");
    target.mRlAnim = Utils.findRequiredViewAsType(source, R.id.rotate_view, "field 'mRlAnim'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrashCleanAnimationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws. The nulled views are why
    // the activity's listeners check them for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFanView = null;
    target.tvCleanedSize = null;
    target.tvUnit = null;
    target.mLayoutMain = null;
    target.mRlAnim = null;
  }
}
