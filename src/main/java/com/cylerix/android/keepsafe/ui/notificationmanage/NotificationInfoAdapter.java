/*
 * Fills a sectioned list of notification records with title, text, a relative time and an icon. It
 * also fills section headers whose background color depends on whether the section is old. A row
 * icon comes from an image file path stored on the record, loaded with Glide, or else from the
 * posting app's application icon found by package name. App icons are memoized in a map of weak
 * references, so a cached entry is reused only while the drawable is still held elsewhere.
 * clearIconCache empties that map.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.model.NotificationInfo;
import com.cylerix.android.keepsafe.data.model.NotificationSection;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.base.BaseSecAndSwipeAdapter;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotificationInfoAdapter extends BaseSecAndSwipeAdapter<NotificationSection, BaseViewHolder> {
    /**
     * Created lazily from the adapter context on the first app icon lookup.
     */
    public PackageManager packageManager;

    /**
     * Keyed by package name. Once a drawable has been collected, getAppIcon reloads it and
     * overwrites the entry.
     */
    public Map<String, WeakReference<Drawable>> drawableCache = new HashMap<>();

    public NotificationInfoAdapter(List<NotificationSection> data) {
        super(R.layout.item_note_res, R.layout.def_section_head, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NotificationSection data) {
        if (data == null)
            return;
        if (data.t == null)
            return;
        NotificationInfo noteInfo = data.t;
        // Age in milliseconds picks the label. Under one minute shows the recent string, under 24
        // hours the clock time (for example, posted 3 hours ago at 14:05 shows "14:05"), and 24 to
        // 48 hours the yesterday string. Anything older shows yy-MM-dd. A future timestamp gives a
        // negative age and lands in the first bucket.
        long read = System.currentTimeMillis() - noteInfo.getTime();
        helper.setText(R.id.app_title, noteInfo.getTitle());
        helper.setText(R.id.note_content, noteInfo.getText());
        if (read < 1 * 60 * 1000) {
            helper.setText(R.id.note_time, R.string.Notificationbarcleanup_time_recent);
        } else
        if (read >= 1 * 60 * 1000 && read < 24 * 60 * 60 * 1000) {
            helper.setText(R.id.note_time, formatTime(noteInfo.getTime(), "HH:mm"));
        } else
        if (read >= 24 * 60 * 60 * 1000 && read < 48 * 60 * 60 * 1000) {
            helper.setText(R.id.note_time, R.string.Notificationbarcleanup_time_yesterday);
        } else {
            helper.setText(R.id.note_time, formatTime(noteInfo.getTime(), "yy-MM-dd"));
        }

        ImageView root_icon = helper.getView(R.id.app_icon);
        // A stored icon path takes priority over the app icon. If the file is gone, the image is
        // cleared so a recycled row does not keep the previous row's icon.
        if (!TextUtils.isEmpty(noteInfo.getIcon())) {
            try {
                File file = new File(noteInfo.getIcon());
                if (file.exists()) {
                    Glide.with(root_icon).asDrawable().centerCrop().load(file).into(root_icon);
                } else {
                    root_icon.setImageDrawable(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no stored path, the package's app icon is used, or the image is cleared when
            // the lookup returned null.
            Drawable icon = getAppIcon(noteInfo.getPackageName());
            if (icon != null) {
                root_icon.setImageDrawable(icon);
            } else {
                root_icon.setImageDrawable(null);
            }
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, NotificationSection data) {
        ImageView root_icon = helper.getView(R.id.app_icon);
        TextView textView = helper.getView(R.id.header);
        helper.setText(R.id.header, data.header);
        textView.getPaint();
        // isOld chooses between the dark_note and c1 colors for the header background.
        if (data.isOld()) {
            helper.setBackgroundColor(R.id.ly_note_section, mContext.getResources().getColor(R.color.dark_note));//设置背景颜色
        } else {
            helper.setBackgroundColor(R.id.ly_note_section, mContext.getResources().getColor(R.color.c1));//设置背景颜色

        }
    }

    @Override
    public void setNewData(List<NotificationSection> data) {
        super.setNewData(data);
    }

    /**
     * Returns the cached drawable while its weak reference still holds it. Otherwise it looks up
     * the application info, loads the icon and caches it under the package name. Any exception,
     * such as an uninstalled package, is printed, nothing is cached, and null is returned.
     */
    public final Drawable getAppIcon(String packageName) {
        Drawable appIcon = null;
        WeakReference<Drawable> weakReference = drawableCache.get(packageName);
        if (weakReference != null) {
            appIcon = weakReference.get();
            if (appIcon != null) {
                return appIcon;
            }
        }
        try {
            if (packageManager == null) {
                packageManager = mContext.getPackageManager();
            }
            appIcon = getApplicationInfo_shadow(packageManager, packageName, PackageManager.GET_META_DATA).loadIcon(packageManager);
            drawableCache.put(packageName, new WeakReference<>(appIcon));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIcon;
    }


    /**
     * Builds a new formatter on each call with the English locale, so the pattern's output does
     * not depend on the device locale.
     */
    public final String formatTime(long time, String format) {
        Date currentTime = new Date(time);
        // 格式化事件格式
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        return formatter.format(currentTime);
    }

    public void clearIconCache() {
        drawableCache.clear();
    }

    public static ApplicationInfo getApplicationInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // The lookup is routed through PackageManagerInvokeRedirect with this class's class
        // loader, and NameNotFoundException is passed to the caller.
        return PackageManagerInvokeRedirect.getApplicationInfo(NotificationInfoAdapter.class.getClassLoader(), packageName, flags);
    }
}
