package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

import java.util.List;

/**
 * Package names of known games.
 */
public class GameListModel extends BaseModel {

    public boolean success;
    public List<String> data;
}
