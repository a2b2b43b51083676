package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionListModel extends BaseModel {

    public List<SubscriptionModel> data = new ArrayList<>();
}
