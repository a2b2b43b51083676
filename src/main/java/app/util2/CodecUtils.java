package app.util2;

public class CodecUtils {
    public static String decodeBytesToString(byte[] bs) throws Exception {
        return new String(android.util.Base64.encode(bs, android.util.Base64.NO_WRAP));
    }
}
