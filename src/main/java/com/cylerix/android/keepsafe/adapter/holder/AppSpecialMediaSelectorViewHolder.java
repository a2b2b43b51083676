/*
 * Shows one image or video in a media picker grid, with a checkbox for selection. bindData loads
 * the thumbnail from Media.path, toggles the video overlay views by media kind and mirrors
 * Media.selected onto the checkbox. All four views are set from outside by
 * AppSpecialMediaSelectorViewHolder_ViewBinding before any bind.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.bean.Media;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.ImageLoadUtils;

/**
 * @desc Images and videos
 **/

public class AppSpecialMediaSelectorViewHolder extends BaseHolder<Media> {

    public ImageView mediaImg;

    public ImageView videoIcon;

    public TextView videoTime;

    public CheckBox selectIt;


    public AppSpecialMediaSelectorViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_media;
    }

    @Override
    public void bindData(final Media model) {

        // The thumbnail is loaded from model.path first, whatever kind the media is.
        ImageLoadUtils.loadImageWithPlaceholder(model.path,mediaImg);
        // Videos make videoIcon and videoTime visible and images set them to GONE; because holders
        // are reused, each kind sets both views itself instead of relying on the layout default.
        if(model.isVideo()){
            videoIcon.setVisibility(View.VISIBLE);
            videoTime.setVisibility(View.VISIBLE);
        }
        if(model.isImage()){
            videoIcon.setVisibility(View.GONE);
            videoTime.setVisibility(View.GONE);
        }

        // The checkbox is set in both branches so a reused row never keeps the previous item's
        // check state.
        if(model.selected){
            selectIt.setChecked(true);
        }else{
            selectIt.setChecked(false);
        }
    }
}
