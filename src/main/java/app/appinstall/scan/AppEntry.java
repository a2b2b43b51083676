package app.appinstall.scan;

import com.cylerix.android.keepsafe.data.model.AppInfo;

/**
 * Plain mutable holder; fields stay false and null until a caller assigns them.
 */
public class AppEntry {
    public boolean isSelected;
    public String path;
    public AppInfo appInfo;
}
