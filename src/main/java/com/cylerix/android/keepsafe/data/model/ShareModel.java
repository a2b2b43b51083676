package com.cylerix.android.keepsafe.data.model;

import com.pelrivik.android.base.BaseLocalModel;

/**
 * What the share action sends: a title, a text, a link and an image url.
 */
public class ShareModel extends BaseLocalModel {

    public String title;
    public String content;
    public String url;
    public String image;
}
