/*
 * Runs a feedback form that collects free text, a required email, checked topic labels and up to
 * three photos, then sends them with device details through SafeWebApiClient. Photos chosen
 * through TakePhoto arrive in takeSuccess, which keeps chooseFiles (the files) and photoItems (the
 * grid entries, plus a trailing add slot while there is room) index-aligned, and ImageAdapter
 * shows and deletes them. With no photos, submit sends the model at once. Otherwise each file is
 * uploaded, and when the count of returned URLs matches chooseFiles an ItemUtils event is posted
 * over EventBus; onUploadEvent receives it on the main thread and sends the model with those URLs.
 * refreshPhotoViews needs imageAdapter, so setupViews must run before initData.
 */
package com.cylerix.android.keepsafe.ui.setting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.cylerix.android.keepsafe.data.net.model.FeedbackModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.model.InvokeParam
import com.jph.takephoto.model.TContextWrap
import com.jph.takephoto.model.TResult
import com.jph.takephoto.permission.InvokeListener
import com.jph.takephoto.permission.PermissionManager
import com.jph.takephoto.permission.TakePhotoInvocationHandler
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper

import app.util2.PhotoHelper
import app.dimens.DensityUtils
import app.util2.ImageLoadUtils
import app.util2.NetworkUtils
import app.util2.RegexUtils
import app.clean.model.SafeWebApiClient
import image.items.EmptyItem
import image.items.ImageItem
import image.items.BaseItem
import image.items.ItemUtils
import app.util3.ToastUtils
import app.util3.EventBusUtils
import app.network.upload.FileTokenApi as UploadConfig
import app.network.upload.UploadManager
import list.decor.SpaceItemDecoration
import app.util.ScreenUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_feedback.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements InvokeListener so the TakePhoto proxy built in initData can ask this activity for
 * permission checks, and TakeResultListener to receive picked or cancelled images.
 */
@SuppressLint("SetTextI18n")
class FeedbackActivity : BaseActivity(), InvokeListener, TakePhoto.TakeResultListener {

    // 拍照的插件
    private lateinit var takePhoto: TakePhoto
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Serves both as the grid column count and as the photo cap; the add slot is not re-added once
     * photoItems reaches this size.
     */
    private val maxPhotos = 3
    /**
     * Grid entries handed to ImageAdapter: an ImageItem per chosen photo, followed by an EmptyItem
     * add slot while fewer than maxPhotos photos exist.
     */
    private val photoItems: ArrayList<BaseItem> = ArrayList()
    /**
     * Compressed image files, where index i matches photoItems index i; its size is the number of
     * uploads that must finish before submission.
     */
    private var chooseFiles = ArrayList<File>()
    /**
     * Labels of the checked topic boxes, added on check and removed on uncheck.
     */
    private val questions = ArrayList<String>()
    /**
     * Built on the first back press that needs confirmation, then reused.
     */
    private var backConfirmDialog: CommonDialog? = null
    // 最终上传的图片地址
    private val uploadedImages = ArrayList<String>()
    /**
     * Gap in pixels between grid cells, used by the item decoration and by the grid height
     * calculation.
     */
    private var gridSpace = 0
    // 当前点击的位置，选中图片之后使用
    private var clickedPosition: Int = 0

