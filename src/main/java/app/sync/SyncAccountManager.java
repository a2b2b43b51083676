package app.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.PeriodicSync;
import android.os.Build;
import android.os.Bundle;

import com.honor.myclear.mysjql.R;

import bolts.Task;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Account and provider names live in static fields shared by all callers, and stay null until a
 * sync call or a setter fills them.
 */
public class SyncAccountManager {
    public static Account account;
    public static String accountName;
    public static String accountType;
    public static String provider;
    public static String providerAuthority;
    public static String getAccountName() {
        return accountName;
    }
    public static String getAccountType(){
        return accountType;
    }
    public static String getProvider(){
        return provider;
    }
    public static String setProviderAuthority(String providerAuthority) {
        SyncAccountManager.providerAuthority = providerAuthority;
        return providerAuthority;
    }
    public static String setAccountName(String accountName) {
        SyncAccountManager.accountName = accountName;
        return accountName;
    }
    public static String setAccountType(String accountType) {
        SyncAccountManager.accountType = accountType;
        return accountType;
    }
    public static String setProvider(String provider) {
        SyncAccountManager.provider = provider;
        return provider;
    }
    public static Account getAccount() {
        return account;
    }
    public static Account setAccount(Account account) {
        SyncAccountManager.account = account;
        return SyncAccountManager.account;
    }
    /**
     * Becomes true on the first syncAccountAsync call and is never set back to false in this
     * class.
     */
    public static boolean asyncSync ;
    /**
     * Runs on the caller's thread. With the sync flag set, it registers the account if needed,
     * requests a sync unless one is pending, and adds a periodic sync only when none exists.
     * Without the flag, it removes every account of the type. Any exception is printed and
     * swallowed.
     */
    public static void syncAccountDirect(final SyncOptions options) {
        try {
            SyncLog.logDebug("ark", "Start account syncA");
            // The resource strings are reloaded on every call and replace any values set through
            // the setters.
            accountName = options.context.getString(R.string.account_label);
            accountType = options.context.getString(R.string.account_type);
            provider = options.context.getString(R.string.account_provider);
            providerAuthority = options.context.getString(R.string.account_provider1);
            account = new Account(accountName,accountType);

            AccountManager am = AccountManager.get(options.context);
            if (options.isSyncFlagSet()) {
                // The account is added and automatic sync switched on only when no account of this
                // type exists yet; repeat calls skip this block.
                if (am.getAccountsByType(accountType).length <= 0) {
                    am.addAccountExplicitly(account, null, Bundle.EMPTY);
                    ContentResolver.setIsSyncable(account, provider, 1);
                    ContentResolver.setSyncAutomatically(account, provider, true);
                    ContentResolver.setMasterSyncAutomatically(true);
                }
                enableSync();
                // Skipping the request while one is pending keeps duplicate sync requests from
                // being queued.
                if (!ContentResolver.isSyncPending(account, provider)) {
                    requestSync(true);
                }
                List<PeriodicSync> periodicSyncs = ContentResolver.getPeriodicSyncs(account,provider);
                if (periodicSyncs == null || periodicSyncs.isEmpty()) {
                    // The period is in seconds: 900 (15 minutes) from API 24 on, 3600 (one hour)
                    // below it.
                    ContentResolver.addPeriodicSync(
                            account,
                            provider,
                            Bundle.EMPTY,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (900) : (60 * 60)
                    );
                }
            } else {
                     // 注销
                    Account[] accounts = am.getAccountsByType(accountType);
                    for (int i = 0; i < accounts.length; i++) {
                        // removeAccountExplicitly exists only from API 22; older versions fall
                        // back to removeAccount with no callback or handler.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {  // API 22
                            am.removeAccountExplicitly(accounts[i]);
                        }
                        else {
                            am.removeAccount(accounts[i], null, null);
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets syncable state -1 (unknown) for providerAuthority, which is read from a different
     * string resource than provider.
     */
    public static void enableSync(){
        SyncLog.logDebug("ark","setIsSyncable");

        ContentResolver.setIsSyncable(account, providerAuthority, -1);
    }

    /**
     * Does the same work as syncAccountDirect inside a background Task, but always adds the
     * periodic sync and always requests a sync. asyncSync is set before the task is submitted.
     */
    public static void syncAccountAsync(final SyncOptions options) {
        try {
            SyncLog.logDebug("ark", "Start account syncB");

            asyncSync = true;
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {

                    accountName = options.context.getString(R.string.account_label);
                    accountType = options.context.getString(R.string.account_type);
                    provider = options.context.getString(R.string.account_provider);
                    providerAuthority = options.context.getString(R.string.account_provider1);
                    account = new Account(accountName,accountType);

                    AccountManager am = AccountManager.get(options.context);
                    if (options.isSyncFlagSet()) {
                        if (am.getAccountsByType(accountType).length <= 0) {
                            am.addAccountExplicitly(account, null, Bundle.EMPTY);
                            ContentResolver.setIsSyncable(account, provider, 1);
                            ContentResolver.setSyncAutomatically(account, provider, true);
                            ContentResolver.setMasterSyncAutomatically(true);
                        }
                        ContentResolver.removePeriodicSync(account, provider, Bundle.EMPTY);

                        ContentResolver.addPeriodicSync(
                                account,
                                provider,
                                Bundle.EMPTY,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (900) : (60 * 60));
                        requestSync(true);
                    } else {
                        // 注销
                        Account[] accounts = am.getAccountsByType(accountType);
                        for (int i = 0; i < accounts.length; i++) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {  // API 22
                                am.removeAccountExplicitly(accounts[i]);
                            }
                            else {
                                am.removeAccount(accounts[i], null, null);
                            }
                        }
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

      /**
       * Uses the background Task path when SyncScheduler reports support, and the direct path
       * otherwise.
       */
      public static  void syncAccount(final SyncOptions options) {
        if (!SyncScheduler.isSyncSupported()) {
            syncAccountDirect(options);
        } else {
            syncAccountAsync(options);
        }
    }
    /**
     * Uses whatever account and provider the static fields hold, so a sync call or setAccount and
     * setProvider must run first.
     */
    public static  void registerAccount(Context context) {
        AccountManager am = AccountManager
                .get(context);
        am.addAccountExplicitly(account, null, Bundle.EMPTY);
        ContentResolver.setIsSyncable(account, provider, 1);
        ContentResolver.setSyncAutomatically(account, provider, true);
        ContentResolver.setMasterSyncAutomatically(true);
        enableSync();
    }

    /**
     * Both branches post a manual sync for the current account and provider through a background Task.
     * requireCharging is read only in the unsupported branch; the other branch marks the request
     * expedited.
     */
    public static void requestSync(boolean requireCharging) {
        SyncLog.logDebug("ark", "forceSync");
        // Pass the settings flags by inserting them in a bundle
        if(!SyncScheduler.isSyncSupported()) {
            try {
                Task.callInBackground(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        // SYNC_EXTRAS_MANUAL lets the request run even when automatic sync is off
                        // for the account.
                        Bundle settingsBundle = new Bundle();
                        settingsBundle.putBoolean(
                                ContentResolver.SYNC_EXTRAS_MANUAL, true);
                        if (requireCharging) {
                            settingsBundle.putBoolean(
                                    "require_charging", true);
                        }
                        ContentResolver.requestSync(
                                getAccount(),
                                SyncAccountManager.getProvider(),
                                settingsBundle);
                        return null;
                    }
                });
                SyncLog.logDebug("ark", "requestSyncA");

            } catch (Exception e) {
                SyncLog.logError("ark", "requestSyncA error:", e);
            }
        } else {
            try {
                Task.callInBackground(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        Bundle settingsBundle = new Bundle();
                        settingsBundle.putBoolean(
                                ContentResolver.SYNC_EXTRAS_MANUAL, true);
                        settingsBundle.putBoolean("expedited", true);
                        ContentResolver.requestSync(
                                getAccount(),
                                SyncAccountManager.getProvider(),
                                settingsBundle);
                        return null;
                    }
                });
                SyncLog.logDebug("ark", "requestSyncB");
            } catch (Exception e) {
                SyncLog.logError("ark", "requestSyncB error:", e);
            }
        }

    }


}
