/*
 * Runs a subscription purchase. start connects the billing wrapper, then either buys the cached
 * item id or first fetches the server's subscription list. From that list it picks the item whose
 * period matches the A/B grade, caches its id with an expiry and buys it. When billing reports a
 * completed purchase, the token and first SKU are sent to verifyOrder, a SyncTag("success") is
 * posted on the RxBus, and any server reply refreshes the user level. start must run first,
 * because it sets activity and googlePayUtil, which every other step uses.
 */
package app.vip.error.billing

import android.content.Context
import android.text.TextUtils
import app.appinstall.scan.SyncTag
import app.base.ui.RxBus
import app.clean.model.SafeWebApiClient
import app.util3.ABTestManager
import app.util3.DiskCache
import app.util3.RxSchedulers
import app.util3.ToastUtils
import app.util3.VipHelper
import com.android.billingclient.api.Purchase
import com.cylerix.android.keepsafe.data.net.model.CreateOrderModel
import com.cylerix.android.keepsafe.data.net.model.SubscriptionListModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.GooglePayUtil
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GooglePayHelper : GooglePayUtil.PurchaseListener {

    /**
     * Used for the loading dialog, lifecycle binding, the disk cache and the package name sent
     * with receipts.
     */
    var activity: BaseActivity? = null
    var googlePayUtil: GooglePayUtil? = null
    /**
     * Cache key for the chosen item id. Entries expire after the 10 * 60 passed to putWithExpiry,
     * and start then falls back to fetching the list again.
     */
    private val itemIdKey = "ItemId_ab_func_20201207";
    /**
     * Lets registerBillingListener call startPurchase at most once per helper.
     */
    var itemsLoaded = false;

    fun start(activity: BaseActivity) {
        this.activity = activity
        this.googlePayUtil = GooglePayUtil(activity)
        googlePayUtil?.startPurchase(null, this@GooglePayHelper)

        val itemId = getSavedItemId()
        // An empty or missing cached id sends start through the server list; otherwise it buys the
        // cached id directly.
        if (itemId.isNullOrEmpty() == true) {
            loadSubscriptions(activity)
        } else {
            queryPurchase(getSavedItemId(), activity)
        }
    }

    /**
     * @return 目标订阅类型
     */
    private fun getPeriodType(): Int {
        // Maps the A/B grade to the period value matched against item.period. Grade 0 gives 3, 1
        // gives 4 and 2 gives 6, and any other grade falls back to 3.
        val ab = ABTestManager.getDirectPurchaseGrade()
        return when (ab) {
            0 -> {
                3
            }
            1 -> {
                4
            }
            2 -> {
                6
            }
            else -> {
                3
            }
        }
    }

    fun getItemIdKey(): String {
        return itemIdKey
    }

    fun getSavedItemId(): String? {
        return DiskCache.getDefault(activity).get(itemIdKey)
    }

    fun registerBillingListener() {
        if (itemsLoaded == false) {
            googlePayUtil?.startPurchase(null, this@GooglePayHelper)
            itemsLoaded = true
        }
    }

    override fun onUserCancelled() {
    }

    /**
     * Shows the billing wrapper's message as a short toast. Cancellation, in contrast, is ignored.
     */
    override fun onPurchaseError(s: String?) {
        ToastUtils.showShortToast(s)
    }

    fun loadSubscriptions(shadowActivity: ShadowActivity) {
        activity?.showLoading()
        try {
            // The request runs on the io scheduler, its result is delivered on the main thread,
            // and it is bound to the activity's lifecycle.
            SafeWebApiClient.getInstance()
                    .subscriptionList
                    .compose(activity?.bindToLifecycle())
                    .map { model: SubscriptionListModel? -> if (model != null && model.data.size >= 0) model.data else null }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        activity?.dismissLoadingDialog()
                        registerBillingListener()

                        var itemId = ""

                        val itemTag = getPeriodType()

                        // Keeps the last matching item, so when several share a period the later
                        // one wins. For example, with periods [3, 4, 6] and grade 1, itemTag is 4
                        // and the second item is chosen.
                        list?.forEach { item ->
                            if (item.period == itemTag) {
                                itemId = item.item_id
                            }
                        }

                        // When nothing matches, the last item is used. With periods [1, 2] and
                        // grade 2 (period 6), the period-2 item is bought.
                        if (TextUtils.isEmpty(itemId)) {
                            itemId = list!!.last().item_id
                        }

                        // Caches the choice so that the next start within the expiry skips this
                        // request.
                        DiskCache.getDefault(activity).putWithExpiry(getItemIdKey(), itemId, 10 * 60)

                        queryPurchase(itemId, shadowActivity)

                    }) { e ->
                        activity?.dismissLoadingDialog()
                        // On failure it only logs and no purchase starts.
                        L.d("subscriptionGetItems error: ${e.message}")
                    }
        } catch (e: Throwable) {
        }
    }

    /**
     * The context argument is unused; only the item id reaches purchaseSku.
     */
    fun queryPurchase(itemKey: String?, content: Context) {
        googlePayUtil?.purchaseSku(itemKey)
    }

    /**
     * Sends the package name, the SKU as item_id and the purchase token as receipt_data.
     */
    private fun verifyReceipt(receipt: String, o_id: String) {
        val params = HashMap<String, String>()
        params["package_name"] = activity?.packageName!!
        params["item_id"] = o_id
        params["receipt_data"] = receipt

        try {
            SafeWebApiClient.getInstance()
                    .verifyOrder(params)
                    .compose(RxSchedulers.ioToMainSingle())
                    .subscribe({ model: CreateOrderModel? -> onReceiptVerified(model) }) { error: Throwable -> onVerifyError(error) }
        } catch (e: Throwable) {

        }
    }

    companion object {
        /**
         * Refreshes the user level for any reply, whatever its code. Unlike onOrderCreated, it
         * does not check the code or set resumeSuccess.
         */
        private fun onReceiptVerified(model: CreateOrderModel?) {
            VipHelper.fetchUserLevel()
        }

        private fun onVerifyError(e: Throwable) {
            L.d("googlePayVerifyReceipt error: ${e.message}")
        }

    }

    override fun onReplaceSuccess() {

    }

    override fun onPurchaseToken(mToken: String) {
    }

    override fun onPurchaseComplete(receipt: Purchase) {
        val receiptJson = receipt.purchaseToken
        // Only the first SKU is used; with no SKUs the item id is sent empty.
        val o_id = (if (receipt.skus != null && !receipt.skus.isEmpty()) receipt.skus[0] else "") as String

        verifyReceipt(receiptJson, o_id)
        // Posted right away, before the server has verified the receipt.
        RxBus.getInstance().post(SyncTag("success"))
    }
}
