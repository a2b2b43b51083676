package com.cylerix.android.keepsafe.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils

import com.pelrivik.android.base.common.UserModel
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L

import app.util2.ClickUtils
import app.util2.PrefsManager
import app.clean.model.SafeWebApiClient
import app.device.DeviceUpdater
import app.util3.Logger

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class NetWorkStateReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Stores the user only when the body is non-null and user_id is non-empty; otherwise the
         * stored user is left as is and the next network change requests again.
         */
        public fun saveSnid(responseModel: ResponseModel<UserModel>) {
            val namesString = responseModel.data
            if (namesString != null && !TextUtils.isEmpty(namesString.user_id)) {
                PrefsManager.getInstance().put("user_bean_key", responseModel.data)
                DeviceUpdater.bindUserId(namesString.user_id)
            }

        }

        public fun logSnidError(throwable: Throwable) {
            com.pelrivik.android.base.utils.L.d("AlarmService", "getSnid err = ${throwable.message}")
        }
    }

    /**
     * Requests a snid only while no stored user has a non-empty user_id; once one is saved, later
     * network changes skip the request. Errors go to logSnidError, and exceptions thrown while
     * setting up the request are swallowed.
     */
    private fun uploadLaunchEvent() {
        val userModel = PrefsManager.getInstance().get("user_bean_key", UserModel::class.java)
        if (userModel == null || TextUtils.isEmpty(userModel.user_id)) {
            Logger.i("AlarmService", "网络变化，snid还没有，报launchEvent")
            try {
                SafeWebApiClient.getInstance().snid
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ResponseModel<UserModel>> {
                            // 保存userBean到sp
                            saveSnid(it)
                        }, Consumer<Throwable> { throwable ->
                    logSnidError(throwable)
                })
            } catch (e: Throwable) {
            }

        } else {
            Logger.i("AlarmService", "网络变化，snid已经有了，不报launchEvent")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {

        // Bursts of connectivity broadcasts are cut by ClickUtils.isFastClick, so only the first
        // in a burst can trigger the upload.
        if (ClickUtils.isFastClick()) {
            return
        }
        // Below API 21, Wi-Fi and mobile are checked separately. If either NetworkInfo is null the
        // event is ignored entirely, even when the other network is connected.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (wifiInfo == null || mobileInfo == null) {
                return
            }
            if (wifiInfo.isConnected && mobileInfo.isConnected) {
                L.d("WIFI已连接,移动数据已连接")
                uploadLaunchEvent()
            } else if (wifiInfo.isConnected && !mobileInfo.isConnected) {
                L.d(getNetworkTypeName(wifiInfo.type) + "连上")
                uploadLaunchEvent()
            } else if (!wifiInfo.isConnected && mobileInfo.isConnected) {
                L.d(getNetworkTypeName(mobileInfo.type) + "连上")
                uploadLaunchEvent()
            } else {
                L.d("WIFI已断开,移动数据已断开")
            }
        } else {
            // On API 21 and later only the active network is consulted. A null active network (no
            // connectivity) does nothing.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                if (networkInfo.isConnected) {
                    L.d("NetWorkStateReceiver " + getNetworkTypeName(networkInfo.type) + "连上")
                    uploadLaunchEvent()
                } else {
                    L.d("NetWorkStateReceiver " + getNetworkTypeName(networkInfo.type) + "断开")
                }

                when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        //wifi网络

                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        //移动网络
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Unknown types map to an empty string, so the log line shows only the suffix.
     */
    private fun getNetworkTypeName(type: Int): String {
        return when (type) {
            ConnectivityManager.TYPE_MOBILE -> {
                "移动数据网络"
            }
            ConnectivityManager.TYPE_WIFI -> {
                "WIFI网络"
            }
            else -> {
                ""
            }
        }
    }

}
