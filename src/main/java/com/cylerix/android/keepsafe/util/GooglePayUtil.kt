/*
 * Wraps a billing helper for one FragmentActivity: it observes the activity's lifecycle and tears
 * down on destroy. startPurchase and launchPurchaseFlow both go through setupBilling, which
 * registers one listener adapter under TAG and then obtains billingUtil. After setup finishes, the
 * adapter queries SKU details and purchases, and launches the flow only when a purchase was
 * waiting. Purchase results go to the listener as a token, then a network-gated completion; errors
 * are routed by tag. purchaseSku first queries the owned purchase and keeps its SKU and token in
 * sku and purchaseToken, which later launches reuse.
 */
package com.cylerix.android.keepsafe.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.Purchase
import com.honor.myclear.mysjql.R
import com.igg.googlepay.GoogleBillingUtil
import com.pelrivik.android.base.utils.L
import app.billing.BillingListenerAdapter
import app.dialog3.CommonTipDialog
import app.storage.UserSession
import app.util2.EmptyUtils
import app.util2.NetworkUtils
import app.util3.dismissDialogs
import app.util3.ToastUtils
import analytics.event2.EventTracker
import app.sku.SkuInfo
import app.json.JsonUtils

class GooglePayUtil(activity: FragmentActivity?) : LifecycleObserver {

    /**
     * Cleared by release on destroy. Once it is null, setupBilling returns at once and
     * launchPurchaseFlow launches nothing.
     */
    private var activity: FragmentActivity? = null
    /**
     * Replaced on each startPurchase and cleared in release, so callbacks arriving after destroy
     * reach no listener.
     */
    private var listener: PurchaseListener? = null
    /**
     * Built lazily on the first setup failure and reused afterwards, so one helper never holds
     * more than one dialog.
     */
    private var tipDialog: CommonTipDialog? = null
    /**
     * Assigned only in setupBilling; until then every ?. call through it is skipped.
     */
    private var billingUtil: GoogleBillingUtil? = null
    /**
     * Overwritten by each querySkuDetails call, even with null.
     */
    private var skuDetailsCallback: SkuDetailsCallback? = null
    private var purchaseCallback: PurchaseCallback? = null
    private var inAppSkus: Array<String>? = null
    private var subsSkus: Array<String>? = null
    /**
     * Overwritten by purchaseSku with the owned SKU and token, then reused as the old SKU and
     * extra of later launches; both are null on a fresh helper.
     */
    var sku: String? = null
    var purchaseToken: String? = null
    private fun logMessage(message: String?) {
        EventTracker.trackEventDelayed(message)
    }

    /**
     * The is-check also filters out a null activity. Registering the observer is what makes
     * release run automatically on ON_DESTROY.
     */
    init {
        this.activity = activity
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * Drops the activity and listener, calls billingUtil?.b with this helper's tag and closes the
     * tip dialog. Any throwable is printed rather than rethrown, so destroy is never interrupted.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        try {
            if (this.activity != null) {
                activity = null
            }
            listener = null
            billingUtil?.b(TAG)
            dismissDialogs(tipDialog)
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }

    }

    /**
     * Returns GoogleBillingUtil.e() unchanged after logging it; queryPurchase uses this as its
     * gate.
     */
    fun isBillingAvailable(): Boolean {
        val available = GoogleBillingUtil.e()
        L.d("$TAG$available")
        return available
    }

    /**
     * Logs an event first, then shows the dialog only while the activity exists and is not
     * finishing.
     */
    private fun showInitFailedDialog() {
        logMessage("MeUserCenterInitializeFailedDialogShow")
        val activity = this.activity
        if (activity != null && !activity.isFinishing) {
            try {
                if (tipDialog == null) {
                    tipDialog = CommonTipDialog().apply {
                        setContentRes(R.string.tip_initialize_failed)
                    }
                }
                tipDialog?.showDialog(this.activity?.supportFragmentManager)
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }
        }
    }

    /**
     * Runs setup with retry set to true, so the finished callback only queries and never launches
     * a flow. The SKU is passed as consumeSku, which goes to billingUtil.e after setup.
     */
    fun startPurchase(sku: String?, listener: PurchaseListener?) {
        this.listener = listener
        setupBilling(true, null, consumeSku = sku)
    }

