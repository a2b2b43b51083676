package app.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * 同步账号所需的认证器，所有操作均为空实现
 */
public class StubAccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The context is passed only to the framework base class; this class keeps no state of its
     * own.
     */
    public StubAccountAuthenticator(Context context) {
        super(context);
    }


    /**
     * Every override returns null, so no account request gets a result Bundle, and the
     * AccountAuthenticatorResponse is never called.
     */
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // 空实现
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }


    /**
     * Returns null rather than a display label for any token type.
     */
    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }
}
