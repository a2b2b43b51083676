/*
 * Shows one captured intruder photo in a list: bindData logs the model's date and loads mFilePath
 * into the single ImageView through ImageLoadUtils.loadRotatedImage. The ImageView is set by
 * ItemIntruderHolder_ViewBinding.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.widget.ImageView;

import com.cylerix.android.keepsafe.data.model.IntruderPhotoModel;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;
import com.pelrivik.android.base.utils.L;

import app.util2.ImageLoadUtils;

public class ItemIntruderHolder extends BaseHolder<IntruderPhotoModel>{

    /**
     * Assigned by ItemIntruderHolder_ViewBinding from R.id.iv and nulled by its unbind.
     */
    public ImageView imageView;

    public ItemIntruderHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_intruder_layout;
    }

    @Override
    public void bindData(IntruderPhotoModel model) {
        // Only the date is logged; it is not shown in the row.
        L.log("入侵者 时间 ： " + model.mDate);
        // The image is read from the model's file path.
        ImageLoadUtils.loadRotatedImage(model.mFilePath, imageView);
    }
}
