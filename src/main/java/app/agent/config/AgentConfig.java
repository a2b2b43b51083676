package app.agent.config;

import app.base.net.BaseApiClient;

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
        return BaseApiClient.serverUrl("data.server", url);
    }
}
