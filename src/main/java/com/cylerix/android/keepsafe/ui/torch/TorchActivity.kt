/*
 * Shows a flashlight screen that turns the camera flash on when it opens, with buttons to switch
 * it on and off. initExtras takes the first camera id from CameraManager. initData relies on that
 * id and lights the torch through CameraManager.setTorchMode on API 23 and above, or through the
 * legacy Camera flash mode below that. Each button path ignores repeat taps, switches the
 * hardware, then calls updateTorchUi. The on/off state is held in the shared
 * RemoteViewManager.isTorchOn flag, which updateView pushes to the remote view, and onResume
 * redraws the screen from it.
 */
package com.cylerix.android.keepsafe.ui.torch

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

class TorchActivity : BaseActivity() {

    /**
     * Set in initExtras and used only on API 23 and above; if no camera id is found, cameraId
     * stays null.
     */
    var cameraManager: CameraManager? = null
    var cameraId: String? = null
    /**
     * Separate timestamps for the on and off buttons, so an off tap right after an on tap is not
     * blocked.
     */
    var lastOnClickTime = 0L
    var lastOffClickTime = 0L

    /**
     * Opened only in initData below API 23, and released in finish.
     */
    var camera: Camera? = null
    var cameraParameters: Camera.Parameters? = null

    private val backBtn by lazy { findViewById<TextView>(R.id.back) }
    private val onBtn by lazy { findViewById<TextView>(R.id.onbtn) }
    private val offBtn by lazy { findViewById<TextView>(R.id.offbtn) }
    private val ivTorch by lazy { findViewById<ImageView>(R.id.iv_torch) }
    private val ivLight by lazy { findViewById<ImageView>(R.id.iv_light) }


    private fun onBackClick(view: View) {
        // 返回按钮处理
        onBackPressed()
    }

    private fun onTorchOnClick(view: View) {
        // 开启手电筒
        try {
            // Accepts a tap only more than 2000 ms after the last accepted one; for example, taps
            // at 1000 and 2500 are 1500 ms apart, so the second is ignored. The timestamp is
            // updated even when the torch is already on.
            if (System.currentTimeMillis() - lastOnClickTime > 2000) {
                // updateTorchUi writes isTorchOn on every API level. The check here relies on
                // whatever value the shared flag already holds.
                if (!RemoteViewManager.isTorchOn) {
                    reportEvent("Torch_On_Click")
                    // 6.0 及以上版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // If initExtras found no camera, cameraId!! throws here; the catch below
                        // logs it, and the UI and flag stay unchanged.
                        cameraManager!!.setTorchMode(cameraId!!, true)
                    } else {
                        setCameraTorch(true)
                    }
                    // Runs only after the hardware call returns without throwing.
                    updateTorchUi(true)

                }
                lastOnClickTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onTorchOffClick(view: View) {
        // 关闭手电筒
        try {
            if (System.currentTimeMillis() - lastOffClickTime > 2000) {
                // Mirrors the on path; nothing happens unless the shared flag says the torch is
                // on.
                if (RemoteViewManager.isTorchOn) {
                    reportEvent("Torch_Off_Click")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cameraManager!!.setTorchMode(cameraId!!, false)
                    } else {
                        setCameraTorch(false)
                    }
                    updateTorchUi(false)

                }
                lastOffClickTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        ivTorch.setImageResource(R.drawable.flashlight_on)
        ivLight.visibility = View.VISIBLE
        // 23 is the same level as Build.VERSION_CODES.M used in the click handlers.
        if (Build.VERSION.SDK_INT < 23) {
            // Opens the legacy camera at most once for this activity instance.
            if (camera == null && cameraParameters == null) {
                try {
                    camera = Camera.open()
                    RemoteViewManager.isTorchOn = true
                    setCameraTorch(true)
                    RemoteViewManager.instance.updateView(true)
                } catch (e: Exception) {
                }
            }
        } else {
            try {
                // cameraId!! throws when no id was found; the exception is swallowed, so the flag
                // is not set and the remote view is not updated.
                cameraManager?.setTorchMode(cameraId!!, true)
                RemoteViewManager.isTorchOn = true
                RemoteViewManager.instance.updateView(true)
            } catch (e: Exception) {
            }
        }
    }

    override fun initListeners() {
        backBtn.setOnClickListener { onBackClick(it) }
        onBtn.setOnClickListener { onTorchOnClick(it) }
        offBtn.setOnClickListener { onTorchOffClick(it) }
    }

    override fun initExtras() {
        // 初始化camera参数
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // An empty camera list throws here and leaves cameraId null.
            cameraId = cameraManager!!.cameraIdList[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开关手电筒
     */
    private fun setCameraTorch(isOpen: Boolean) {
        //6.0以下版本
        camera?.let {
            // The flash mode takes effect only when the modified parameters are assigned back
            // below.
            val params = it.parameters
            if (isOpen) {
                // Prefers the continuous torch mode and falls back to flash-on; if neither is
                // listed, the mode stays unchanged but the parameters are still written back.
                val flashModes = params.supportedFlashModes
                // Check if camera flash exists
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    // Turn on the flash
                    params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                } else if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                    params.flashMode = Camera.Parameters.FLASH_MODE_ON
                }
            } else {
                params.flashMode = Camera.Parameters.FLASH_MODE_OFF
            }
            it.parameters = params
        }
    }

    private fun updateTorchUi(isOpen: Boolean) {
        if (isOpen) {
            ivTorch.setImageResource(R.drawable.flashlight_on)
            ivLight.visibility = View.VISIBLE
        } else {
            ivTorch.setImageResource(R.drawable.flashlight_off)
            ivLight.visibility = View.INVISIBLE
        }
        // Writes the shared flag and refreshes the remote view on every call, including the call
        // from onResume.
        RemoteViewManager.isTorchOn = isOpen
        RemoteViewManager.instance.updateView(true)
    }

    override fun finish() {
        super.finish()
        // Clears the shared flag only when the legacy camera was opened; on API 23 and above, the
        // torch state is left as it is.
        if (camera != null) {
            RemoteViewManager.isTorchOn = false
            RemoteViewManager.instance.updateView(true)
        }
        camera?.release()
        cameraParameters = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the shared flag, so the screen matches whatever value it holds on return.
        updateTorchUi(RemoteViewManager.isTorchOn)
    }


    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Torch_Use")
        setStatusBarColorRes(R.color.torch_bg)
        titleBar?.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_torch
    }
}
