/*
 * Runs a full-device security scan screen: after layout it starts the scan in
 * SecurityFullScanView, follows the color changes that view reports, and when the result arrives
 * it fills a list of risk rows or shows a recommendation panel. Actions taken inside the list
 * travel back through RxBus. Deleting a file posts ScanCountEvent, which triggers a recount.
 * Tapping a row that is not a plain file posts its RiskFile, which starts an uninstall.
 * AppConfig.isFullScanning is a shared flag that is set in initData and cleared both when the
 * result arrives and in onDestroy.
 */
package com.cylerix.android.keepsafe.ui.security

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.pelrivik.baseui.CommonDialog
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.model.RiskFileEntity
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.service.RiskFile
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.CommonAdContainerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.util3.AdPlacement
import app.util3.AdShowHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.config2.AppConfig
import app.appinstall.scan.AppEntry
import app.clean.model.ScanCountEvent
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.FileUtils
import app.util.ScreenUtils

class SecurityFullScanActivity : BaseActivity() {
    private val adapter = RiskFileListAdapter()
    private var isScanning = true
    /**
     * Built in setupViews; onBackPressed dereferences it with !!, so back handling relies on
     * setupViews having run first.
     */
    private var interruptDialog: CommonDialog? = null

    override fun getLayoutId(): Int {
            return R.layout.activity_security_full_scan
        }

    override fun initExtras() {

    }

