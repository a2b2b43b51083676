package com.cylerix.android.browser.net.model;

import com.pelrivik.android.base.net.model.ResponseModel;

import java.util.List;

/**
 * Reply of /browser/navigations.
 */
public class BrowserNavigationsModel extends ResponseModel<List<BroswerNavigations>> {
    public boolean success;
}
