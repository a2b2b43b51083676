/*
 * Fills one row of an app's permission detail list from a PermissionsApp: its permission type is
 * passed twice to PermissionChecker.getPermissionTitleRes, with flag true for tv_title and false
 * for tv_bom. The two TextViews are assigned from outside, by AppDetailViewHolder_ViewBinding,
 * before bindData runs.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.PermissionsApp;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.EmptyUtils;
import app.util3.PermissionChecker;

/**
 * @desc 应用权限详情
 **/

public class AppDetailViewHolder extends BaseHolder<PermissionsApp> {

    public TextView tv_title;

    public TextView tv_bom;


    public AppDetailViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_app_detail;
    }

    @Override
    public void bindData(final PermissionsApp model) {

        // An empty model returns before either text is set, so the row's views keep whatever they
        // showed before.
        if (EmptyUtils.isEmpty(model)) return;

        // Both lines come from the same permission type; only the boolean argument differs between
        // the two calls.
        tv_title.setText(PermissionChecker.getPermissionTitleRes(model.getPermissionType(), true));
        tv_bom.setText(PermissionChecker.getPermissionTitleRes(model.getPermissionType(), false));
    }
}
