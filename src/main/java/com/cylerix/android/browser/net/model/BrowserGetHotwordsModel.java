package com.cylerix.android.browser.net.model;

import com.pelrivik.android.base.net.model.ResponseModel;

import java.util.List;

/**
 * Reply of /browser/getHotwords.
 */
public class BrowserGetHotwordsModel extends ResponseModel<List<BroswerGetHotwords>> {
    public boolean success;
}
