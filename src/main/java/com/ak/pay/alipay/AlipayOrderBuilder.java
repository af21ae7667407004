/*
 * Produces the order text for an Alipay mobile payment and its signature. buildOrder joins the
 * fixed fields and the caller's subject, body and price in a set order, and signOrder signs that
 * exact text. The merchant fields are static and shared by every instance, so setting them once
 * affects all orders built afterwards.
 */
package com.ak.pay.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Builds the Alipay order string, key="value" pairs joined by '&', and signs it with the
 * merchant's RSA key (SHA1withRSA, Base64). The project ships no merchant settings: without a
 * private key the order goes unsigned.
 */
public class AlipayOrderBuilder {

    public static String partner = "";
    public static String seller = "";
    public static String notifyUrl = "";
    /** The merchant's RSA private key, PKCS#8 in Base64. */
    public static String rsaPrivateKey = "";

    public String buildOrder(String subject, String body, String price) {
        // out_trade_no is the time to the second plus an unpadded random 0 to 9999, so a suffix of
        // 42 appends just "42"; uniqueness within one second rests on the random part.
        String[][] fields = {
                {"partner", partner},
                {"seller_id", seller},
                {"out_trade_no", new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date()) + new Random().nextInt(10000)},
                {"subject", subject},
                {"body", body},
                {"total_fee", price},
                {"notify_url", notifyUrl},
                {"service", "mobile.securitypay.pay"},
                {"payment_type", "1"},
                {"_input_charset", "utf-8"}};
        StringBuilder order = new StringBuilder();
        for (String[] field : fields) {
            if (order.length() > 0) {
                order.append('&');
            }
            // Each pair is written as key="value", e.g. total_fee="0.01"; values are inserted
            // without escaping.
            order.append(field[0]).append("=\"").append(field[1]).append('"');
        }
        return order.toString();
    }

    public String signOrder(String orderInfo) {
        if (rsaPrivateKey.isEmpty()) {
            return "";
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(rsaPrivateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            // The UTF-8 bytes of the order text are what gets signed, so the order must be sent
            // exactly as it was signed.
            signature.update(orderInfo.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Names RSA, matching the SHA1withRSA signing above.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
