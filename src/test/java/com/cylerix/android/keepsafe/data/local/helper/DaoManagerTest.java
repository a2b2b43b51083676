package com.cylerix.android.keepsafe.data.local.helper;

import android.app.Application;

import com.cylerix.android.keepsafe.data.model.ScanHistoryModel;
import com.cylerix.android.keepsafe.data.model.TrashWhiteListInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local database: the greenDAO session that DaoManager opens over keep_clean. */
@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void setUp() throws Exception {
        // DaoManager keeps its session for the process: open it on this test's app, as a new process does.
        DaoManager.sDaoSession = null;
        DaoManager.sDaoMaster = null;
        DaoManager.getInstance().mContext = app;
        dir = app.getExternalFilesDir(null);
    }

    private String file(String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    @Test
    public void whiteListAndScanHistoryAreWrittenAndReadBack() throws Exception {
        TrashWhiteListInfoDaoHelper whiteList = TrashWhiteListInfoDaoHelper.getInstance();
        String apk = file("old-backup.apk");
        whiteList.addFile(apk, 4);
        whiteList.addFile(apk, 4);
        whiteList.addFile(new File(dir, "deleted.apk").getPath(), 4);

        List<TrashWhiteListInfo> rows = new TrashWhiteListInfoDaoHelper().queryAll();
        assertEquals(1, rows.size());
        assertEquals("old-backup.apk", rows.get(0).getName());
        assertEquals(apk, rows.get(0).getPath());
        assertTrue(whiteList.getApkInfoMap().containsKey(apk));

        ScanHistoryDaoHelper history = new ScanHistoryDaoHelper();
        history.insertScanHistoryModel(new ScanHistoryModel("https://menu.example", "2024-05-01 10:00:00", 1));
        history.insertScanHistoryModel(new ScanHistoryModel("WIFI:S:home;;", "2024-05-02 09:00:00", 2));
        List<ScanHistoryModel> scans = history.getAll();
        assertEquals(2, scans.size());
        assertEquals("WIFI:S:home;;", scans.get(0).getContent());
    }

    @Test
    public void removingByPathMatchesRowsWithoutAPackage() throws Exception {
        TrashWhiteListInfoDaoHelper whiteList = TrashWhiteListInfoDaoHelper.getInstance();
        String log = file("crash.log");
        String video = file("clip.mp4");
        whiteList.addFile(log, 5);
        whiteList.addFile(video, 5);

        whiteList.remove(log, null);

        List<TrashWhiteListInfo> rows = whiteList.queryAll();
        assertEquals(1, rows.size());
        assertEquals(video, rows.get(0).getPath());
    }
}
