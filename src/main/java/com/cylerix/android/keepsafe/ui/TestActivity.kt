/*
 * A screen built from activity_test_layout that wires its two buttons to click handlers with empty
 * bodies. Every BaseActivity init hook here is also empty.
 */
package com.cylerix.android.keepsafe.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

class TestActivity : BaseActivity() {
    override fun initExtras() {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    /**
     * The layout comes from the com.honor.myclear.mysjql R class, while the button ids below come
     * from keepsafe's R.id.
     */
    override fun getLayoutId(): Int = R.layout.activity_test_layout

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<Button>(id.btn1).setOnClickListener {
            onBtn1Click(it)
        }
        findViewById<Button>(id.btn2).setOnClickListener {
            onBtn2Click(it)
        }
    }

    fun onBtn1Click(view: View) {

    }

    fun onBtn2Click(view: View) {

    }
}
