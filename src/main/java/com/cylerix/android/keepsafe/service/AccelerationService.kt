package com.cylerix.android.keepsafe.service

import android.accessibilityservice.AccessibilityService
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L

class AccelerationService : AccessibilityService() {

    companion object {
        /**
         * One static flag gates automation for every instance. While it is true, each window-state
         * change runs a cleanup pass.
         */
        private var enabled = false

        fun setEnabled(value: Boolean) {
            enabled = value
        }

        val TAG = AccelerationService::class.java.name
    }

    /**
     * View ids are tried before keyword text. The first non-empty match wins and only its first
     * node is returned; null when nothing matches.
     */
    fun findConfirmButton(rootNode: AccessibilityNodeInfo): AccessibilityNodeInfo? {
        val confirmKeyList = listOf("android:id/button1")
        val confirmKeyWordList = listOf(getString(R.string.PhoneBoost_keyword_confirm1), getString(R.string.PhoneBoost_keyword_confirm2))
        for (key in confirmKeyList) {
            val nodeList = rootNode.findAccessibilityNodeInfosByViewId(key)
            if (nodeList.size > 0) {
                Log.i(TAG, "确认按钮找到,key值为$key")
                return nodeList[0]
            }
        }
        for (key in confirmKeyWordList) {
            val nodeList = rootNode.findAccessibilityNodeInfosByText(key)
            if (nodeList.size > 0) {
                Log.i(TAG, "确认按钮找到,key值为$key")
                return nodeList[0]
            }
        }
        return null
    }

    fun findStopButton(rootNode: AccessibilityNodeInfo): AccessibilityNodeInfo? {
        val stopKeyList = listOf("com.android.settings:id/right_button", "com.android.settings:id/button2_negative")
        val stopKeyWordList = listOf(getString(R.string.PhoneBoost_keyword_stop1), getString(R.string.PhoneBoost_keyword_stop2))
        for (key in stopKeyList) {
            val nodeList = rootNode.findAccessibilityNodeInfosByViewId(key)
            if (nodeList.size > 0) {
                Log.i(TAG, "结束按钮找到,key值为$key")
                return nodeList[0]
            }
        }
        for (key in stopKeyWordList) {
            val nodeList = rootNode.findAccessibilityNodeInfosByText(key)
            // Text is searched again upper-cased, using the default locale. The original-case
            // match wins when both are found.
            val nodeListUpper = rootNode.findAccessibilityNodeInfosByText(key.uppercase(java.util.Locale.getDefault()))
            if (nodeList.size > 0) {
                Log.i(TAG, "结束按钮找到,key值为$key")
                return nodeList[0]
            } else if (nodeListUpper.size > 0) {
                Log.i(TAG, "结束按钮找到大写,key值为${key.uppercase(java.util.Locale.getDefault())}")
                return nodeListUpper[0]
            }
        }
        return null
    }


    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        val eventType = event.eventType
        val packageName = event.packageName
        Log.i(TAG, "eventType为:$eventType")
        when (eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {//窗口发生变化
                if (enabled) {
                    val rootNodeInfo = rootInActiveWindow ?: return
                    performCleanup(rootNodeInfo)

                }
            }
        }
    }

    override fun onInterrupt() {

    }

    /**
     * Stop is tried before confirm, on the same root within one window event. Exceptions during
     * lookup are printed and treated as not found.
     */
    fun performCleanup(rootNodeInfo: AccessibilityNodeInfo) {
        Log.i(TAG, "开始自动化清理")
        var stopButton: AccessibilityNodeInfo? = null
        try {
            stopButton = findStopButton(rootNodeInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A non-clickable match is skipped, not walked up to a clickable parent.
        if (stopButton != null && stopButton.isClickable) {
            Log.i(TAG, "结束可以点击")
            stopButton.performAction(AccessibilityNodeInfo.ACTION_CLICK)
        } else {
            L.d(TAG, "结束不可以点击")
        }
        var confirmButton: AccessibilityNodeInfo? = null
        try {
            confirmButton = findConfirmButton(rootNodeInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (confirmButton != null && confirmButton.isClickable) {
            Log.i(TAG, "确定按钮找到")
            confirmButton.performAction(AccessibilityNodeInfo.ACTION_CLICK)
            // Blocks the thread delivering accessibility events for 200 ms after each confirm
            // click.
            Thread.sleep(200)
        } else {
            L.d(TAG, "确定按钮没找到")
        }

    }
}
