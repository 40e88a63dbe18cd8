package app.util2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 计算字符串的 MD5，返回十六进制字符串
     */
    public static String md5(String str) {
        try {
            // MD5 is required on every Java platform, so the catch branch returning "" is not
            // expected to run.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes(StandardCharsets.UTF_8));
            // 调用digest()方法进行hash操作
            byte[] digest = md.digest();
            //循环每个字节 将其转换成16进制
            StringBuilder hexString = new StringBuilder();
            for (byte aByte : digest) {
                //将字节转换成int，如果只有一位，前面补0
                int value = aByte & 0xFF;
                // Each byte must give exactly two hex digits, e.g. 0x0A gives "0a" and not "a", so
                // the result is always 32 characters.
                if (Integer.toHexString(value).length() == 1) {
                    hexString.append("0").append(Integer.toHexString(value));
                } else {
                    hexString.append(Integer.toHexString(value));
                }
            }
            //将十六进制拼接成16进制字符串
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }
}
