/*
 * Runs a subscription purchase flow from one shared singleton. start stores the activity and
 * creates a GooglePayUtil that reports back to this object. It then buys either the item id cached
 * on disk or the last item from a freshly fetched subscription list. When billing reports a
 * completed purchase, the token and first sku go to the server for order verification, and a
 * success event is posted on RxBus. The verification success then refreshes the user level. Every
 * path reads the fields set by start, so start must run first, and a later call replaces the
 * activity and billing helper.
 */
package app.util3

import android.content.Context
import com.android.billingclient.api.Purchase
import com.cylerix.android.keepsafe.data.net.model.CreateOrderModel
import com.cylerix.android.keepsafe.data.net.model.SubscriptionListModel
import com.cylerix.android.keepsafe.data.net.model.SubscriptionModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.GooglePayUtil
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import app.appinstall.scan.SyncTag
import app.base.ui.RxBus
import app.clean.model.SafeWebApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object GooglePayHelper : GooglePayUtil.PurchaseListener {

    /**
     * Null until start runs; until then verifyPurchase does nothing.
     */
    private var payUtil: GooglePayUtil? = null

    private var oldItemId = ""

    private var activity: BaseActivity? = null

    fun start(activity: BaseActivity) {
        this.activity = activity
        payUtil = GooglePayUtil(activity)
        payUtil?.startPurchase(null, this)
        // A cached id skips the network request; once the cached entry is gone, the subscription
        // list is fetched again.
        if (getSavedItemId().isNullOrEmpty()) {
            requestSubscriptionList(activity)
        } else {
            verifyPurchase(getSavedItemId()!!, activity)
        }
    }

    private fun getSavedItemId(): String? {
        return DiskCache.getDefault(activity).get("ItemId")
    }

    override fun onPurchaseError(s: String?) {
        ToastUtils.showShortToast(s)
    }

    private fun requestSubscriptionList(shadowActivity: ShadowActivity) {
        // The loading indicator shown here is dismissed in both the success and the error handler.
        activity?.showLoading()

        try {
            SafeWebApiClient.getInstance()
                .getSubscriptionList()
                .compose(activity?.bindToLifecycle())
                .map(this::extractSubscriptionList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { saveLatestItemAndVerify(shadowActivity, it!!) },
                    this::onSubscriptionListError
                )
        } catch (e: Throwable) {
        }
    }

    private fun extractSubscriptionList(model: SubscriptionListModel?): List<SubscriptionModel>? {
        // Only a null model yields null; any non-null model passes its data through.
        return if (model != null && model.data.size >= 0) {
            model.data
        } else null
    }

    private fun saveLatestItemAndVerify(shadowActivity: ShadowActivity, list: List<SubscriptionModel>) {
        activity?.dismissLoadingDialog()
        // The last entry of the list is both cached, with an expiry of 10 * 60, and purchased.
        DiskCache.getDefault(activity).putWithExpiry(
            "ItemId",
            list.last().item_id, 10 * 60
        )
        verifyPurchase(list.last().item_id, shadowActivity)
    }

    private fun onSubscriptionListError(e: Throwable) {
        activity?.dismissLoadingDialog()
        L.d("subscriptionGetItems error: ${e.message}")
    }

    private fun verifyPurchase(sku: String, context: Context) {
        // Only launches billing for the sku; the result comes back later through the listener
        // callbacks, such as onPurchaseComplete or onPurchaseError.
        payUtil?.purchaseSku(sku)
    }

    private fun createOrder(purchaseToken: String, sku: String) {
        val params = HashMap<String, String?>()
        // activity must have been set by start, or the !! throws before the request is built.
        params["package_name"] = activity?.packageName!!
        params["item_id"] = sku
        params["receipt_data"] = purchaseToken

        try {
            SafeWebApiClient.getInstance()
                .verifyOrder(params)
                .compose(RxSchedulers.ioToMainSingle())
                .subscribe(this::onOrderCreated, this::onVerifyError)
        } catch (e: Throwable) {
        }
    }

    private fun onOrderCreated(model: CreateOrderModel?) {
        // Runs only when the server accepts the receipt; failures are logged by onVerifyError.
        VipHelper.fetchUserLevel(false)
        DiskCache.getDefault(activity)
            .remove("oldItem$oldItemId")
    }

    private fun onVerifyError(e: Throwable) {
        L.d("googlePayVerifyReceipt error: ${e.message}")
    }

    override fun onPurchaseComplete(receipt: Purchase) {
        val purchaseToken = receipt.purchaseToken
        // A purchase with no skus sends an empty item_id to the server.
        val sku = if (receipt.skus.isNullOrEmpty()) "" else receipt.skus[0]
        createOrder(purchaseToken, sku)
        // Posted as soon as verification is requested, without waiting for the server's answer.
        RxBus.getInstance().post(SyncTag("success"))
    }

    override fun onPurchaseToken(mToken: String) {

    }

    override fun onUserCancelled() {

    }

    override fun onReplaceSuccess() {

    }
}
