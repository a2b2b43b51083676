/*
 * Text view whose typeface setter always substitutes the Rubik regular font from the app assets.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RubikTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * The passed typeface is ignored, and the font file is loaded again on every call.
     */
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(Typeface.createFromAsset(context.assets, "fonts/TypoPRO-Rubik-Regular.ttf"))
    }
}
