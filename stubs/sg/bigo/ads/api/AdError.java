/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

public class AdError {

    public static final int ERROR_CODE_NO_FILL = 1004;
    public static final int ERROR_CODE_AD_DISABLE = 1003;
    public static final int ERROR_CODE_UNINITIALIZED = 1000;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
