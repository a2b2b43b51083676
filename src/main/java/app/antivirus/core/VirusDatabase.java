package app.antivirus.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.search.model.VirusSignature;

/**
 * The virus library of the scan engine, kept in the app database "virus.db": checksums of known
 * files (table checksum), byte patterns searched in files of one header type (table signature) and
 * the names of the virus ids (table virus). Virus id 1 is the engine's own test-file check.
 * A signature's length field carries its virus id.
 */
public class VirusDatabase {
    public static final int TEST_FILE_ID = 1;

    public final Context context;
    public SQLiteDatabase db;
    public final Map<Long, Integer> checksums = new HashMap<>();
    public final SparseArray<List<VirusSignature>> signatures = new SparseArray<>();
    public final SparseArray<String> names = new SparseArray<>();

    public VirusDatabase(Context context) {
        this.context = context;
    }

    public void open() {
        db = new SQLiteOpenHelper(context, "virus.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE checksum (crc INTEGER, header INTEGER, virus_id INTEGER)");
                db.execSQL("CREATE TABLE signature (header INTEGER, pattern BLOB, virus_id INTEGER)");
                db.execSQL("CREATE TABLE virus (virus_id INTEGER PRIMARY KEY, name TEXT)");
                ContentValues values = new ContentValues();
                values.put("virus_id", TEST_FILE_ID);
                values.put("name", "EICAR-Test-File");
                db.insert("virus", null, values);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getReadableDatabase();
    }

    public void load() {
        clear();
        try (Cursor c = db.query("checksum", new String[]{"crc", "header", "virus_id"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                checksums.put(key(c.getInt(0), c.getInt(1)), c.getInt(2));
            }
        }
        try (Cursor c = db.query("signature", new String[]{"header", "pattern", "virus_id"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                List<VirusSignature> list = signatures.get(c.getInt(0));
                if (list == null) {
                    list = new ArrayList<>();
                    signatures.put(c.getInt(0), list);
                }
                list.add(new VirusSignature(c.getBlob(1), c.getInt(2)));
            }
        }
        try (Cursor c = db.query("virus", new String[]{"virus_id", "name"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                names.put(c.getInt(0), c.getString(1));
            }
        }
    }

    public static long key(int crc, int header) {
        return ((long) crc << 32) | (header & 0xffffffffL);
    }

    /**
     * The virus id of a file with this checksum and header, -1 when none is known.
     */
    public int findVirusId(int crc, int header) {
        Integer id = checksums.get(key(crc, header));
        return id == null ? -1 : id;
    }

    /**
     * The patterns searched in files that start with this header, a new list each time.
     */
    public List<VirusSignature> getSignatures(int header) {
        List<VirusSignature> list = signatures.get(header);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public String getVirusName(int virusId) {
        return names.get(virusId, "");
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public void clear() {
        checksums.clear();
        signatures.clear();
        names.clear();
    }
}
