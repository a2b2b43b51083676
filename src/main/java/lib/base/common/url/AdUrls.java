package lib.base.common.url;

/**
 * Base URLs of the ad config and event servers, for release and debug builds.
 */
public class AdUrls {
    /**
     * The setting that points the SDK at another ad server, e.g. a local one: the system property
     * of this name, when set, stands in for the URL the app configures.
     */
    public static final String AD_SERVER_URL_PROPERTY = "ad.server.url";

    public static String releaseAdUrl = "";
    public static String debugAdUrl = "";
    public static String releaseEventUrl = "";
    public static String debugEventUrl = "";

    public static String serverUrl(String configuredUrl) {
        String url = System.getProperty(AD_SERVER_URL_PROPERTY);
        return url == null || url.isEmpty() ? configuredUrl : url;
    }
}
