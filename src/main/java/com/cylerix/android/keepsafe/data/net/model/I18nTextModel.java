package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

import java.util.Map;

/**
 * Server texts by key.
 */
public class I18nTextModel extends BaseModel {

    public boolean success;
    public Map<String, String> data;
}
