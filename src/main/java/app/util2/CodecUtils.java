package app.util2;

public class CodecUtils {
    public static String decodeBytesToString(byte[] bs) throws Exception {
        return new String(m.a.a.a_2.a(bs));
    }
}
