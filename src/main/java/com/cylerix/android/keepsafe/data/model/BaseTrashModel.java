package com.cylerix.android.keepsafe.data.model;

import com.pelrivik.android.base.BaseModel;

/**
 * Common base of the rows of the junk list, groups and children alike.
 */
public class BaseTrashModel extends BaseModel {
}