    /**
     * retry chooses the mode. When it is false, a purchase is waiting: a finished setup launches
     * it, and a SETUP error shows the failure dialog. When it is true, both are skipped. The
     * adapter is registered before util.a(activity) runs. onFinished and onProductsLoaded ignore
     * events whose isSelf is false.
     */
    private fun setupBilling(
        retry: Boolean,
        sku: String?,
        consumeSku: String? = null,
        oldSku: String? = null,
        extra: String? = null,
        prorationMode: Int? = null
    ) {
        // Without an activity nothing is registered, and billingUtil keeps its previous value.
        val activity = activity ?: return
        val util = GoogleBillingUtil.d()
        util.a(TAG, object : BillingListenerAdapter() {
            override fun onFinished(isSelf: Boolean) {
                super.onFinished(isSelf)
                if (!isSelf) {
                    return
                }

                L.d("$TAG onSetupSuccess  GoogleBillingListenerTag:$lastError,isSelf:$isSelf")

                // Only OutOfMemoryError is caught here. Any other exception from the queries
                // propagates and skips the launch below.
                try {
                    // Called without a callback, so skuDetailsCallback becomes null and the loaded
                    // details reach no one.
                    this@GooglePayUtil.querySkuDetails()
                    this@GooglePayUtil.queryPurchase()

                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }

                // Launches with the sku, oldSku, extra and prorationMode captured from this
                // setupBilling call, not with the class's sku field.
                if (!retry) {
                    this@GooglePayUtil.launchPurchaseFlow(sku, oldSku, extra, prorationMode)
                }
            }

            override fun onStop() {
                super.onStop()
                L.d("$TAG onPurchaseReplaceSuccess")
                this@GooglePayUtil.listener?.onReplaceSuccess()
            }

            override fun onFailure(isSuccess: Boolean, outToken: String?) {
                super.onFailure(isSuccess, outToken)
                L.d("$TAG onSubsConsumeSuccess 确认订阅商品成功...\n")
            }


            override fun onBillingStatus(tag: GoogleBillingUtil.GoogleBillingListenerTag, isSelf: Boolean) {
                super.onBillingStatus(tag, isSelf)
                L.d("$TAG onError  GoogleBillingListenerTag:$tag,isSelf:$isSelf")
            }

            // Logs each SKU's fields concatenated on one line, then passes the whole list to the
            // current skuDetailsCallback, if one is set.
            override fun onProductsLoaded(tag: String, result: MutableList<SkuInfo>, isSelf: Boolean) {
                super.onProductsLoaded(tag, result, isSelf)
                if (!isSelf) {
                    return
                }

                L.d("$TAG onQuerySuccess  isSelf:$isSelf")
                val sb = StringBuffer()
                for (skuInfo in result) {
                    sb.append("title:${skuInfo.title}".trimIndent())
                    sb.append("getOriginalPrice:${skuInfo.originalPrice}".trimIndent())
                    sb.append("getPrice:${skuInfo.price}".trimIndent())
                    sb.append("getSku:${skuInfo.sku}".trimIndent())
                    sb.append("getType:${skuInfo.type}".trimIndent())
                }
                L.d("$TAG $sb")

                this@GooglePayUtil.skuDetailsCallback?.onSkuDetailsLoaded(result)
            }

            // For type inapp, each SKU of the purchase goes with its token to billingUtil.a; for
            // subs, it goes to billingUtil.b; any other type calls neither. After that, the token
            // is reported and the purchase is passed to checkNetworkAndDeliver, whatever the type.
            override fun onPurchaseResult(purchase: Purchase, success: Boolean, type: String?) {
                super.onPurchaseResult(purchase, success, type)
                L.d("$TAG onPurchaseSuccess")
                if (type == "inapp") {
                    for (sku in purchase.skus) {
                        val sb = StringBuffer()
                        sb.append("购买消耗商品 $sku 成功...")
                        sb.append("消耗商品 $sku 发起进行消耗中...")

                        L.d("$TAG $sb")
                        this@GooglePayUtil.billingUtil?.a(TAG, purchase.purchaseToken, sku)
                    }
                } else if (type == "subs") {
                    for (sku in purchase.skus) {
                        val sb = StringBuffer()
                        sb.append("购买订阅商品 $sku 成功...")
                        sb.append("确认订阅商品 $sku 发起进行确认中...")

                        L.d("$TAG $sb")
                        this@GooglePayUtil.billingUtil?.b(TAG, purchase.purchaseToken, sku)
                    }
                }

                listener?.onPurchaseToken(purchase.purchaseToken)
                checkNetworkAndDeliver(purchase)
            }

            override fun onSuccess(isSuccess: Boolean, outToken: String?) {
                super.onSuccess(isSuccess, outToken)
                L.d("$TAG onInAppConsumeSuccess 消耗商品成功...\n")
            }

            // isSelf is not checked here. PURCHASE records the response code, then maps 7 to the
            // already-owned toast, 1 to onUserCancelled and anything else to onPurchaseError as
            // "errmsg:code" (message x with code 5 gives "x:5"). QUERY resolves a pending details
            // callback with null. Other tags are only logged.
            override fun onBillingEvent(tag: GoogleBillingUtil.GoogleBillingListenerTag, responseCode: Int, errmsg: String?,
                                        isSelf: Boolean) {
                super.onBillingEvent(tag, responseCode, errmsg, isSelf)

                when (tag) {
                    GoogleBillingUtil.GoogleBillingListenerTag.SETUP -> {
                        if (!retry) {
                            this@GooglePayUtil.showInitFailedDialog()
                        }
                    }
                    GoogleBillingUtil.GoogleBillingListenerTag.PURCHASE -> {
                        EventTracker.trackEventAndPropertyDelayed("GetSubsResponseDesc", responseCode.toString())
                        if (7 == responseCode) {
                            ToastUtils.showShortToastRes(R.string.toast_already_owned)
                        } else if (1 == responseCode) {
                            this@GooglePayUtil.listener?.onUserCancelled()
                        } else {
                            this@GooglePayUtil.listener?.onPurchaseError("${errmsg}:$responseCode")
                        }
                    }
                    GoogleBillingUtil.GoogleBillingListenerTag.QUERY -> {
                        this@GooglePayUtil.skuDetailsCallback?.onSkuDetailsLoaded(null)
                    }
                    else -> {

                    }
                }

                if (tag != GoogleBillingUtil.GoogleBillingListenerTag.PURCHASE && tag != GoogleBillingUtil.GoogleBillingListenerTag.INAPPCOMSUME &&
                    tag != GoogleBillingUtil.GoogleBillingListenerTag.SUBSCOMSUME) {
                    L.d("$TAG onFail GoogleBillingListenerTag:$tag,responseCode:$responseCode,errmsg:$errmsg")
                } else {
                    L.d("${TAG} onFail 确认商品失败 ,responseCode:$responseCode,errmsg:$errmsg")
                }
            }
        })
        // The only assignment of billingUtil. It happens after the listener is registered.
        billingUtil = util.a(activity)
        if (consumeSku != null) {
            billingUtil?.e(consumeSku)
        }
        // Only logs on a true result; false is not acted on here.
        if (billingUtil?.f(TAG) == true) {
            L.d("$TAG onSetupSuccess")
        }
    }

