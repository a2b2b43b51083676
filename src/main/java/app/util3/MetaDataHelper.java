/*
 * Builds a JSON string of metadata with Gson. It covers the device id and model, app and system
 * versions, channel, languages, the saved user's id and token, and the time zone. It also maps a
 * charge status code to a string resource ID.
 */
package app.util3;

import android.text.TextUtils;

import com.cylerix.android.keepsafe.data.net.model.MetaData;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.util2.AppUtils;
import app.dimens.DensityUtils;
import app.util2.PreferenceHelper;
import com.google.gson.Gson;

public class MetaDataHelper {
    public static String buildMetaData() {
        // The device id is computed only when the preference under device_id_key is empty, and it
        // is then saved, so later calls reuse the stored value.
        String device_id = PreferenceHelper.getInstance().getString("device_id_key", "");
        if (TextUtils.isEmpty(device_id)) {
            device_id = DensityUtils.getDeviceId(AppContext.getInstance().getApplication());
            PreferenceHelper.getInstance().putString("device_id_key", device_id);
        }

        L.d("MD5后 dev_id = " + device_id);

        UserModel userModel = PreferenceHelper.getInstance().getObject("user_bean_key", UserModel.class);
        // With no saved user an empty UserModel is used, so the user fields take whatever defaults
        // UserModel has.
        if (null == userModel) {
            userModel = new UserModel();
        }

        MetaData metaData = new MetaData();
        metaData.deviceId = device_id;
        metaData.deviceModel = DensityUtils.getDeviceModel();
        metaData.appVersion = AppUtils.getVersionCode(AppContext.getInstance().getApplication());
        metaData.outerVersion = AppUtils.getVersionName(AppContext.getInstance().getApplication());
        metaData.sysVersion = DensityUtils.getSystemVersion();
        metaData.down = AppUtils.getChannelName();
        metaData.sysLang = LanguageUtil.getSavedLocale().getLanguage();
        metaData.lang = LanguageUtil.getLanguageCode(AppContext.getInstance().getApplication());
        metaData.userid = userModel.user_id;
        metaData.token = userModel.token;
        // snId carries the same value as userid.
        metaData.snId = userModel.user_id;
        // The time zone is the literal GMT followed by whatever getTimezoneOffset returns.
        metaData.timezone = "GMT" + AppUsageText.Companion.getTimezoneOffset();

        Gson converter = new Gson();
        String metaDataStr = converter.toJson(metaData);

        return metaDataStr;
    }

    public static int getChargeProtectionText(int status) {
        int text;
        // Codes 2 and 7 both map to the Good text. Any code without a case, such as 1 or 6, falls
        // to the Unknow text.
        switch (status) {
            case 3:
                text = R.string.ChargeProtection_Overheat;
                break;
            case 2:
                text = R.string.ChargeProtection_Good;
                break;
            case 4:
                text = R.string.ChargeProtection_Damage;
                break;
            case 5:
                text = R.string.ChargeProtection_Overvoltage;
                break;
            case 7:
                text = R.string.ChargeProtection_Good;
                break;
            default:
                text = R.string.ChargeProtection_Unknow;
                break;
        }

        return text;
    }
}
