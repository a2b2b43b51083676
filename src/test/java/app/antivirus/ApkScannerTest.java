package app.antivirus;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.antivirus.core.VirusDatabase;

import static org.junit.Assert.assertEquals;

/** The scan engine's verdicts, as the scans set it up: test file, apps, archives and the virus library. */
@RunWith(RobolectricTestRunner.class)
public class ApkScannerTest {
    private static final byte[] EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*"
            .getBytes(StandardCharsets.US_ASCII);
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApkScanner scanner = new ApkScanner();
    private File dir;

    @Before
    public void setUp() {
        dir = app.getExternalFilesDir("scan");
    }

    @After
    public void tearDown() {
        scanner.release();
    }

    private void init() {
        // As ScanEngineUtils and the scan views do.
        scanner.init(app, app.getCacheDir());
        scanner.setIgnoreSignatures(true);
    }

    private File file(String name, byte[] bytes) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static byte[] zip(Object... nameAndBytes) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < nameAndBytes.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) nameAndBytes[i]));
                zip.write((byte[]) nameAndBytes[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void testFileIsFoundAloneAndInsideAnAppButNotInAPlainArchive() throws Exception {
        init();
        byte[] manifest = "<manifest/>".getBytes(StandardCharsets.US_ASCII);

        assertEquals(1, scanner.scan(file("eicar.com", EICAR)));
        assertEquals("EICAR-Test-File", scanner.getVirusName(1));
        assertEquals(1, scanner.scanApk(file("bad.apk", zip("AndroidManifest.xml", manifest, "assets/x.com", EICAR))));
        // Archives inside an app are opened too.
        assertEquals(1, scanner.scanApk(file("nested.apk", zip("AndroidManifest.xml", manifest, "res/raw/pack.zip", zip("x.com", EICAR)))));
        // Only archives that are apps are opened.
        assertEquals(0, scanner.scan(file("plain.zip", zip("x.com", EICAR))));
        assertEquals(0, scanner.scanApk(file("good.apk", zip("AndroidManifest.xml", manifest, "classes.txt", manifest))));
        assertEquals(0, scanner.scan(file("notes.txt", "shopping list".getBytes(StandardCharsets.US_ASCII))));
        assertEquals(0, scanner.scanApk(new File(dir, "missing.apk")));
    }

    @Test
    public void dexFileIsNamedByTheChecksumInTheVirusLibrary() throws Exception {
        byte[] dex = new byte[64];
        System.arraycopy("dex\n035\0".getBytes(StandardCharsets.US_ASCII), 0, dex, 0, 8);
        dex[8] = 0x44;
        dex[9] = 0x33;
        dex[10] = 0x22;
        dex[11] = 0x11;
        File dexFile = file("classes.dex", dex);
        CRC32 crc = new CRC32();
        crc.update(dex);

        VirusDatabase library = new VirusDatabase(app);
        library.open();
        library.db.execSQL("INSERT INTO checksum (crc, header, virus_id) VALUES (?, ?, ?)", new Object[]{(int) crc.getValue(), 0x11223344, 7});
        library.db.execSQL("INSERT INTO virus (virus_id, name) VALUES (?, ?)", new Object[]{7, "Android.Trojan.Sample"});
        library.close();

        init();
        assertEquals(7, scanner.scan(dexFile));
        assertEquals("Android.Trojan.Sample", scanner.getVirusName(7));
        assertEquals(7, scanner.scanApk(file("trojan.apk", zip("AndroidManifest.xml", new byte[]{1}, "classes.dex", dex))));
        dex[20] = 1;
        assertEquals(0, scanner.scan(file("other.dex", dex)));
    }
}
