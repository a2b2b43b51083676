/*
 * Computes MD5 digests as hex text. md5 hashes a string's bytes and prints lower-case pairs.
 * fileMd5 streams a file through fileDigest and prints the result with toHex in upper case. Both
 * return "" when there is nothing to hash or hashing fails.
 */
package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * takes a string as input and returns the hex-encoded MD5 digest of it
     *
     * @param s 传入的字符串
     * @return 返回字符串之后的md5加密结果
     */
    public static String md5(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across devices.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {

                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit bytes: 0x0A gives "a", which is written as "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String fileMd5(File file) {
        return toHex(fileDigest(file));
    }

    public static byte[] fileDigest(File file) {
        FileInputStream in = null;
        try {
            if (file == null) {
                return null;
            }
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            DigestInputStream digestInputStream = new DigestInputStream(in, digest);

            byte[] buffer = new byte[1024 * 256];
            while (digestInputStream.read(buffer) > 0) ;
            // Returns null for a null file or a read error, and toHex turns that into "".
            return digestInputStream.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String toHex(byte[] binaryData) {
        if (binaryData == null) {
            return "";
        }
        int length = binaryData.length;
        if (length <= 0) {
            return "";
        } else {
            char[] chars = new char[length << 1];
            int inIndex = 0;
            for (int outIndex = 0; inIndex < length; ++inIndex) {
                // Masking after the shift undoes sign extension: for byte -1, -1 >> 4 is -1 and -1
                // & 15 is 15, which gives 'F', so the pair is "FF".
                chars[outIndex++] = HEX_DIGITS[(binaryData[inIndex] >> 4) & 15];
                chars[outIndex++] = HEX_DIGITS[binaryData[inIndex] & 15];
            }
            return new String(chars);
        }
    }
}
