/*
 * Local model wrapping a nullable, mutable list of bookmarks.
 */
package com.cylerix.android.browser.bean

import com.pelrivik.android.base.BaseLocalModel
import java.util.ArrayList

data class BookmarkList(var list: ArrayList<Bookmark>?) : BaseLocalModel()