    /**
     * Marks the full scan as running and wires the scan view's callbacks before setupViews starts
     * the scan.
     */
    override fun initData() {
        AppConfig.isFullScanning = true
        findViewById<SecurityFullScanView>(R.id.scan_view).setListener(object :
            SecurityFullScanView.ScanListener2 {
            override fun onColorChanged(color: Int) {
                setStatusBarColorRes(color)
                titleBar.setBackground(color)
            }

            // Reports the scan events first, then hands the list to the activity's onScanResult,
            // which does the UI work inside AppContext.post.
            override fun onScanResult(list: List<RiskFile>?) {
                reportEvent("FullScan_Scan_Over")
                if (list?.isNotEmpty() == true) {
                    reportEvent("FullScan_Scan_FindVirus")
                }
                this@SecurityFullScanActivity.onScanResult(list)
            }
        })

        findViewById<CommonAdContainerView>(R.id.ad_view_container)?.getLayoutAd()?.let {
            InterstitialAdManager.loadBannerAd(ADFrom.FullScan_Scan_Mix, it, lifecycle) {
                // The banner can finish loading after the results are shown; the top container
                // becomes visible only if neither the risk list nor the recommendation panel is on
                // screen, because showRiskFiles hides it.
                if (isActivityDestroyed()) return@loadBannerAd
                val rvSize = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_file)
                val svSize = findViewById<androidx.core.widget.NestedScrollView>(R.id.sv_recommend)
                if (rvSize?.visibility != View.VISIBLE && svSize?.visibility != View.VISIBLE) {
                    findViewById<CommonAdContainerView>(R.id.ad_view_container)?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListeners() {
        // RiskFile events come from the adapter's child click on rows whose fileType is not 0; the
        // row's path is passed as the package to uninstall, with request code 10011.
        RxBus.getInstance().toObservable(RiskFile::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(Consumer<RiskFile> { entity ->
                startActivityForResult(createUninstallIntent(entity.path), 10011)
            })

        // For an AppEntry that is not selected, removes the list row whose fileType is 1 and whose
        // path matches the entry, then recounts; a recount runs for every event, selected or not.
        RxBus.getInstance().toObservable(AppEntry::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(Consumer<AppEntry> { appEntity ->
                if (!appEntity.isSelected) {
                    // With empty data the range 0..-1 is empty, so nothing runs. The break stops
                    // after the first match, because remove shifts the later indices.
                    for (i in 0..adapter.data.size - 1) {
                        if (adapter.data[i].riskFile.fileType == 1 && TextUtils.equals(adapter.data[i].riskFile.path, appEntity.path)) {
                            adapter.remove(i)
                            break
                        }
                    }
                }
                updateScanProgress()
            })

        // The adapter posts ScanCountEvent after it deletes a file, so the counter and the
        // empty-list fallback stay current.
        RxBus.getInstance().toObservable(ScanCountEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(Consumer<ScanCountEvent>
            {
                updateScanProgress()
            })
    }

    /**
     * Walks every adapter row and counts those whose itemType is not 4. For example, rows of types
     * 2, 4 and 3 give a count of 2. When the count reaches 0, the list is hidden and showRecommend
     * replaces it.
     */
    private fun updateScanProgress() {
        // item type 4 is the ad slot and is not counted
        var count = 0
        adapter.data.forEach {
            if (it.itemType != 4) {
                count++
            }
        }
        findViewById<SecurityFullScanView>(R.id.scan_view)?.showMalwareCount(count)
        if (count == 0) {
            findViewById<RecyclerView>(R.id.rv_file)?.visibility = View.GONE
            showRecommend()
        }
    }

    /**
     * Reached in two ways: when the scan finds nothing, or when the user has removed every counted
     * row.
     */
    private fun showRecommend() {
        findViewById<androidx.core.widget.NestedScrollView>(R.id.sv_recommend)?.visibility = View.VISIBLE
        findViewById<com.cylerix.android.keepsafe.widget.commonresult.CommonResultRecommendView>(
            R.id.result_recommend_view
        )
            ?.show(
                this@SecurityFullScanActivity,
                com.cylerix.android.keepsafe.widget.commonresult.CommonResultCardInfo.SECURITY,
                ADFrom.Fullscan_Done_Mix
            )
    }

    /**
     * Resets the ad show counter before this session. onConfirm in the dialog sets canContinue and
     * relaunches the file scan. onCancel stops the scan when risk files have already been found,
     * so those results still appear, and otherwise closes the screen.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Sum_FullScan_Use")
        AdShowHelper.resetShowCount()
        setStatusBarColorRes(R.color.c5_new)
        titleBar.setBackground(R.color.c5_new)
        titleBar.setSubPageTitle(R.string.home_txt_discscan)
        interruptDialog = CommonDialog()
            .setContentRes(R.string.InterruptScanCheckContent)
            .setConfirmTextRes(R.string.InterruptScan)
            .setCancelTextRes(R.string.permission_cancel)
            .setListener(object : CommonDialog.CommonDialogListener {
                override fun onConfirm(value: Int?) {
                    findViewById<SecurityFullScanView>(R.id.scan_view)?.canContinue = true
                    findViewById<SecurityFullScanView>(R.id.scan_view)?.launchFileScan()
                }

                override fun onCancel(value: Int?) {
                    reportEvent("FullScan_Scan_Stop")
                    if (findViewById<SecurityFullScanView>(R.id.scan_view)?.hasRiskFiles == true) {
                        findViewById<SecurityFullScanView>(R.id.scan_view)?.stopScan()
                    } else {
                        finish()
                    }
                }
            })

        // Posting to the view delays startScan until the view is attached and laid out.
        findViewById<SecurityFullScanView>(R.id.scan_view)?.post {
            findViewById<SecurityFullScanView>(R.id.scan_view)?.startScan()
        }
        InterstitialAdManager.onPlacementChanged(AdPlacement.interstitialPosition)
    }

    /**
     * Clears both scanning flags before the results are drawn.
     */
    private fun onScanResult(list: List<RiskFile>?) {
        AppContext.post {
            isScanning = false
            AppConfig.isFullScanning = false
            showRiskFiles(list)
        }
    }

    /**
     * Hides the top banner and requests the list interstitial whatever the result. A non-empty
     * list gets a layout manager, a 14dp bottom gap after each row and the adapter; an empty or
     * null list goes straight to showRecommend.
     */
    private fun showRiskFiles(list: List<RiskFile>?) {
        findViewById<CommonAdContainerView>(R.id.ad_view_container)?.visibility = View.GONE
        AdShowHelper.showAdIfAllowed(this, ADFrom.FullScan_List_Insert)

        if (list?.isNotEmpty() == true) {
            findViewById<RecyclerView>(R.id.rv_file)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_file)?.layoutManager = LinearLayoutManager(this)
            val dp14 = ScreenUtils.dpToPx(14f)
            findViewById<RecyclerView>(R.id.rv_file)?.addItemDecoration(
                SpaceItemDecoration(dp14)
            )
            findViewById<RecyclerView>(R.id.rv_file)?.adapter = adapter

            val data = mutableListOf<RiskFileEntity>()
            list.forEach {
                data.add(RiskFileEntity(it))
            }
            val dataList = data.toMutableList()
            // Inserts a placeholder entry at index 1. For a one-item list, index 1 equals the
            // size, so the placeholder is appended after the only risk row.
            dataList.add(1, RiskFileEntity(RiskFile(false, "", "", "", -1)))
            adapter.setNewData(dataList)
        } else {
            showRecommend()
        }
    }

    /**
     * Gives each row a bottom offset of space pixels; the caller converts 14dp to pixels first.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = space
        }
    }


    /**
     * Builds an ACTION_DELETE intent for a package: URI made from the given name; the caller
     * passes RiskFile.path as that name.
     */
    private fun createUninstallIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = com.tencent.shadow.core.runtime.UriConverter.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * If the interrupt dialog is showing, back leaves at once after offering an interstitial.
     * Otherwise, while the activity is not finishing, it leaves only when the scan view's
     * animation is complete, and if not it shows the dialog. After any back outside the dialog,
     * canContinue is set to false; the dialog's onConfirm sets it back to true.
     */
    override fun onBackPressed() {
        if (interruptDialog!!.isVisible) {
            AdShowHelper.showAdIfAllowed(this, ADFrom.Fullscan_BackEnd_Insert)
            super.onBackPressed()
        } else {
            if (!isFinishing) {
                if (findViewById<SecurityFullScanView>(R.id.scan_view)?.animateComplete!!) {
                    AdShowHelper.showAdIfAllowed(this, ADFrom.Fullscan_BackEnd_Insert)
                    super.onBackPressed()
                } else {
                    interruptDialog!!.show(supportFragmentManager, className)
                }
            } else {
                AdShowHelper.showAdIfAllowed(this, ADFrom.Fullscan_BackEnd_Insert)
                super.onBackPressed()
            }
            findViewById<SecurityFullScanView>(R.id.scan_view).canContinue = false
        }
    }

    /**
     * Clears the shared flag so other screens no longer see a running scan. The scan engine is
     * released after super.onDestroy, and the view is still found at that point.
     */
    override fun onDestroy() {
        if (isScanning) {
            isScanning = false
        }
        AppConfig.isFullScanning = false
        super.onDestroy()
        findViewById<SecurityFullScanView>(R.id.scan_view)?.releaseEngine()
    }

    /**
     * Declared inner so it can use the activity's lifecycle and isActivityDestroyed when loading
     * row banners. Layouts are keyed by itemType: 2 is a risk file with a delete button, 1 uses
     * the safe layout, 3 is a risk app with a repair button, and 4 holds an ad. A child click on a
     * row whose fileType is 0 deletes the file from storage, removes the row and posts
     * ScanCountEvent. Any other fileType posts the RiskFile so the activity launches the
     * uninstall.
     */
    inner class RiskFileListAdapter :
        BaseMultiItemQuickAdapter<RiskFileEntity, BaseViewHolder>(null) {

        init {
            addItemType(2, R.layout.item_full_scan_risk_file)
            addItemType(1, R.layout.item_scan_risk_file_safe)
            addItemType(3, R.layout.item_full_scan_risk_app)
            addItemType(4, R.layout.item_full_scan_ad)
            setOnItemChildClickListener { baseAdapter, view, position ->
                if (data[position].riskFile.fileType == 0) {
                    FileUtils.delete(data[position].riskFile.path)
                    remove(position)
                    RxBus.getInstance().post(ScanCountEvent())
                } else {
                    RxBus.getInstance().post(data[position].riskFile)
                }
            }
        }

        /**
         * Binds each row by its itemType. Only the tv_delete and tv_repair buttons are registered
         * for child clicks, so those two buttons are the only sources of the click handling above.
         */
        override fun convert(helper: BaseViewHolder?, item: RiskFileEntity?) {
            if (item == null || helper == null) {
                return
            }
            when (item.itemType) {
                1 -> {
                    helper.setText(R.id.tv_title, item.riskFile.name)
                }
                2 -> {
                    helper.addOnClickListener(R.id.tv_delete)
                    helper.setText(R.id.tv_title, item.riskFile.name)
                    helper.setText(
                        R.id.tv_desc,
                        mContext.getString(R.string.safety_txt_risk) + item.riskFile.virus
                    )
                }
                // The ad container starts hidden on every bind and is shown only after its banner
                // loads, and only while the activity is still alive; each bind starts a new load.
                4 -> {
                    val vAdContainer =
                        helper.getView<CommonAdContainerView>(R.id.ad_view_container).also {
                            it.visibility = View.GONE
                        }
                    vAdContainer.getLayoutAd()?.let {
                        InterstitialAdManager
                            .loadBannerAd(ADFrom.Fullscan_List_Mix, it, lifecycle) {
                                if (isActivityDestroyed()) return@loadBannerAd
                                vAdContainer?.visibility = View.VISIBLE
                            }
                    }
                }

                3 -> {
                    helper.addOnClickListener(R.id.tv_repair)
                    helper.setText(R.id.tv_title, item.riskFile.name)
                    helper.setText(
                        R.id.tv_bom,
                        mContext.getString(R.string.safety_txt_risk) + item.riskFile.virus
                    )
                    // Loads the row icon by passing the risk path to
                    // AppInstallReceiver.getAppIcon, the same path that is used as the package
                    // name for uninstalling.
                    helper.setImageDrawable(
                        R.id.iv_pic,
                        AppInstallReceiver.getAppIcon(item.riskFile.path)
                    )
                }
            }
        }
    }
}
