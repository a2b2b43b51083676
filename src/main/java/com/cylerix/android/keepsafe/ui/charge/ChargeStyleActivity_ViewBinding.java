/*
 * Binds the two style ImageViews of ChargeStyleActivity by id and routes their clicks to
 * onClickView through ButterKnife's debouncing listeners, which suppress rapid repeated clicks.
 * The constructor fails if either view is missing or is not an ImageView. unbind reverses the
 * binding and may be called only once.
 */
package com.cylerix.android.keepsafe.ui.charge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChargeStyleActivity_ViewBinding implements Unbinder {
  public ChargeStyleActivity target;

  public View style1ChooseView;

  public View style2ChooseView;

  public ChargeStyleActivity_ViewBinding(final ChargeStyleActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the style1 field and receives the click listener; it is kept in
    // style1ChooseView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.style1_choose, "field 'style1' and method 'onClickView'");
    target.style1 = Utils.findRequiredViewAsType(view, R.id.style1_choose, "field 'style1'", ImageView.class);
    style1ChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.style2_choose, "field 'style2' and method 'onClickView'");
    target.style2 = Utils.findRequiredViewAsType(view, R.id.style2_choose, "field 'style2'", ImageView.class);
    style2ChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeStyleActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.style1 = null;
    target.style2 = null;

    // Removing the listeners means the views no longer reference the activity after unbind.
    style1ChooseView.setOnClickListener(null);
    style1ChooseView = null;
    style2ChooseView.setOnClickListener(null);
    style2ChooseView = null;
  }
}
