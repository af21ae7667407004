package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment task (a billing service, not rebuilt). pay keeps the order string
 * in {@link #lastOrder} and answers it unpaid: resultStatus 6001, cancelled.
 */
public class PayTask {

    public static volatile String lastOrder;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        lastOrder = orderInfo;
        return "resultStatus={6001};memo={unpaid};result={}";
    }
}
