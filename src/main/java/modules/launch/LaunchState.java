package modules.launch;

/**
 * Whether the app has been launched (activated) in this process.
 */
public class LaunchState {
    public static volatile boolean launched;

    public static void setLaunched(boolean value) {
        launched = value;
    }
}
