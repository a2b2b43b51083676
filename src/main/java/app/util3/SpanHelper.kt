/*
 * Puts a ClickableColorSpan on every literal occurrence of clickText. Pattern.quote keeps regex
 * characters literal, and each match gets its own span sharing position and listener.
 */
@file:JvmName("SpanHelper")

package app.util3

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import java.util.regex.Pattern

fun SpannableString.setClickSpan(clickText: String, position: Int, listener: View.OnClickListener?) {
    val p = Pattern.compile(Pattern.quote(clickText))
    val m = p.matcher(this)
    while (m.find()) {
        val start = m.start()
        val end = m.end()
        this.setSpan(ClickableColorSpan(position, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
