/*
 * Shows the user's ignored security items and lets them restore one by tapping it, or all of them
 * through the title bar's right button. loadData fetches the items from IgnoredItemsProvider
 * inside an Observable, passes the result through the RxSchedulers transformer, and hands it to
 * showIgnoreList. showIgnoreList fills ignoreList and attaches the adapter. Every removal path
 * takes the item out of ignoreList, notifies the adapter, and resets the item's ignore time under
 * the key from getIgnoreTimeKey.
 */
package com.cylerix.android.keepsafe.ui.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.model.IgnoredItemsProvider
import app.widget.base.view.titlebar.listener.TitleBarListener
import app.permission.ui.SecurityAdapter2
import app.util3.RxSchedulers
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.Security
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.widget.EmptyRecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

open class IgnoreListActivity : BaseActivity() {


    /**
     * The list the adapter is built with; showIgnoreList refills it in place and the click
     * handlers remove from it, each followed by notifyDataSetChanged.
     */
    val ignoreList = ArrayList<Security>()
    val adapter by lazy {
        SecurityAdapter2(this, ignoreList)
    }

    override fun getLayoutId(): Int {
        return com.honor.myclear.mysjql.R.layout.activity_ignore_list
    }

    override fun initData() {
        setDefaultBackground()
        titleBar.setSubPageTitle(com.honor.myclear.mysjql.R.string.more_txt_ignorelist)
        titleBar.setTitleBar(object : TitleBarListener {
            override fun onBackClick() {
                finish()
            }

            override fun onSelectChanged(isChecked: Boolean) {}

            override fun onRight2Click() {}

            override fun onTitleClick() {}

            override fun onRightCustomClick() {}

            // The adapter is notified once, after every item has been removed and reset.
            override fun onRightClick() {
                // Iterate over a copy, items are removed from the list inside the loop
                ArrayList(ignoreList).forEach {
                    ignoreList.remove(it)
                    IgnoredItemsProvider.resetIgnoreTime(getIgnoreTimeKey(it))
                }
                adapter.notifyDataSetChanged()
            }
        })
        titleBar.setPageRightBtn(this, -1, com.honor.myclear.mysjql.R.string.more_txt_removeall)
        loadData()
    }

    override fun initListeners() {
        adapter.setClickListener(object : SecurityAdapter2.SecurityClickListener {
            override fun onSecurityClick(security: Security) {

                val key = getIgnoreTimeKey(security)
                ignoreList.remove(security)
                adapter.notifyDataSetChanged()
                IgnoredItemsProvider.resetIgnoreTime(key)
            }
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    override fun initExtras() {

    }

    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle, so a result arriving
     * after teardown is not shown.
     */
    fun loadData() {
        Observable.create<List<Security>> { emitter ->
            queryIgnoreList(this, emitter)
        }
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioToMainSingle<List<Security>>())
                .subscribe {
                    showIgnoreList(this, it)
                }
    }

    /**
     * Emits exactly one list, then completes.
     */
    private fun queryIgnoreList(activity: IgnoreListActivity, emitter: ObservableEmitter<List<Security>>) {
        emitter.onNext(IgnoredItemsProvider.getIgnoredItems(activity))
        emitter.onComplete()
    }

    /**
     * Clears and refills rather than replacing ignoreList, so the adapter keeps working on the
     * same list; the adapter is attached only here, once the first load arrives.
     */
    private fun showIgnoreList(activity: IgnoreListActivity, securityList: List<Security>) {
        activity.ignoreList.clear()
        activity.ignoreList.addAll(securityList)
        activity.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView).adapter = activity.adapter
        activity.adapter.notifyDataSetChanged()
    }

    // Maps a security item's type to the key under which its ignore time is stored
    fun getIgnoreTimeKey(security: Security?): String {
        // A null security gives a null type and falls to else, as does any unlisted type; type 9,
        // for example, maps to ACCESS_IGNORE_TIME.
        return when (security?.type) {
            0 -> "root_ignore_time"
            1 -> "adb_ignore_time"
            10 -> "APP_IGNORE_TIME"
            9 -> "ACCESS_IGNORE_TIME"
            -1 -> "time_ignore_time"
            10001 -> "VIRUS_ignore_time"
            else -> ""
        }
    }
}
