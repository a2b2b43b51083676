/*
 * Pairs an app's name, icon and package with a Long flow value, a dayOrMonth label and an Int
 * type.
 */
package com.cylerix.android.keepsafe.data

import android.graphics.drawable.Drawable
import com.pelrivik.android.base.BaseLocalModel

data class FlowAppInfo(var name: String, var icon: Drawable, var flow: Long, var packageName: String, var dayOrMonth: String, var type: Int) : BaseLocalModel()
