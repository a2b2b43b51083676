package com.cylerix.android.browser.net.model;

import com.pelrivik.android.base.BaseModel;

/**
 * One navigation site of the browser home: its name, icon and address.
 */
public class BroswerNavigations extends BaseModel {
    public String name;
    public String icon_url;
    public String url;
}
