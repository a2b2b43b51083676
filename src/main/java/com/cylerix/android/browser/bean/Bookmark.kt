/*
 * Local model for a bookmark; isCheck marks selection and defaults to false.
 */
package com.cylerix.android.browser.bean

import com.pelrivik.android.base.BaseLocalModel

data class Bookmark(var title: String?, var url: String?, var icon: String?, var isCheck: Boolean? = false) : BaseLocalModel()
