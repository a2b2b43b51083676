package com.cylerix.android.browser.net.model;

import com.pelrivik.android.base.BaseModel;

/**
 * One hot search word of the top list.
 */
public class BroswerGetHotwords extends BaseModel {
    public String keyword;
}
