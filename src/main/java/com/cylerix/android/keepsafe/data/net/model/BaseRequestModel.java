/*
 * Base for request bodies whose data field is encrypted. Construction makes sure a random key and
 * an RSA-encrypted Base64 copy of it are stored in preferences, then builds metadata. setData
 * encrypts JSON with that stored random key. Exceptions during construction are only logged, so an
 * instance can exist even if the keys were not stored.
 */
package com.cylerix.android.keepsafe.data.net.model;

import android.text.TextUtils;
import android.util.Base64;

import com.pelrivik.android.base.utils.L;

import app.util2.CryptoUtils;
import app.util2.PreferenceHelper;
import app.util2.RsaUtils;
import app.util3.MetaDataHelper;

public abstract class BaseRequestModel {
    public BaseRequestModel() {
        try {
            initMetaData();
        } catch (Exception e) {
            L.log(e.getMessage());
        }
    }

    public String data;

    /**
     * Ensures the random key and its RSA-wrapped copy exist before the metadata is built.
     */
    private void initMetaData() throws Exception {
        initPsw();
        MetaDataHelper.buildMetaData();
    }

    /**
     * Both stored values are regenerated whenever either one is empty, so they are always replaced
     * together; otherwise the stored ones are reused. The random key is trimmed before RSA
     * encryption with the embedded public key, and the result is stored as single-line Base64.
     */
    private String initPsw() throws Exception {
        String rsaPsw = PreferenceHelper.getInstance().getString("rsa_password_key", "");
        String randomPsw = PreferenceHelper.getInstance().getString("random_password_key", "");
        if (TextUtils.isEmpty(rsaPsw) || TextUtils.isEmpty(randomPsw)) {
            randomPsw = CryptoUtils.randomKey();
            PreferenceHelper.getInstance().putString("random_password_key", randomPsw);
            rsaPsw = Base64.encodeToString(RsaUtils.encryptByPublicKey(randomPsw.trim().getBytes(),
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJVtWaurIGYPwGWTP9j5g1tbkVwtZvVWPM/QK8Chr+IFlzdyG2rlcamfb1HAx9XUBPWyGd7T3CR73IG24XatKacCAwEAAQ=="),
                    Base64.NO_WRAP);
            PreferenceHelper.getInstance().putString("rsa_password_key", rsaPsw);
        }
        return rsaPsw;
    }

    /**
     * Null or empty input leaves data untouched, and if encryption throws, the error is logged and
     * data keeps its previous value.
     */
    public void setData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                String psw = PreferenceHelper.getInstance().getString("random_password_key", "");
                L.log("setData 加密前 data : " + jsonData);
                this.data = CryptoUtils.encrypt(psw, jsonData);
                L.log("setData 加密后 data ： " + this.data);
            } catch (Exception e) {
                L.log("设置data失败 ： " + e.getMessage());
            }
        }
    }
}
