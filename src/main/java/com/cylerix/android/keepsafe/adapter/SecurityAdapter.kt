/*
 * Mixes risky-app rows and a native ad slot in one list and dispatches on item type to bindAppItem
 * or setNativeAd. SecurityAppItem pairs a File with a nullable AppInfo, and NativeAdItem carries
 * nothing but its type. The host activity supplies the risk label and the lifecycle used for ad
 * loading. With a null activity the label becomes an empty string and the ad loader gets a null
 * lifecycle. Ignore and uninstall taps go to whatever child click listener the owner sets.
 */
package com.cylerix.android.keepsafe.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util3.AdDisplayer
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.widget.CommonAdContainerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.honor.myclear.mysjql.R
import java.io.File

class SecurityAdapter(
    val activity: BaseActivity?,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Entities with any other type match neither branch in convert and stay unbound.
     */
    init {
        addItemType(TYPE_SECURITY_APP, R.layout.item_security_app)
        addItemType(TYPE_SECURITY_NATIVE_AD, R.layout.item_security_result_native_ad)
    }

    override fun convert(holder: BaseViewHolder?, entity: MultiItemEntity?) {
        // A null entity gives a null itemType, which matches no branch.
        when (entity?.itemType) {
            TYPE_SECURITY_APP -> {
                bindAppItem(holder, entity)
            }

            TYPE_SECURITY_NATIVE_AD -> {
                setNativeAd(holder)
            }
        }
    }

    fun bindAppItem(holder: BaseViewHolder?, entity: MultiItemEntity?) {
        // The row is skipped when the entity is not a SecurityAppItem or has no appInfo.
        if (holder == null || entity == null || entity !is SecurityAppItem || entity.appInfo == null) return
        val ivAppIcon = holder.getView<AppCompatImageView>(R.id.iv_app_icon)
        ivAppIcon.setImageDrawable(AppInstallReceiver.getAppIcon(entity.appInfo?.packageName))
        val tvAppName = holder.getView<TextView>(R.id.tv_app_name)
        tvAppName.text = entity.appInfo?.appName
        val tvVirusName = holder.getView<TextView>(R.id.tv_virus_name)
        tvVirusName.text = (activity?.getString(R.string.safety_txt_risk) ?: "") + entity.appInfo?.virusName
        // Both buttons are registered together so one child click listener can tell them apart by
        // view id.
        holder.addOnClickListener(R.id.tv_ignore, R.id.tv_uninstall)
    }

    fun setNativeAd(holder: BaseViewHolder?) {
        if (holder == null) return
        // Binding stops early if the ad view or its inner container is missing.
        val view = holder.getView<CommonAdContainerView>(R.id.common_native_ad) ?: return
        val container = view.getLayoutAd() ?: return
        // 广告加载完成后显示容器
        AdDisplayer.loadBannerAd(ADFrom.Virus_List_Mix, container, activity?.lifecycle) {
            // Any Throwable while showing the view is caught and ignored, so the callback cannot
            // crash the caller.
            try {
                view?.visibility = View.VISIBLE
            } catch (e: Throwable) {
            }
        }
    }

    companion object {
        const val TYPE_SECURITY_APP = 1
        /**
         * The ad slot uses 0 and app rows use 1. These values must match the addItemType
         * registrations.
         */
        const val TYPE_SECURITY_NATIVE_AD = 0
    }

    class SecurityAppItem(val file: File, var appInfo: AppInfo?) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_SECURITY_APP

        /**
         * Two items are equal only if both file and appInfo are equal, so the same file with
         * different AppInfo counts as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SecurityAppItem) return false

            if (file != other.file) return false
            if (appInfo != other.appInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same two fields as equals, with a null appInfo contributing 0, so equal
            // items share a hash.
            var result = file.hashCode()
            result = 31 * result + (appInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SecurityApp(file=$file, appInfo=$appInfo)"
        }
    }

    /**
     * With no equals override, each NativeAdItem equals only itself.
     */
    class NativeAdItem : MultiItemEntity {
        override fun getItemType(): Int = TYPE_SECURITY_NATIVE_AD
    }
}