    override fun setupViews(savedInstanceState: Bundle?) {
        // Registration is needed for onUploadEvent to receive the event that follows the photo
        // uploads; it is undone in onDestroy.
        EventBusUtils.registerSafely(this)
        gridSpace = resources.getDimensionPixelOffset(R.dimen.space_feedback_grid)
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.Sidebar_Feedback)
        imageAdapter =
            ImageAdapter(this, photoItems)
        rvImage.layoutManager = GridLayoutManager(this, maxPhotos)
        rvImage.adapter = imageAdapter
        rvImage.addItemDecoration(SpaceItemDecoration(gridSpace, maxPhotos))
        // Makes the grid as tall as one cell is wide, so one row of square cells fits: with a
        // 1080px screen, gridSpace 12 and 36dp = 108px, the height is (1080 - 12*4 - 108) / 3 =
        // 308px.
        rvImage.layoutParams = LinearLayout.LayoutParams(
            rvImage.layoutParams.width,
            (ScreenUtils.getScreenWidth() - gridSpace * (maxPhotos + 1) - ScreenUtils.dp2px(36f)) / maxPhotos
        )
        initExtraViews()
        initUploadService()
    }

    fun initExtraViews() {

    }

    /**
     * Sets the upload endpoint and header provider; this must happen before the first uploadImage
     * call.
     */
    fun initUploadService() {
        UploadManager.getInstance().init(this, "https://upload.example")
        UploadManager.setHeaderProvider(UploadKeyFilter())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initData() {
        // Wraps TakePhotoImpl in an invocation handler so that calls on takePhoto go through
        // invoke() for a permission check first.
        takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        // 需要添加一个添加图片的item
        photoItems.add(EmptyItem())
        // Shows the initial add slot and a photo count of 0.
        refreshPhotoViews()
    }

    override fun initExtras() {

    }

    override fun initListeners() {
        // Shows the character count of the content; onBackPressed reads this label to decide
        // whether to ask before leaving.
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val number = s.toString().length
                tvQuestionNum.text = number.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Stores the tapped grid index, so takeSuccess knows which slot the picked image replaces
        // or fills.
        imageAdapter.setOnItemClickListener { _, _, position ->
            clickedPosition = position
            // When permission is missing the picker is not opened after the request; the user has
            // to tap again.
            if (hasStoragePermission()) {
                PhotoHelper.getInstance().startTakePhoto(takePhoto, 0)
            } else {
                requestPermission()
            }
        }
        // Mirrors focus into the selected state of the view.
        etContent.setOnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus
        }
        etEmailInput.setOnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus
        }
        btnCommit.setOnClickListener {
            reportEvent("More_Feedback_Submit")
            submitFeedbackForm()
        }
        // Each checkbox adds or removes its own label; the listener fires only when the checked
        // state changes, so a label is not added twice in a row.
        cbBoost.setOnCheckedChangeListener { _, isChecked ->
            val question = getString(R.string.Sidebar_Feedback_PhoneBoost)
            if (isChecked) {
                questions.add(question)
            } else {
                questions.remove(question)
            }
        }
        cbClean.setOnCheckedChangeListener { _, isChecked ->
            val question = getString(R.string.Sidebar_Feedback_JunkFiles)
            if (isChecked) {
                questions.add(question)
            } else {
                questions.remove(question)
            }
        }

        cbWhatsApp.setOnCheckedChangeListener { _, isChecked ->
            val question = getString(R.string.AppCleaning)
            if (isChecked) {
                questions.add(question)
            } else {
                questions.remove(question)
            }
        }
        cbSettle.setOnCheckedChangeListener { _, isChecked ->
            val question = getString(R.string.Arrangement)
            if (isChecked) {
                questions.add(question)
            } else {
                questions.remove(question)
            }
        }
        cbOthers.setOnCheckedChangeListener { _, isChecked ->
            val question = getString(R.string.CleanRecords_Content_Others)
            if (isChecked) {
                questions.add(question)
            } else {
                questions.remove(question)
            }
        }
    }

    /**
     * 判断是否有读写存储权限
     */
    private fun hasStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    private fun submitFeedbackForm() {
        // Clears URLs left from an earlier attempt, so the completion count in uploadImage starts
        // from zero.
        uploadedImages.clear()
        val content = etContent.text.toString().trim()
        val email = etEmailInput.text.toString().trim()
        // Checks in order: an empty email shows the "none" message, a malformed email shows the
        // "wrong" message, and otherwise the tip is hidden while keeping its layout space.
        if (TextUtils.isEmpty(email)) {
            tvEmailErrorTip.visibility = View.VISIBLE
            tvEmailErrorTip.text = getString(R.string.Sidebar_Feedback_UserEmailNone)
            return
        } else if (!RegexUtils.isEmail(email)) {
            tvEmailErrorTip.visibility = View.VISIBLE
            tvEmailErrorTip.text = getString(R.string.Sidebar_Feedback_UserEmailWrong)
            return
        } else {
            tvEmailErrorTip.visibility = View.INVISIBLE
        }
        // This check runs after email validation and before the button enters its loading state,
        // so the form stays editable when offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShortToastRes(R.string.network_error)
            return
        }
        // Makes the button unclickable until resetCommitButton runs on failure, which blocks
        // double submission.
        showCommitLoading()
        val feedback = FeedbackModel()
        feedback.content = content
        feedback.cpuModel = DensityUtils.getCpuModel()
        feedback.screen = DensityUtils.getScreenSize()
        feedback.dpi = DensityUtils.getDpi()
        feedback.ram = DensityUtils.getRam()
        feedback.questions = questions
        feedback.contact_info = email

        // On this path the model built above is not sent; onUploadEvent builds a fresh one from
        // the current field values after all uploads finish.
        if (chooseFiles.size > 0) {
            chooseFiles.forEach {
                val path = it.absolutePath
                uploadImage(path, feedback)
            }
        } else {
            submitFeedback(feedback)
        }
    }

    /**
     * Runs the request on the IO scheduler, delivers the result on the main thread, and ties the
     * subscription to the activity lifecycle through bindToLifecycle.
     */
    private fun submitFeedback(model: FeedbackModel) {
        try {
            SafeWebApiClient.getInstance()
                .sendFeedback(model)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onFeedbackSuccess(it) },
                    { onFeedbackFailure(it) }
                )
        } catch (e: Throwable) {
        }
    }

    /**
     * 上传单张图片，全部上传完成后发送通知提交反馈
     */
    private fun uploadImage(imagePath: String, model: FeedbackModel) {
        // Starts one upload per call; several calls for the same submission can run at once.
        UploadManager.getInstance()
            .upload("YOUR_UPLOAD_APP_KEY", imagePath, object : UploadManager.UploadListener {
                override fun onStart(uploadId: String) {

                }

                override fun onProgress(uploadId: String, percent: Long, total: Long) {
                }

                // Each completion appends its URL; with two files, the first completion leaves the
                // size at 1 (not 2), and the second makes it 2 == 2 and posts the event.
                override fun onComplete(uploadId: String, showUrl: String) {
                    // The cached upload token is cleared after each completion and each failure.
                    UploadManager.getInstance().setToken(null)
                    uploadedImages.add(showUrl)
                    if (uploadedImages.size == chooseFiles.size) EventBusUtils.sendEvent(ItemUtils())
                }

                // Restores the button so the user can submit again, which clears uploadedImages
                // and uploads every file anew.
                override fun onFailure(uploadId: String, error: String) {
                    resetCommitButton()
                    L.logWithTag(uploadId, error)
                    ToastUtils.showShortToast(error)
                    UploadManager.getInstance().setToken(null)
                }
            })
    }

    /**
     * Shows the success toast and closes the screen one second later.
     */
    private fun onFeedbackSuccess(model: ResponseModel<*>) {
        ToastUtils.showFeedbackSuccess(this)
        Handler().postDelayed({ closeActivity() }, 1000)
        L.log("反馈成功")
    }

    /**
     * Restores the submit button so the form can be sent again.
     */
    private fun onFeedbackFailure(e: Throwable) {
        e.printStackTrace()
        L.logWithTag(className, "反馈失败")
        resetCommitButton()
        ToastUtils.showFeedbackFailure(this)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * The count label uses chooseFiles rather than photoItems, since photoItems may include the
     * add slot.
     */
    private fun refreshPhotoViews() {
        imageAdapter.notifyDataSetChanged()
        tvPhotoNum.text = "${chooseFiles.size}"
    }

    /**
     * Loading look plus isClickable = false; resetCommitButton reverses all four changes.
     */
    private fun showCommitLoading() {
        btnCommit.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_button_loading))
        btnCommit.text = getString(R.string.commit_loading)
        btnCommit.setTextColor(ContextCompat.getColor(this, R.color.t2))
        btnCommit.isClickable = false
    }


    /**
     * 重设提交按钮状态
     */
    private fun resetCommitButton() {
        btnCommit.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_button_clean))
        btnCommit.text = getString(R.string.Sidebar_Feedback_Submit)
        btnCommit.setTextColor(ContextCompat.getColor(this, R.color.white))
        btnCommit.isClickable = true
    }

    /**
     * Passes the result to TakePhoto first, so it can call takeSuccess or takeFail; its exceptions
     * are printed so that super still runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            takePhoto.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Tapping an existing photo replaces it in place; tapping the add slot appends. Example: items
     * [A, B, Empty], files [a, b], tap 2: 2 files is not > 2, so file c is appended, Empty is
     * removed and C added, giving [A, B, C]; the size is 3, not < 3, so no add slot returns.
     */
    override fun takeSuccess(result: TResult?) {
        val path = result!!.getImage().getCompressPath()
        // Results without a compressed path are ignored, leaving the grid unchanged.
        if (!TextUtils.isEmpty(path)) {
            val file = File(path!!)
            if (chooseFiles.size > clickedPosition) {
                chooseFiles.removeAt(clickedPosition)
                chooseFiles.add(clickedPosition, file)
                photoItems.removeAt(clickedPosition)
                photoItems.add(clickedPosition, ImageItem(path))
            } else {
                chooseFiles.add(file)
                photoItems.removeAt(clickedPosition)
                photoItems.add(ImageItem(path))
            }
            if (photoItems.size < maxPhotos) {
                photoItems.add(EmptyItem())
            }
            refreshPhotoViews()
        }
    }

    override fun takeFail(result: TResult?, msg: String?) {

    }

    override fun takeCancel() {

    }

    /**
     * Returns PermissionManager's verdict for the method the TakePhoto proxy is about to run.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        return PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.getMethod())
    }

    /**
     * A counter of "0" means no content was typed, so the screen closes at once; otherwise a
     * confirmation dialog is shown, where confirm finishes and cancel does nothing.
     */
    override fun onBackPressed() {
        if (tvQuestionNum.text == "0") {
            super.onBackPressed()
        } else {
            if (backConfirmDialog == null) {
                backConfirmDialog = CommonDialog()
                backConfirmDialog?.setContentRes(R.string.Sidebar_Feedback_BackContent)
                    ?.setListener(object : CommonDialog.ButtonListener {
                        override fun onConfirm(id: Int?) {
                            finish()
                        }

                        override fun onCancel(id: Int?) {

                        }
                    })
            }
            // Skips showing the dialog while the activity is finishing.
            if (!isFinishing) backConfirmDialog?.show(supportFragmentManager, className)
        }
    }

    /**
     * Asks for the same two storage permissions that hasStoragePermission checks.
     */
    private fun requestPermission() {
        L.log("请求权限权限")
        PermissionsHelper.requestPermissions(
            this, this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    override fun onDestroy() {
        // Pairs with the registration in setupViews.
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Rebuilds the model from the current text and checkbox state, so edits made during the upload
     * are included, and attaches the collected image URLs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    // 接收所有图片上传好后的通知
    fun onUploadEvent(event: ItemUtils) {
        val content = etContent.text.toString().trim()
        val email = etEmailInput.text.toString().trim()
        val feedback = FeedbackModel()
        feedback.content = content
        feedback.cpuModel = DensityUtils.getCpuModel()
        feedback.screen = DensityUtils.getScreenSize()
        feedback.dpi = DensityUtils.getDpi()
        feedback.ram = DensityUtils.getRam()
        feedback.questions = questions
        feedback.contact_info = email
        feedback.images = uploadedImages
        submitFeedback(feedback)
    }

    companion object {}

    /**
     * Inner class so it can reach chooseFiles, maxPhotos and refreshPhotoViews; view type 0 is the
     * add slot and type 1 a photo. Only photos need binding, since taps on the add slot are
     * handled by the item click listener in initListeners.
     */
    inner class ImageAdapter(private val context: Context, data: List<BaseItem>) :
        BaseMultiItemQuickAdapter<BaseItem, BaseViewHolder>(data) {

        init {
            addItemType(0, R.layout.item_feedback_image_add)
            addItemType(1, R.layout.item_feedback_image)
        }

        override fun convert(helper: BaseViewHolder?, item: BaseItem?) {
            when (item!!.getItemType()) {
                1 -> {
                    val entity = item as ImageItem
                    ImageLoadUtils.loadImageWithContext(context, entity.filePath, helper!!.getView(R.id.ivImage))
                    // Removes the grid entry and the file at the same index. If exactly maxPhotos
                    // - 1 files remain, the grid had no add slot and one is appended: deleting B
                    // from [A, B, C] leaves files [a, c] and items [A, C, Empty].
                    helper.setOnClickListener(R.id.ivDel) {
                        data?.removeAt(helper.adapterPosition)
                        if (helper.adapterPosition < chooseFiles.size) chooseFiles.removeAt(helper.adapterPosition)
                        if (chooseFiles.size == maxPhotos - 1) {
                            data?.add(EmptyItem())
                        }
                        refreshPhotoViews()
                    }
                }
            }
        }
    }

    /**
     * Header provider for UploadManager that adds no headers and reports true from shouldExclude
     * for exactly three keys: apply_token, file_key and name.
     */
    private class UploadKeyFilter : UploadConfig.HeaderProvider {
        override fun getHeaders(): Map<String, String?>? {
            return null
        }

        override fun shouldExclude(key: String): Boolean {
            return "apply_token" == key
                    || "file_key" == key
                    || "name" == key
        }
    }
}
