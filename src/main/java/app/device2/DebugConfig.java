/*
 * Holds one global, mutable debug switch that starts off.
 */
package app.device2;

public class DebugConfig {

    public static boolean enabled = false;
}
