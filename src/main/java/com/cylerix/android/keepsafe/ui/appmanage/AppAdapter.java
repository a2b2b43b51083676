/*
 * List adapter for installed apps, where each AppInfo row shows the name, the formatted size, a
 * time column and the icon. The time column shows the install date, or a last-used phrase when
 * showRecentUse is set. The row's selected mark follows item.isSelected(), and clicks on that mark
 * are registered as child clicks, so the host handles selection through the adapter's child-click
 * callback. setShowRecentUse switches the time column for the rows bound after it.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.model.AppInfo;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honor.myclear.mysjql.R;

import app.base.ui.AppContext;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.util3.SizeFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    /**
     * The yyyy-MM-dd pattern with Locale.ENGLISH gives the same digits and layout whatever the
     * device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public PackageManager packageManager;
    public boolean showRecentUse; // 是否显示最近使用时间

    public AppAdapter() {
        super(R.layout.item_installed_app_list);
        packageManager = AppContext.getInstance().getApplication().getPackageManager();
    }

    @Override
    public void convert(BaseViewHolder helper, AppInfo item) {
        // The constructor already set this from the application; the adapter's context is only a
        // fallback if that returned null.
        if (packageManager == null) {
            packageManager = mContext.getPackageManager();
        }
        helper.setText(R.id.tv_name, item.getAppName());

        // 显示大小
        TextView tvSize = helper.getView(R.id.tv_size);
        FileSize fileSize = StorageUtils.toSizeInfo(item.getSize());
        tvSize.setText(SizeFormatUtil.formatSizeValue(fileSize) + fileSize.unit);
        if (showRecentUse) {
            // In recent-use mode the column title is also replaced, and the value comes from
            // formatLastUsed instead of the install date.
            helper.setText(R.id.tvTitleInstallTime, R.string.Softwaremanagement_RecentUse);
            helper.setText(R.id.tv_install_time, formatLastUsed(item.getLastTimeUsed()));
        } else {
            helper.setText(R.id.tv_install_time, dateFormat.format(new Date(item.getFirstInstallTime())));
        }
        // 图标
        ImageView imgView = helper.getView(R.id.iv_icon);
        Drawable appIcon = AppInstallReceiver.getAppIcon(item.getPackageName());
        if (appIcon != null) {
            imgView.setImageDrawable(appIcon);
        } else {
            // When no icon is found, both the icon and the size text are blanked for this row.
            imgView.setImageDrawable(null);
            tvSize.setText("");
        }

        // 根据条目的选中状态设置图标
        helper.getView(R.id.iv_choose).setSelected(item.isSelected());
        // Clicks on iv_choose go to the adapter's child-click callback, so the host toggles the
        // AppInfo there.
        helper.addOnClickListener(R.id.iv_choose);
    }

    /**
     * Picks a phrase from the time elapsed since lastUsed. A negative lastUsed gives "never". An
     * elapsed time of 364 days or more (31,449,600,000 ms) gives the one-year phrase. An elapsed
     * time of at least one day gives whole days; for example 302,400,000 ms / 86,400,000 = 3,
     * shown as "3". Anything shorter, including a lastUsed in the future, gives the recent phrase.
     */
    public final String formatLastUsed(long lastUsed) {
        // Computed before the negative check; it is only used once lastUsed is known to be zero or
        // more.
        long time = System.currentTimeMillis() - lastUsed;
        if (lastUsed < 0) {
            return mContext.getString(R.string.clean_txt_frequency_never);
        }

        if (time >= 1000L * 60 * 60 * 24 * 364) {
            return mContext.getString(R.string.clean_txt_frequency_oneyear);
        }

        if (time >= 1000L * 60 * 60 * 24) {
            long days = time / (1000L * 60 * 60 * 24);
            return mContext.getString(R.string.Softwaremanagement_unuse, String.valueOf(days));
        }

        return mContext.getString(R.string.Softwaremanagement_recent);
    }

    /**
     * 设置是否显示最近使用时间（默认显示安装时间）
     */
    public void setShowRecentUse(boolean showRecentUse) {
        this.showRecentUse = showRecentUse;
    }
}
