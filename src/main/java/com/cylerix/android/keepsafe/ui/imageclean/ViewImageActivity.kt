/*
 * Shows one image full screen and lets the user act on it, in a mode chosen by the launching
 * intent. In mode 0 the delete button moves the image to the trash by copying it into the trash
 * directory under a name built from fileMode and the encoded original path, then deleting the
 * source. In mode 1 the image is a trash entry that can be restored to the path decoded from its
 * name or deleted for good. Each successful action stores the path and an operation code, then
 * calls finish(), which hands them back as the activity result.
 */
package com.cylerix.android.keepsafe.ui.imageclean

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.config2.StoragePaths
import app.util2.DateUtils2
import app.util2.FileUtils
import app.util2.ImageLoadUtils
import app.util2.PrefsManager
import app.util3.JunkScanner as ImageCleanManager
import app.util3.ToastUtils
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.ImageCleanDeleteTipDialog
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_view_image.*
import java.io.File

class ViewImageActivity : BaseActivity() {
    /**
     * Stays empty until an action succeeds, and finish() only sets a result when it is non-empty,
     * so leaving by back returns no result.
     */
    private var resultImagePath = ""
    private var imagePath = ""

    private var mode = 0//0 普通，1回收站

    /**
     * Only written into the trash file name, before the colon; nothing in this class reads it
     * back.
     */
    private var fileMode = 0

    private var operationType = 0 //1 彻底删除 0 移入回收站 2移出回收站

    override fun getLayoutId() = R.layout.activity_view_image

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        imagePath = intent.getStringExtra("intent_path_image_path") ?: ""
        mode = intent.getIntExtra("intent_param_mode", 0)
        fileMode = intent.getIntExtra("intent_param_filemode", 0)
        when (mode) {
            0 -> {
                btnRecover.visibility = View.GONE
                btnDelete.text = getString(R.string.CleanUp)

                btnDelete.setOnClickListener {

                    if (PrefsManager.getInstance().getBoolean("image_move_to_trash_donot_disturb", false)) {

                        try {
                            // With fileMode 2 and encoded path E the copy lands at trashPath/2:E;
                            // the restore handler in mode 1 reads the part after the colon.
                            val file =
                                    File(StoragePaths.trashPath + File.separator + fileMode.toString() + ":" + ImageCleanManager.encodePath(File(imagePath).absolutePath))
                            // A failed or throwing copy returns before the delete below, so the
                            // original is only removed once a copy exists.
                            if (!FileUtils.copyFile(File(imagePath), file)) return@setOnClickListener
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@setOnClickListener
                        }
                        FileUtils.deleteExistingFile(imagePath)



                        ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_deletesuccess, 1))
                        resultImagePath = imagePath
                        operationType = 0
                        finish()
                    } else {
                        val tipDialog = ImageCleanDeleteTipDialog(1)
                        // The label lets return@confirm leave just this callback instead of the
                        // click handler.
                        tipDialog.confirmFunc = confirm@{
                            try {
                                val file =
                                        File(StoragePaths.trashPath + File.separator + fileMode.toString() + ":" + ImageCleanManager.encodePath(File(imagePath).absolutePath))
                                if (!FileUtils.copyFile(File(imagePath), file)) return@confirm
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return@confirm
                            }
                            FileUtils.deleteExistingFile(imagePath)
                            ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_deletesuccess, 1))
                            resultImagePath = imagePath
                            operationType = 0
                            finish()
                        }
                        // Skips showing the dialog when the activity is already finishing.
                        if (!isFinishing) {
                            tipDialog.showDialog(supportFragmentManager)
                        }
                    }

                }
            }
            1 -> {
                btnRecover.visibility = View.VISIBLE
                btnDelete.text = getString(R.string.WhatsAppCleaning_Time_Delete)


                btnRecover.setOnClickListener {
                    // Takes the second colon-separated part of the trash name, which is the
                    // encoded original path written in mode 0.
                    val resotrePath = File(imagePath).name.split(":")[1]
                    val restoreRealPath = ImageCleanManager.decodePath(resotrePath)
                    try {
                        // The copy goes to the decoded original location, and the trash file is
                        // deleted only if it succeeds.
                        if (!FileUtils.copyFile(File(imagePath), File(restoreRealPath))) return@setOnClickListener
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@setOnClickListener
                    }
                    FileUtils.deleteExistingFile(imagePath)
                    resultImagePath = imagePath
                    operationType = 2
                    finish()
                    ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_restoresuccess, 1))
                }
                btnDelete.setOnClickListener {


                    // Mode 1 checks a different preference key than mode 0, so each confirmation
                    // can be turned off on its own.
                    if (PrefsManager.getInstance().getBoolean("image_clean_donot_disturb", false)) {
                        // No copy is kept here, so this delete cannot be undone from this screen.
                        FileUtils.deleteExistingFile(imagePath)
                        ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_deletesuccess, 1))
                        resultImagePath = imagePath
                        operationType = 1
                        finish()
                    } else {
                        val tipDialog = ImageCleanDeleteTipDialog(0)
                        tipDialog.confirmFunc = {
                            FileUtils.deleteExistingFile(imagePath)
                            ToastUtils.showShortToast(getString(R.string.Picturecleaning_Recycle_deletesuccess, 1))
                            resultImagePath = imagePath
                            operationType = 1
                            finish()
                        }
                        if (!isFinishing) {
                            tipDialog.showDialog(supportFragmentManager)
                        }
                    }

                }
            }
        }
        // The title shows the file's last-modified time; java.io.File returns 0 when the file does
        // not exist.
        titleBar.setSubPageTitle(DateUtils2.formatDateTime(File(imagePath).lastModified()))

    }

    override fun initData() {
        // Relies on imagePath having already been read from the intent in setupViews.
        ImageLoadUtils.loadImage(imagePath, ivPic)

    }

    override fun initListeners() {

    }

    override fun initExtras() {
    }

    /**
     * Every action handler ends here, so the result extras are attached in one place before the
     * activity closes.
     */
    override fun finish() {
        if (!TextUtils.isEmpty(resultImagePath)) {
            val intent = Intent()
            intent.putExtra("INTENT_RESULT_IMAGE_PATH", resultImagePath)
            intent.putExtra("OPERATION_TYPE", operationType)
            // RESULT_OK is set only after an action; otherwise the caller gets the default
            // cancelled result with no data.
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }
}
