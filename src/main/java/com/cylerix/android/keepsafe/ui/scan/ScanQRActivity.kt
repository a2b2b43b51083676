/*
 * Scans QR codes from the live camera or from a gallery picture and passes any decoded text to
 * handleScanResult, which picks the next screen. Text starting with a web or mail scheme is sent
 * to SafeWebApiClient.checkSite behind a ScanAnimationDialog, and the returned threat type goes to
 * ScanQRResultActivity. Any other text goes straight there with defaultResultType. The
 * cameraGranted flag is the shared state: each camera call in onResume, onPause, onDestroy and the
 * scan-box click checks it first. It becomes true only in setupViews or after
 * requestCameraPermission succeeds, which runs when a SyncRecord event arrives on RxBus.
 */
package com.cylerix.android.keepsafe.ui.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore

import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper

import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import com.yanzhenjie.permission.PermissionListener
import app.base.ui.RxBus
import app.util2.ClickUtils
import app.appinstall.scan.SyncRecord
import scan.history.ui.ScanAnimationDialog
import scan.history.ui.ScanPermissionDialog
import app.util3.ToastUtils
import app.util3.RxSchedulers
import app.config2.AppConfig
import app.clean.model.SafeWebApiClient

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_scan.*

import io.reactivex.Observable

import me.devilsen.czxing.code.BarcodeFormat
import me.devilsen.czxing.code.BarcodeReader
import me.devilsen.czxing.code.CodeResult
import me.devilsen.czxing.util.BarCodeUtil
import me.devilsen.czxing.util.BitmapUtil
import me.devilsen.czxing.util.SoundPoolUtil
import me.devilsen.czxing.view.ScanBoxView
import me.devilsen.czxing.view.ScanListener

class ScanQRActivity : BaseActivity() {

    /**
     * Shown from setupViews only when the camera permission is missing at startup.
     */
    private var scanPermissionDialog: ScanPermissionDialog? = null
    /**
     * Plays the scan sound; it is loaded in initScanView and released in onDestroy.
     */
    private var soundPool: SoundPoolUtil? = null

    companion object {
        /**
         * Threat type passed to ScanQRResultActivity for text that is not a checked link; -1 is
         * also the fallback when the site check returns no data.
         */
        @JvmField
        var defaultResultType = -1
    }

    override fun getLayoutId() = R.layout.activity_scan

    override fun initData() {}

    override fun initExtras() {}

    override fun setupViews(savedInstanceState: Bundle?) {
        AppConfig.isScanQrOpened = true
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.scanqrcode_txt_1)
        titleBar.setPageRightBtn(this, R.drawable.icon_history, -1)

        initScanView()

