/*
 * Computes the MD5 digest of a string's default-charset bytes and renders it as 32 hex characters
 * in upper or lower case.
 */
package app.device;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    private static byte[] HEX_DIGITS = "0123456789abcdef".getBytes();

    public static String digestUpper(String password) {
        String strDes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(password.getBytes());
            strDes = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, strDes stays null and null is returned.
        if(strDes != null) strDes = strDes.toUpperCase();
        return strDes;
    }

    private static String toHex(byte[] bData) {
        int nSrcLen = bData.length;
        byte byteDes[] = new byte[2 * nSrcLen];
        for (int i = 0; i < nSrcLen; i++) {
            // The mask drops sign extension: byte -81 (0xAF) shifts to -6, which masks to 10 and
            // gives a, and its low nibble 15 gives f.
            byteDes[2 * i] = HEX_DIGITS[(bData[i] >> 4) & 0x0f];
            byteDes[2 * i + 1] = HEX_DIGITS[bData[i] & 0x0f];
        }
        String strDes = new String(byteDes);
        return strDes;
    }

    public static String digestLower(String password){
        String strDes  = digestUpper(password);
        strDes = strDes.toLowerCase();
        return strDes;
    }

}
