/*
 * Shows the Provider acceleration screen: it supplies its layout and only sets the default
 * background in setupViews, while the extras, listener and data hooks do nothing.
 */
package com.cylerix.android.keepsafe.ui.accelerate

import android.os.Bundle
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

/**
 * 内容：Provider加速
 *
 */
class AccelerateProviderActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_accelerate_provider

    override fun initExtras() {

    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
    }
}
