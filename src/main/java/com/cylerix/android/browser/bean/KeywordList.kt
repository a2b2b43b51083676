/*
 * Local model wrapping a nullable, mutable list of keyword strings.
 */
package com.cylerix.android.browser.bean

import com.pelrivik.android.base.BaseLocalModel
import java.util.ArrayList

data class KeywordList(var list: ArrayList<String>?) : BaseLocalModel()
