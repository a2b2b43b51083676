/*
 * Shows the browser's overflow menu. Each tap is reported to EventTracker and then to a
 * MenuListener, and the dialog closes itself. Callers set it up with setBehaviorType,
 * setNextEnabled, setBookmark and setListener before showing it. onCreate may then replace the
 * behavior type from its arguments, and initView reads these fields to enable buttons. The
 * bookmark button toggles the current page in a BookmarkList stored in PrefsManager under
 * "bookmark". The read, the optional page fetch and the write run on an io thread, and the label
 * or toast update runs back on the main thread.
 */
package app.browser.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.event2.EventTracker
import app.battery.BatteryManager2
import app.browser.util.BrowserUtils
import app.browser.util.IconUtils
import app.browser.util.UrlUtils
import app.ui.base.BaseDialogFragment
import app.util2.ClickUtils
import app.util2.EmptyUtils
import app.util2.PrefsManager
import app.util2.ToastUtils
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.browser.R
import com.cylerix.android.browser.bean.AddOrRemove
import com.cylerix.android.browser.bean.Bookmark
import com.cylerix.android.browser.bean.BookmarkList
import com.pelrivik.android.base.utils.L
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jsoup.Jsoup
import java.net.URL

class MenuDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Sent as the property of every tracked click. The value "HOME" also disables the Home button
     * and, by default, the Next button.
     */
    private var behaviorType: String = "HOME"
    private var bookmarkUrl = ""
    private var bookmarkTitle = ""
    private var listener: MenuListener? = null
    /**
     * Null means no explicit choice was made, so initView derives the value from behaviorType.
     */
    private var nextEnabled: Boolean? = null

    fun setNextEnabled(enabled: Boolean) {
        nextEnabled = enabled
    }

    fun setBehaviorType(type: String) {
        behaviorType = type
    }

    override fun getLayoutId(): Int = R.layout.dialog_menu

    override fun initView(view: View) {
        // Example: behaviorType "HOME" with no setNextEnabled call gives false, so Next is
        // disabled; any other type gives true. The derived value is stored back so later reads see
        // the same choice.
        val enabled = nextEnabled ?: ("HOME" != behaviorType)
        nextEnabled = enabled
        this.view?.findViewById<TextView>(R.id.tv_next)?.isEnabled = enabled
        this.view?.findViewById<TextView>(R.id.tv_home)?.isEnabled = "HOME" != behaviorType
        // Needs setBookmark to have been called before the view is built; otherwise bookmarkUrl is
        // empty and the bookmark button is disabled.
        refreshBookmarkState()
    }

    override fun initAfterLayout() {
        setView(view?.findViewById<View>(R.id.cl_menu_dialog))
    }

    override fun initData() {

    }

    override fun initListeners() {
        view?.findViewById<TextView>(R.id.tv_next)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_home)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_add_bookmark)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_0)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_1)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_2)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_3)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_4)?.setOnClickListener(this)
        view?.findViewById<ConstraintLayout>(R.id.cl_menu_dialog)?.setOnClickListener(this)
    }

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean = false

    override fun onClick(v: View?) {
        // Drops the tap entirely, including tracking and dismissal, when ClickUtils reports it as
        // a fast repeat.
        if (ClickUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.tv_next -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Next_Click", behaviorType)
                listener?.onNext()
                dismiss()
            }

            R.id.tv_home -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Home_Click", behaviorType)
                listener?.onHome()
                dismiss()
            }

            R.id.tv_add_bookmark -> {
                // The dialog is dismissed straight after this; the toggle keeps running on its own
                // thread and reports its result through a toast.
                if (EmptyUtils.isNotEmpty(bookmarkUrl)) {
                    toggleBookmark()
                } else {
                    view?.findViewById<TextView>(R.id.tv_add_bookmark)?.isEnabled = false
                }
                dismiss()
            }

            R.id.tv_0 -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Bookmarks_Click", behaviorType)
                listener?.onBookmarks()
                dismiss()
            }

            R.id.tv_1 -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_AddShortCut_Click", behaviorType)
                if (BrowserUtils.addShortcut(context)) {
                    ToastUtils.showLongToastRes(R.string.GameAcceleration_ShortCut_Ok)
                } else {
                    ToastUtils.showLongToastRes(R.string.GameAcceleration_ShortCut_No)
                }
                dismiss()
            }

            R.id.tv_2 -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Settings_Click", behaviorType)
                listener?.onSettings()
                dismiss()
            }

            R.id.tv_3 -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Feedback_Click", behaviorType)
                // Skipped when the fragment has no context, but the dialog is still dismissed.
                context?.let {
                    BatteryManager2.getInstance().statusProvider?.register(it)
                }
                dismiss()
            }

            R.id.tv_4 -> {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Quit_Click", behaviorType)
                listener?.onQuit()
                dismiss()
            }

            // A tap on the root layout, outside the menu items, just closes the dialog.
            R.id.cl_menu_dialog -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, this overwrites any earlier setBehaviorType value, and it
            // resets to "HOME" if the key is absent.
            behaviorType = it.getString("type_sub_behavior_id", "HOME")
        }
    }

    /**
     * 切换书签（添加或删除）
     */
    private fun toggleBookmark() {
        // Runs on Schedulers.io because the add path may fetch the page over the network.
        val result = Observable.create(ObservableOnSubscribe<AddOrRemove> { emitter ->
            val bookmarkList = PrefsManager.getInstance().get("bookmark", BookmarkList::class.java)
            // Matches the URL by exact string. The result is -1 when nothing is stored, the list
            // is null or no entry matches, and -1 selects the add branch.
            val index = bookmarkList?.list?.indexOfFirst { it.url == bookmarkUrl } ?: -1
            var isSuccess = false
            if (-1 != index) {
                EventTracker.trackEventAndPropertyDelayed("Browser_Menu_bookmark_Remove_Click", behaviorType)
                // removeAt returns the removed element, so success means a non-null entry was
                // taken out; only then is the shortened list written back.
                isSuccess = bookmarkList?.list?.removeAt(index) != null
                if (isSuccess) {
                    PrefsManager.getInstance().put("bookmark", bookmarkList)
                }
            } else {
                val bookmark: Bookmark
                try {
                    EventTracker.trackEventAndPropertyDelayed("Browser_Menu_bookmark_Add_Click", behaviorType)
                    var iconUrl = IconUtils.getIconUrl(bookmarkUrl)
                    // No known icon: fall back to the first image of the page
                    if (EmptyUtils.isEmpty(iconUrl)) {
                        // Downloads and parses the page with a 5000 ms timeout. A failure throws
                        // into the catch below and reports the add as failed.
                        val doc = Jsoup.parse(URL(bookmarkUrl), 5000)
                        val imgs = doc.getElementsByTag("img")
                        if (imgs.size > 0) {
                            val pic = imgs[0]
                            // "abs:src" makes Jsoup resolve the image source against the page URL;
                            // the value stays empty when the first image has no src.
                            iconUrl = pic.attr("abs:src")
                        }
                    }
                    L.d("imgs:iconUrl:$iconUrl")

                    // Example: with an empty title, the label is the host extracted from
                    // bookmarkUrl, passed through UrlUtils.formatTitle.
                    val title = if (EmptyUtils.isEmpty(bookmarkTitle)) UrlUtils.formatTitle(UrlUtils.extractHost(bookmarkUrl)) else bookmarkTitle
                    bookmark = Bookmark(title, bookmarkUrl, iconUrl)
                    val list = bookmarkList?.list
                    if (list != null) {
                        // Inserting at index 0 keeps the newest bookmark first.
                        list.add(0, bookmark)
                        PrefsManager.getInstance().put("bookmark", BookmarkList(list))
                        isSuccess = true
                    }
                    // Reached when no list was stored yet, so a new list is started with just this
                    // bookmark.
                    if (isSuccess.not()) {
                        val bookmarks = ArrayList<Bookmark>()
                        bookmarks.add(0, bookmark)
                        PrefsManager
                                .getInstance()
                                .put("bookmark", BookmarkList(bookmarks))
                        isSuccess = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    isSuccess = false
                }

            }

            // isAdd is true when the URL was absent at the start, so the toast reflects the
            // attempted action even when it failed.
            emitter.onNext(AddOrRemove(-1 == index, isSuccess))
        })
        // Bound to the host activity's lifecycle rather than the dialog's, and delivered on the
        // main thread, where the toast is shown.
        result.compose<AddOrRemove>((activity as BaseActivity).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    showBookmarkResult(it)
                }, Consumer { logBookmarkError(it) })
    }

    /**
     * 刷新书签状态
     */
    private fun refreshBookmarkState() {
        if (EmptyUtils.isNotEmpty(bookmarkUrl)) {
            val isBookmarkObservable = Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
                val index = findBookmarkIndex(bookmarkUrl)
                emitter.onNext(-1 != index)
            })
            // Falls back to an unbound stream when the fragment is not attached to an activity.
            val boundObservable = (activity as BaseActivity?)?.let { isBookmarkObservable.compose<Boolean>(it.bindToLifecycle()) } ?: isBookmarkObservable
            boundObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        updateBookmarkText(it)
                    }, Consumer { logCheckError(it) })
        } else {
            view?.findViewById<TextView>(R.id.tv_add_bookmark)?.isEnabled = false
        }
    }

    /**
     * 显示书签操作结果
     */
    private fun showBookmarkResult(data: AddOrRemove?) {
        // A null result takes the removal branch. Since isSuccess is then not true, it shows the
        // cancel-failed message.
        if (data?.isAdd == true) {
            ToastUtils.showLongToastRes(if (data.isSuccess == true) R.string.Traceless_addbookbar_success else R.string.Traceless_addbookbar_fail)
        } else {
            ToastUtils.showLongToastRes(if (data?.isSuccess == true) R.string.Traceless_cancelbookbar_success else R.string.Traceless_cancelbookbar_fail)
        }
    }

    /**
     * 记录书签操作错误日志
     */
    private fun logBookmarkError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * 记录检查书签状态错误日志
     */
    private fun logCheckError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * 更新书签按钮文本
     */
    private fun updateBookmarkText(isHaveBookmark: Boolean) {
        // Re-enables the button that refreshBookmarkState may have disabled, then picks the remove
        // label or the add label.
        view?.findViewById<TextView>(R.id.tv_add_bookmark)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tv_add_bookmark)?.setText(
                if (isHaveBookmark) {
                    R.string.Traceless_cancelbookbar
                } else {
                    R.string.PrivateBrowser_Home_More_Mark
                }
        )
    }

    fun setBookmark(url: String, title: String?) {
        bookmarkUrl = url
        // An empty title makes the add path derive one from the URL's host.
        bookmarkTitle = title ?: ""
    }

    fun setListener(listener: MenuListener?): MenuDialog {
        this.listener = listener
        // Returns this so calls can be chained.
        return this
    }

    /**
     * 查找书签索引
     */
    private fun findBookmarkIndex(url: String): Int {
        val bookmarkList = PrefsManager.getInstance().get("bookmark", BookmarkList::class.java)
        // Returns -1 both when no list is stored and when no entry has this URL.
        return bookmarkList?.list?.indexOfFirst { it.url == url } ?: -1
    }

    interface MenuListener {
        fun onNext()
        fun onHome()
        fun onBookmarks()
        fun onSettings()
        fun onQuit()
    }
}