        // When this is false the camera stays closed: onResume skips startCameraScan and the scan
        // box ignores taps until permission is granted.
        cameraGranted = SoulPermission.getInstance().checkSinglePermission(Manifest.permission.CAMERA).isGranted
        if (!cameraGranted) {
            scanPermissionDialog = ScanPermissionDialog()
            scanPermissionDialog?.show(supportFragmentManager, ScanPermissionDialog::class.java.simpleName)
        }
    }

    override fun initListeners() {

        // Picking a picture needs both storage permissions; if they are missing, the picker opens
        // only from onSucceed, and a denial does nothing.
        vg_album.setOnClickListener { v ->
            if (PermissionsHelper.hasPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                val pictureIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(pictureIntent, pickImageRequestCode)
            } else {
                PermissionsHelper.requestPermissions(this, object : PermissionListener {
                    override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>) {
                    }

                    override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
                        val pictureIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(pictureIntent, pickImageRequestCode)
                    }

                }, 1, { _, request ->
                    // Continue the request unless the click came too fast
                    if (!ClickUtils.isFastClick()) {
                        request.resume()
                    }
                }, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        }
        //权限弹窗同意
        RxBus.getInstance().toObservable(SyncRecord::class.java)
            .compose(RxSchedulers.ioToMainObservable())
            .compose(bindToLifecycle())
            .subscribe {
                // bindToLifecycle ties this subscription to the activity, so events that arrive
                // after it ends do not trigger a permission request.
                requestCameraPermission()
            }
    }

    private var cameraGranted: Boolean = false

    private fun initScanView() {
        val scanBox: ScanBoxView = mScanView.scanBox
        // Moves the scan box up by 150dp and makes it a 250dp square.
        scanBox.setBoxTopOffset(-BarCodeUtil.dp2px(this, 150f))
        scanBox.setBorderSize(BarCodeUtil.dp2px(this, 250f), BarCodeUtil.dp2px(this, 250f))
        scanBox.setMaskColor(Color.parseColor("#9C272626"))
        scanBox.setCornerColor(Color.parseColor("#4a72de"))
        scanBox.setScanLineColor(listOf(Color.parseColor("#4671f4"), Color.parseColor("#4671f4"), Color.parseColor("#4671f4")))
        scanBox.setHorizontalScanLine()
        scanBox.setScanNoticeText("   ")
        soundPool = SoundPoolUtil()
        soundPool?.loadDefault(this)
        scanBox.invisibleFlashLightIcon()
        // Tapping the box reopens the camera and scanning, for example after a failed result left
        // the camera closed.
        scanBox.setOnClickListener {
            if (cameraGranted) {
                startCameraScan()
            }
        }
        mScanView.setScanListener(object : ScanListener {
            override fun onOpenCameraError() {

            }

            override fun onScanSuccess(content: String?, format: BarcodeFormat?) {
                // The UI-thread hop ensures the sound and handleScanResult, which shows dialogs
                // and starts activities, run on the main thread.
                runOnUiThread {
                    soundPool?.play()
                    handleScanResult(content)
                }
            }

        })
    }

    /**
     * Must match the check in onActivityResult, which handles only this request code with
     * RESULT_OK.
     */
    private val pickImageRequestCode = 100

    private fun startCameraScan() {
        mScanView.openCamera()
        mScanView.startScan()
    }

    private fun requestCameraPermission() {
        // 请求权限，如果授予权限，将会打开照相机扫描
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, object : CheckRequestPermissionListener {
            override fun onPermissionDenied(result: Permission?) {
                // A denial where the system would show no rationale opens the app settings;
                // otherwise nothing happens and the user can trigger the request again.
                if (!result?.shouldRationale()!!) {
                    //没有完全授权，弹Setting设置
                    SoulPermission.getInstance().goApplicationSettings()
                }
            }

            override fun onPermissionOk(result: Permission?) {
                // Set before startCameraScan so later onPause, onResume and onDestroy calls manage
                // the camera.
                cameraGranted = true
                startCameraScan()
            }
        })
    }

    /**
     * Turns the picked image URI into a file path through the MediaStore DATA column, then decodes
     * a barcode from that file.
     */
    private fun handleGalleryResult(data: Intent?) {
        if (data == null) {
            return
        }
        // A missing URI, a missing cursor, no row or no DATA column each returns silently, and the
        // cursor is closed on every path that opened it.
        val uri = data.data ?: return
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        val cursor = contentResolver.query(uri, projection, null, null, null)
                ?: return
        val hasRow = cursor.moveToFirst()

        val columnIndex = cursor.getColumnIndex(projection[0])
        if (!hasRow || columnIndex < 0) {
            cursor.close()
            return
        }
        val picturePath = cursor.getString(columnIndex)
        cursor.close()
        // Shown only once there is a picture to decode, so the early returns above leave nothing to dismiss.
        showLoadingDialog(className)

        // An unreadable picture shows the failure toast and restarts camera scanning, and the
        // loading dialog is closed first.
        val result = BitmapUtil.getDecodeAbleBitmap(picturePath)
        if (result == null) {
            // 关闭扫码 LoadingDialog
            dismissLoadingDialog()
            ToastUtils.showShortToastRes(R.string.scanqrcode_txt_5)
            restartScanning()
            return
        }

        Observable.create<CodeResult> { e ->
            val codeResult = BarcodeReader.getInstance().read(result)
            // When no code is found, the stream completes without an item, so the completion
            // callback is the one that closes the loading dialog.
            if (codeResult == null) {
                runOnUiThread { ToastUtils.showShortToastRes(R.string.scanqrcode_txt_5) }
                e.onComplete()
            } else {
                e.onNext(codeResult)
                e.onComplete()
            }
        }
            .compose(RxSchedulers.ioToMainSingle())
            .compose(bindToLifecycle())
            .subscribe({ result ->
                dismissLoadingDialog()
                handleScanResult(result?.text)
            }, { e ->
                e.printStackTrace()
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
            })
    }

    private var scanAnimationDialog: ScanAnimationDialog? = null

    /**
     * Every outcome either finishes the activity after opening ScanQRResultActivity or calls
     * restartScanning.
     */
    private fun handleScanResult(result: String?) {
        if (result.isNullOrEmpty()) {
            restartScanning()
            return
        }
        if ((result.lowercase().startsWith("http://") ||
                    result.lowercase().startsWith("https://") ||
                    result.lowercase().startsWith("gopher://") ||
                    result.lowercase().startsWith("mailto:") ||
                    result.lowercase().startsWith("news:") ||
                    result.lowercase().startsWith("telnet://") ||
                    result.lowercase().startsWith("ftp://"))
        ) {
            scanAnimationDialog = ScanAnimationDialog()
            scanAnimationDialog?.show(supportFragmentManager, ScanAnimationDialog::class.java.name)
            val time = System.currentTimeMillis()
            val map = HashMap<String, String>()
            map["site"] = result
            try {
                SafeWebApiClient.getInstance()
                    .checkSite(map)
                    .compose(RxSchedulers.ioToMainSingle())
                    .compose(bindToLifecycle())
                    .subscribe({ model ->
                        // Keep the check animation visible for at least 3 seconds
                        Observable.timer(Math.max(3000 - (System.currentTimeMillis() - time), 10L), TimeUnit.MILLISECONDS)
                            .compose(RxSchedulers.ioToMainSingle())
                            .compose(bindToLifecycle())
                            .subscribe {
                                // Code 0 means the check succeeded; in any other case the server
                                // message is shown and scanning resumes with the animation dialog
                                // closed.
                                if (model.code == 0) {
                                    ScanQRResultActivity.start(this@ScanQRActivity, result, model.data?.threat_type ?: -1)
                                    getLoadingDialog()?.dismiss()
                                    finish()
                                } else {
                                    ToastUtils.showShortToast(model.msg)
                                    getLoadingDialog()?.dismiss()
                                    restartScanning()
                                }
                            }
                    }, { e ->
                        e.printStackTrace()
                        // A network or parsing error closes the animation dialog and resumes
                        // scanning with no message.
                        getLoadingDialog()?.dismiss()
                        restartScanning()
                    })
            } catch (e: Throwable) {

            }
        } else {
            // Text without a link scheme skips the network check.
            ScanQRResultActivity.start(this, result, defaultResultType)
            finish()
        }
    }

    private fun restartScanning() {
        startCameraScan()
    }

    /**
     * Returns the animation dialog. It is separate from the showLoadingDialog and
     * dismissLoadingDialog pair used in the gallery path.
     */
    private fun getLoadingDialog(): ScanAnimationDialog? {
        return scanAnimationDialog
    }

    override fun onDestroy() {
        if (cameraGranted) {
            // The scanner view is torn down only when the camera was used, but the sound pool is
            // released in every case.
            mScanView.onDestroy()
        }
        soundPool?.release()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
            handleGalleryResult(data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops scanning and closes the camera whenever the activity leaves the foreground;
        // onResume reopens both when permission is held.
        if (cameraGranted) {
            mScanView.stopScan()
            mScanView.closeCamera() //关闭相机
        }
    }

    override fun onResume() {
        super.onResume()
        if (cameraGranted) {
            startCameraScan()
        }
    }

    override fun onRightClick() {
        super.onRightClick()
        // The title bar's right button, set up in setupViews, opens the scan history.
        startActivityByClass(ScanQRHistoryActivity::class.java)
    }
}
