/*
 * Shows the bookmarks stored in preferences under the "bookmark" key, and either hands a tapped
 * bookmark's URL back to the caller or, in edit mode, lets the user check entries and delete them.
 * Edit mode has no flag of its own: the ll_edt bar's visibility is the state, where GONE means
 * browsing and anything else means editing, and onItemClick and onRightClick both branch on it.
 * Each Bookmark's isCheck marks selection, and updateDeleteButton enables tv_del only while at
 * least one item is checked. setupViews must create the adapter before initData and initListeners,
 * because both reach it through adapter?. and do nothing while it is null.
 */
package com.cylerix.android.browser.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.util.NoChangeItemAnimator
import app.util.ScreenUtils
import app.util2.ClickUtils
import app.util2.EmptyUtils
import app.util2.PreferenceHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.browser.R
import com.cylerix.android.browser.adapter.BookmarkAdapter
import com.cylerix.android.browser.bean.Bookmark
import com.cylerix.android.browser.bean.BookmarkList
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_bookmark.*

class BookmarkActivity : BaseActivity(), View.OnClickListener {
  // Stays null until setupViews, so every use goes through a safe call.
  var adapter: BookmarkAdapter? = null
  override fun getLayoutId(): Int {
    return R.layout.activity_bookmark
  }

  override fun initData() {
    // May be null when nothing is stored; a null or empty list shows the empty view and hides the
    // right title button.
    val bookmarkList = PreferenceHelper.getInstance().getObject("bookmark", BookmarkList::class.java)
    if (EmptyUtils.isNotEmpty(bookmarkList?.list)) {
      emptyview?.visibility = View.GONE
      titleBar?.setPageRightBtn(this, -1, R.string.PrivateBrowser_PrivacyMark_edit)
      adapter?.setNewData(bookmarkList?.list)
    } else {
      titleBar?.setPageRightGone()
      emptyview?.visibility = View.VISIBLE
    }
  }

  override fun initListeners() {
    tv_del?.setOnClickListener(this)
    tv_cancel?.setOnClickListener(this)
    adapter?.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
  }

