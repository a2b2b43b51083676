package com.tencent.shadow.core.runtime;

/**
 * Stand-in for the plug-in framework's PluginManifest: the interface through which the framework read
 * a plug-in's manifest as a table. Here Android reads src/main/AndroidManifest.xml instead, which is
 * written from that table.
 */
public interface PluginManifest {
    String getApplicationPackageName();

    String getApplicationClassName();

    String getAppComponentFactory();

    int getApplicationTheme();

    ActivityInfo[] getActivities();

    ServiceInfo[] getServices();

    ReceiverInfo[] getReceivers();

    ProviderInfo[] getProviders();

    final class ActivityInfo {
        public final String className;
        public final int theme;
        public final int configChanges;
        public final int softInputMode;

        public ActivityInfo(String className, int theme, int configChanges, int softInputMode) {
            this.className = className;
            this.theme = theme;
            this.configChanges = configChanges;
            this.softInputMode = softInputMode;
        }
    }

    final class ServiceInfo {
        public final String className;

        public ServiceInfo(String className) {
            this.className = className;
        }
    }

    final class ReceiverInfo {
        public final String className;
        public final String[] actions;

        public ReceiverInfo(String className, String[] actions) {
            this.className = className;
            this.actions = actions;
        }
    }

    final class ProviderInfo {
        public final String className;
        public final String authority;
        public final boolean grantUriPermissions;

        public ProviderInfo(String className, String authority, boolean grantUriPermissions) {
            this.className = className;
            this.authority = authority;
            this.grantUriPermissions = grantUriPermissions;
        }
    }
}
