package app.util2;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String randomKey() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    public static String encrypt(String secretKey, String content) {
        try {
            byte[] data = content.getBytes("UTF-8");
            byte[] keyBytes = secretKey.getBytes();
            // 设置加密算法为AES
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            String IV= "16-Bytes--String";
            byte[] ivBytes=IV.getBytes();
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//算法/模式/补码方式
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);// 初始化Cipher，设置加密模式
            byte[] encryptData = cipher.doFinal(data);// 加密
            return CodecUtils.decodeBytesToString(encryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
