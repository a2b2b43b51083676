/*
 * RelativeLayout that inflates view_common_ad_container into itself and keeps its layout_ad child
 * so callers can fill it through getLayoutAd.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.honor.myclear.mysjql.R

class CommonAdContainerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var adLayout: RelativeLayout? = null

    init {
        initView()
    }

    private fun initView() {
        try {
            LayoutInflater.from(context).inflate(R.layout.view_common_ad_container, this)
            adLayout = findViewById(R.id.layout_ad)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun getLayoutAd(): RelativeLayout? {
        return adLayout
    }
}
