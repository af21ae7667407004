package com.unionpay;

import android.content.Context;

/**
 * Stand-in for UnionPay's payment starter (a billing service, not rebuilt). startPay keeps the
 * transaction number in {@link #lastTn}, opens no payment and answers -1: nothing was paid.
 */
public class UPPayAssistEx {

    public static String lastTn;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        return -1;
    }
}
