/*
 * Per-step schema upgrade SQL; step one, version 1 to 2, is empty.
 */
package event.report.store;

public class UpgradeSql {

    public static final String[][] UPGRADE_SQL = new String[][]{
            {
            }
    };
}