    /**
     * When offline, onPurchaseComplete is not called and only a toast shows, although the token
     * was already reported.
     */
    private fun checkNetworkAndDeliver(result: Purchase) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            listener?.onPurchaseComplete(result)
        } else {
            ToastUtils.showShortToastRes(R.string.network_error_desc)
        }
    }

    /**
     * A given callback replaces the stored one. The stored callback receives the first purchase
     * from billingUtil.a(), or null when the gate fails, the list is empty or anything throws. The
     * slot is then cleared, so a later call without a callback reports to no one.
     */
    fun queryPurchase(callback: PurchaseCallback? = null) {
        if (callback != null) {
            purchaseCallback = callback
        }
        if (purchaseCallback != null && isBillingAvailable()) {
            try {
                val subsPurchases = billingUtil?.a()
                if (EmptyUtils.isNotEmpty(subsPurchases)) {
                    // Only the first purchase is reported; the rest of the list is ignored.
                    purchaseCallback?.onPurchaseQueried(subsPurchases!![0])
                } else {
                    purchaseCallback?.onPurchaseQueried(null)
                }
            } catch (tr: Throwable) {
                purchaseCallback?.onPurchaseQueried(null)
            }
        } else {
            purchaseCallback?.onPurchaseQueried(null)
        }
        purchaseCallback = null
    }

    /**
     * Results come later through onProductsLoaded or a QUERY error. They arrive at once as null
     * when both SKU arrays are null or a query throws.
     */
    private fun querySkuDetails(callback: SkuDetailsCallback? = null) {
        skuDetailsCallback = callback
        if (inAppSkus == null && subsSkus == null) {
            skuDetailsCallback?.onSkuDetailsLoaded(null)
            return
        }
        try {
            val inAppSkus = this.inAppSkus
            if (inAppSkus != null) {
                billingUtil?.a(TAG, inAppSkus)
            }
            val subsSkus = this.subsSkus
            if (subsSkus != null) {
                billingUtil?.b(TAG, subsSkus)
            }
        } catch (exception: Exception) {
            skuDetailsCallback?.onSkuDetailsLoaded(null)
            exception.printStackTrace()
        }
    }

    /**
     * Without an owned purchase, it launches with the stored sku and purchaseToken. With one, each
     * owned SKU is stored along with the token. A SKU equal to productSku shows the already-owned
     * toast; any other SKU starts a replacing launch. Example: owning a and buying b launches b
     * with oldSku a and the token of a.
     */
    fun purchaseSku(productSku: String?, replacementMode: Int? = null) {
        productSku ?: return
        queryPurchase(object : PurchaseCallback {
            override fun onPurchaseQueried(purchase: Purchase?) {
                if (purchase != null) {
                    this@GooglePayUtil.onPurchaseFailed(purchase.packageName)
                    for (sku in purchase.skus) {
                        this@GooglePayUtil.sku = sku
                        this@GooglePayUtil.purchaseToken = purchase.purchaseToken
                        this@GooglePayUtil.onConsumeStart(productSku)
                        if (productSku == this@GooglePayUtil.sku) {
                            ToastUtils.showShortToastRes(R.string.toast_already_owned)
                        } else {
                            this@GooglePayUtil.launchPurchaseFlow(productSku, this@GooglePayUtil.sku, purchaseToken, replacementMode)
                        }
                    }

                } else {
                    // 不存在已完成的订单
                    this@GooglePayUtil.launchPurchaseFlow(productSku, this@GooglePayUtil.sku, purchaseToken, replacementMode)
                }
            }
        })
    }


    /**
     * When GoogleBillingUtil.e() is false, it runs setup with retry set to false, so the launch
     * comes from the finished setup. Otherwise it branches on billingUtil.a(sku). inapp launches
     * with the user id. subs also passes the old SKU, a JSON payload and replacementMode, which
     * defaults to 2. Any other type launches nothing. Exceptions and OutOfMemoryError go to
     * onPurchaseError with their message.
     */
    fun launchPurchaseFlow(sku: String?, oldSku: String? = null, extra: String? = null, replacementMode: Int? = null) {
        if (!GoogleBillingUtil.e()) {
            setupBilling(false, sku, oldSku, extra)
            return
        }
        try {
            val profiledId = UserSession.getUserId()
            val skuType = billingUtil?.a(sku)
            if (skuType == "inapp") {
                activity?.let {
                    billingUtil?.a(TAG, it, sku, profiledId)
                }
            } else if (skuType == "subs") {
                activity?.let {
                    // Order id empty, user id from the session, version defaulting to 1.
                    val orderInfo = OrderInfo("", profiledId)
                    val developerPayload = JsonUtils.toJson(orderInfo)
                    billingUtil?.a(TAG, it, sku, profiledId, oldSku, developerPayload, replacementMode ?: 2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onPurchaseError(e.message)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            listener?.onPurchaseError(e.message)
        }
    }

    fun onPurchaseFailed(sku: String?) {

    }

    fun onConsumeStart(sku: String?) {

    }

    /**
     * For one purchase, onPurchaseToken always precedes onPurchaseComplete, and onPurchaseComplete
     * is skipped when offline.
     */
    interface PurchaseListener {
        fun onUserCancelled()
        fun onPurchaseToken(token: String)
        fun onPurchaseComplete(purchase: Purchase)
        fun onPurchaseError(message: String?)
        fun onReplaceSuccess()
    }

    interface SkuDetailsCallback {
        fun onSkuDetailsLoaded(skuDetails: List<SkuInfo>?)
    }

    interface PurchaseCallback {
        fun onPurchaseQueried(purchase: Purchase?)
    }

    /**
     * Serialized as the subscription payload. Its fields are settable only through the
     * constructor.
     */
    private class OrderInfo {
        var orderId: String? = null
            private set
        var userId: String? = null
            private set
        var version: Int = 0
            private set

        constructor(orderNumber: String?, profiledId: String?, version: Int = 1) {
            this.orderId = orderNumber
            this.userId = profiledId
            this.version = version
        }

        /**
         * Value equality over orderId, userId and version, consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OrderInfo) {
                return false
            }

            val profiledBean = other

            if (orderId != profiledBean.orderId) {
                return false
            }
            if (userId != profiledBean.userId) {
                return false
            }
            return version == profiledBean.version
        }

        /**
         * Folds the three fields with multiplier 31, counting a null string as 0.
         */
        override fun hashCode(): Int {
            var result = if (orderId != null) orderId!!.hashCode() else 0
            result = 31 * result + if (userId != null) userId!!.hashCode() else 0
            result = 31 * result + version.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProfiledBean(order_id=$orderId, user_id=$userId, v=$version)"
        }

    }

    companion object {
        /**
         * Log prefix, and the tag under which the listener is registered and many billingUtil
         * calls are made.
         */
        private const val TAG = "GooglePayUtil"
    }
}
