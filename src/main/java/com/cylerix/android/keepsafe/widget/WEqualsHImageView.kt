package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Square image view: the height always follows the measured width.
 */
class WEqualsHImageView : ImageView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for the height makes the height measure exactly like the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
