/*
 * Plain holder for six string values, all public and unset until assigned. Its toString writes
 * each one as a quoted pair, using snake_case keys for the last four fields.
 */
package ad.head;

import util.StringUtil;

public class AdHeadParam {
    public String url;
    public String key;
    public String appLang;
    public String appId;
    public String adAppId;
    public String token;

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, for example url='null'.
        StringBuilder builder = StringUtil.newStringBuilder("AdHeadParam{");
        builder.append("url='").append(url).append('\'');
        builder.append(", key='").append(key).append('\'');
        builder.append(", app_lang='").append(appLang).append('\'');
        builder.append(", app_id='").append(appId).append('\'');
        builder.append(", ad_app_id='").append(adAppId).append('\'');
        builder.append(", token='").append(token).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
