/*
 * Fills one row of the list of apps holding sensitive permissions: a rounded icon from the app's
 * icon bytes, the app name, and a formatted count line. Views come from
 * DangerousPermissionsViewHolder_ViewBinding, and the model's icon may be cleared here if loading
 * it fails.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.DangerousPermissionsApp;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.EmptyUtils;
import app.util2.ImageLoadUtils;

/**
 * @desc 敏感权限应用
 **/

public class DangerousPermissionsViewHolder extends BaseHolder<DangerousPermissionsApp> {

    public ImageView iv_pic;

    public TextView tv_apk_name;

    public TextView tv_apk_size;


    public DangerousPermissionsViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dangerous_permissions;
    }

    @Override
    public void bindData(final DangerousPermissionsApp model) {

        // An empty model returns at once, leaving the row as it was.
        if (EmptyUtils.isEmpty(model)) return;

        try {
            // A null icon clears the ImageView so a reused row does not show another app's icon.
            if(model.getIcon() != null){
                ImageLoadUtils.loadBytesRounded(getContext(),model.getIcon(),iv_pic);
            } else {
                iv_pic.setImageDrawable(null);
            }
        }catch (Exception e){
            e.printStackTrace();
            // On any loading error the model's icon is set to null, so later binds of the same
            // model take the null branch instead of failing again.
            model.setIcon(null);
            iv_pic.setImageDrawable(null);
        }

        // The name is set after the icon block, so it is shown even when the icon fails.
        tv_apk_name.setText(model.getName());

        // The count is inserted into the SensitivePermissions_Items2 format string through
        // Context.getString.
        tv_apk_size.setText(getContext().getString(R.string.SensitivePermissions_Items2,model.getCount()));
    }
}
