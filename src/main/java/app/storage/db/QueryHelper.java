/*
 * Builds SELECT statements from a table, a column list and optional conditions, and runs them
 * through the shared DatabaseHelper, whose rows come back with a header row first.
 */
package app.storage.db;

import android.content.Context;

import java.util.ArrayList;

public class QueryHelper {

    /**
     * Null until init runs; calling selectRows before init throws a NullPointerException.
     */
    public DatabaseHelper dbHelper;

    public static class InstanceHolder {
        /**
         * Single instance, created when the holder class is first accessed; the constructor is
         * private.
         */
        public static final QueryHelper instance = new QueryHelper();
    }

    private QueryHelper() {
    }

    public ArrayList<String[]> selectRows(String table, String columns, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            // Table, columns and conditions are inserted into the SQL text as given, with no
            // quoting.
            return dbHelper.query(String.format("SELECT %s FROM %s", columns, table));
        } else {
            // Conditions are joined with AND.
            StringBuilder conditionClause = new StringBuilder();
            // Example: conditions "a = 1" and "b = 2" give WHERE a = 1 AND b = 2.
            for (int i = 0; i < conditions.length; i++) {
                conditionClause.append(conditions[i]);
                if (i != conditions.length - 1) {
                    conditionClause.append(" AND ");
                }
            }
            return dbHelper.query(String.format("SELECT %s FROM %s WHERE %s", columns, table, conditionClause.toString()));
        }
    }

    public void init(Context context, String name, int version) {
        // Because DatabaseHelper keeps its first instance, a later init with another name or
        // version still gets the original database.
        this.dbHelper = DatabaseHelper.getInstance(context, name, version);
    }
}
