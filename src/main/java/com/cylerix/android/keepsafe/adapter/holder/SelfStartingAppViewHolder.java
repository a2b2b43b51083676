/*
 * Fills one row of the list of apps that start themselves, with a rounded icon and the app name.
 * The icon is decoded at AppPaths.thumbnailSize in both dimensions before it is loaded; views are
 * set by SelfStartingAppViewHolder_ViewBinding.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.DangerousPermissionsApp;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.storage.AppPaths;
import app.util2.EmptyUtils;
import app.util2.ImageLoadUtils;
import app.util2.ImageUtils;

/**
 * @desc 自启动应用
 **/

public class SelfStartingAppViewHolder extends BaseHolder<DangerousPermissionsApp> {

    /**
     * Receives the decoded, rounded icon; assigned by the binding class from R.id.iv_pic.
     */
    public ImageView iv_pic;

    /**
     * Assigned from R.id.tv_apk_name and filled with the app name.
     */
    public TextView tv_apk_name;

    public SelfStartingAppViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_self_starting_app;
    }

    @Override
    public void bindData(final DangerousPermissionsApp model) {

        // An empty model returns before decoding, so nothing is decoded or loaded for it.
        if (EmptyUtils.isEmpty(model)) return;

        // 图标按缩略图尺寸解码后再加载
        ImageLoadUtils.loadBitmapRounded(getContext(),ImageUtils.decodeSampledBitmap(model.getIcon(), AppPaths.thumbnailSize,AppPaths.thumbnailSize),iv_pic);

        // The name is set after the icon is decoded and passed to the loader.
        tv_apk_name.setText(model.getName());
    }
}
