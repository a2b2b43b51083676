package app.agent.config;

public class AgentConfig {
    /**
     * When true, HttpSender logs every request body it sends.
     */
    public static boolean logEnabled = false;
    public static String appIdName = "IGG_APPID";
    public static String appKeyName = "IGG_APPKEY";
}