  private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // Repeated taps that arrive too quickly are dropped before any state changes.
    if (ClickUtils.isFastClick()) return
    if (this.adapter != null) {
      val bookmark = this.adapter?.getItem(position) as? Bookmark
      if (bookmark != null) {
        // While the edit bar is GONE, a tap returns the URL as the "bookmark" extra with RESULT_OK
        // and closes the screen; otherwise it toggles isCheck.
        if (ll_edt != null && ll_edt?.visibility == View.GONE) {
          reportEvent("Browser_Bookmark_Item_Click")
          val intent = Intent()
          intent.putExtra("bookmark", bookmark.url)
          setResult(Activity.RESULT_OK, intent)
          finish()
        } else {
          // A null isCheck counts as false, so the first tap on an unmarked item checks it.
          bookmark.isCheck = !(bookmark.isCheck ?: false)
          this.adapter?.notifyItemChanged(position)
          updateDeleteButton()
        }
      }
    }
  }

  // If the adapter or its data is null, checkedItems stays null and tv_del is disabled.
  fun updateDeleteButton() {
    var checkedItems : ArrayList<Any>? = null
    if (adapter != null && adapter?.data != null) {
      checkedItems = arrayListOf()
      for (o in adapter?.data!!) {
        if (o.isCheck == true) checkedItems.add(o)
      }
    }
    tv_del?.isEnabled = !checkedItems.isNullOrEmpty()
  }

  // Slides the bar down 85dp while fading it out over 200 ms, and sets GONE only in
  // onAnimationEnd; during those 200 ms the bar is still VISIBLE, so taps are still handled as
  // edit mode.
  fun hideEditBar() {
    ll_edt?.visibility = View.VISIBLE
    ll_edt?.alpha = 1f
    val translationHolder = PropertyValuesHolder.ofFloat("translationY", 0f, ScreenUtils.dp2px(85f).toFloat())
    val alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
    val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ll_edt, translationHolder, alphaHolder)
    objectAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        ll_edt?.visibility = View.GONE
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }
    })
    objectAnimator.interpolator = LinearInterpolator()
    objectAnimator.duration = 200
    objectAnimator.start()
  }

  // Makes the bar VISIBLE at once, so edit-mode taps apply immediately, then slides it up from
  // 80dp while fading it in.
  fun showEditBar() {
    ll_edt?.visibility = View.VISIBLE
    ll_edt?.alpha = 0f
    val translationHolder = PropertyValuesHolder.ofFloat("translationY", ScreenUtils.dp2px(80f).toFloat(), 0f)
    val alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
    val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ll_edt, translationHolder, alphaHolder)
    objectAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        ll_edt?.visibility = View.VISIBLE
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }
    })
    objectAnimator.interpolator = LinearInterpolator()
    objectAnimator.duration = 200
    objectAnimator.start()
  }

  override fun setupViews(savedInstanceState: Bundle?) {
    reportEvent("Browser_Bookmark_Show")
    setDefaultBackground()
    statusBarView?.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_browser_main))
    titleBar?.setBarBackgroundColor(ContextCompat.getColor(this, R.color.bg_browser_main))
    titleBar?.setSubPageTitle(getString(R.string.PrivateBrowser_PrivacyMark))
    adapter = BookmarkAdapter()
    recyclerview?.adapter = adapter
    recyclerview?.layoutManager = LinearLayoutManager(this)
    recyclerview?.itemAnimator = NoChangeItemAnimator()
  }

  override fun onClick(v: View?) {
    if (ClickUtils.isFastClick()) return
    when (v?.id) {
      R.id.tv_del -> {
        reportEvent("Browser_Bookmark_Delete_Click")
        // This is the same scan as updateDeleteButton, but typed as Bookmark so the items can be
        // removed.
        var checkedItems : ArrayList<Bookmark>? = null
        if (adapter != null && adapter?.data != null) {
          checkedItems = arrayListOf()
          for (o in adapter?.data!!) {
            if (o.isCheck == true) checkedItems.add(o)
          }
        }
        if (!checkedItems.isNullOrEmpty()) {
          val bookmarkList = PreferenceHelper.getInstance().getObject("bookmark", BookmarkList::class.java)
          // Compares counts: 3 checked out of 3 shown takes the clear-all branch, while 2 out of 3
          // removes only those 2.
          val isSelectAll = checkedItems!!.size == adapter?.data?.size
          if (isSelectAll) {
            // Storing null clears the saved list, so the next initData shows the empty view.
            PreferenceHelper.getInstance().putObject("bookmark", null as Any?)
            titleBar?.setPageRightGone()
            emptyview?.visibility = View.VISIBLE
            adapter?.data?.clear()
            adapter?.isEditMode = false
            hideEditBar()
          } else {
            // The stored list drops every entry with a matching URL, while the adapter drops the
            // exact object.
            for (bookmark in checkedItems) {
              // The saved copy is unchecked, so it is matched by URL, as the menu matches bookmarks.
              bookmarkList?.list?.removeAll { it.url == bookmark.url }
              adapter?.data?.remove(bookmark)
            }
            // If nothing was stored, bookmarkList is null and null is written back.
            PreferenceHelper.getInstance().putObject("bookmark", bookmarkList)
          }
          // Runs after both branches so the list redraws once.
          adapter?.notifyDataSetChanged()
        }
      }
      // Restores the right button to edit, or hides it if no items remain, then leaves edit mode
      // with the bar animating out.
      R.id.tv_cancel-> {
        if (EmptyUtils.isNotEmpty(adapter?.data)) {
          emptyview?.visibility = View.GONE
          titleBar?.setPageRightBtn(this, -1, R.string.PrivateBrowser_PrivacyMark_edit)
        } else {
          titleBar?.setPageRightGone()
          emptyview?.visibility = View.VISIBLE
        }
        adapter?.isEditMode = false
        hideEditBar()
      }
    }
  }

  // Right title button: enters edit mode, or toggles select all while editing
  override fun onRightClick() {
    // A hidden bar means browsing, so this tap enters edit mode and relabels the button as select
    // all.
    if (ll_edt != null && ll_edt?.visibility == View.GONE) {
      reportEvent("Browser_Bookmark_Edit_Click")
      titleBar?.setPageRightBtn(this, -1, R.string.Photooptimization_Select_All)
      showEditBar()
      adapter?.isEditMode = true
    } else {
      // The button's label holds the toggle state: if it reads select all, every item gets checked
      // and the label becomes cancel all; otherwise every item is unchecked and the label returns
      // to select all.
      val titleString = titleBar?.pageRight?.text?.toString()
      val isSelectAll = getString(R.string.Photooptimization_Select_All) == titleString
      titleBar?.setPageRightBtn(this, -1, if (isSelectAll) R.string.Traceless_cancel_all else R.string.Photooptimization_Select_All)

      if (adapter != null && adapter?.data != null) {
        for (o in adapter?.data!!) {
          o.isCheck = isSelectAll
        }
      }
      adapter?.notifyDataSetChanged()
      // After select all, tv_del becomes enabled only if the list has at least one item.
      updateDeleteButton()
    }
  }

  // No intent extras are read when the screen opens.
  override fun initExtras() {
  }
}
