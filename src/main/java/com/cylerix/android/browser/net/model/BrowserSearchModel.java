package com.cylerix.android.browser.net.model;

import com.pelrivik.android.base.BaseModel;

/**
 * Body of /browser/search: what was searched and how.
 */
public class BrowserSearchModel extends BaseModel {
    public String search_type;
    public String keyword;
}
