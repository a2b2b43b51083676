package app.agent.config;

import okhttp3.HttpUrl;

public class AgentConfig {
    /**
     * When true, HttpSender logs every request body it sends.
     */
    public static boolean logEnabled = false;
    public static String appIdName = "IGG_APPID";
    public static String appKeyName = "IGG_APPKEY";

    /**
     * The system property "data.server" (for example http://127.0.0.1:8093), when set, replaces
     * the scheme, host and port of the analytics urls, so reports reach a server on this machine.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("data.server");
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        HttpUrl source = url == null ? null : HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
