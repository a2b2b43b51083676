package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.config2.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * onCreate and onUpgrade are empty, so the pathquery table must already exist in the database
 * file.
 */
public class AppPathDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public AppPathDatabase(Context context) {
        super(context, "apppathes.db", (SQLiteDatabase.CursorFactory) null, 8);
    }

    /**
     * Collects data-folder paths for rows containing packageName, cut to start at "packageName/".
     * For example, "x/com.a/cache" with "com.a" gives DATA_DIR_PREFIX + "com.a/cache". On an error
     * the list built so far is returned.
     */
    public List<String> queryPaths(String packageName) {
        List<String> list = new ArrayList<>();
        // Opened once on first use and kept open for later queries.
        if (this.database == null) {
            this.database = getReadableDatabase();
        }
        try {
            Cursor query = this.database.query("pathquery", new String[]{"path"}, "path LIKE ? ", new String[]{"%" + packageName + "%"}, null, null, null);
            String str = packageName + "/";
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex("path"));
                if (!TextUtils.isEmpty(string)) {
                    int indexOf = string.indexOf(str);
                    if (indexOf != -1) {
                        String substring = string.substring(indexOf);
                        // Drops rows that end right at "packageName/" with nothing after it.
                        if (substring.length() > str.length()) {
                            String str2 = DATA_DIR_PREFIX + substring;
                            boolean z = false;
                            Iterator<String> it = list.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    String next = it.next();
                                    // Skip paths already listed or lying under a listed path
                                    if (next.equals(str2) || str2.startsWith(next + "/")) {
                                        z = true;
                                    } else if (next.startsWith(str2 + "/")) {
                                        it.remove();
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (!z) {
                                list.add(str2);
                            }
                        }
                    }
                }
            }
            query.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Built from AppConfig.ROOT_PATH when the class is first loaded.
     */
    public static final String DATA_DIR_PREFIX = (AppConfig.ROOT_PATH + "/Android/data/");
}
