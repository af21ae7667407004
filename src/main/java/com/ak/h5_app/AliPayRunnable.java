/*
 * Runs an Alipay payment for a signed order string on the thread started by JsBridge.aliPay,
 * keeping the pay call off the UI thread. It hands the result string to MainActivity.handler as a
 * what==1 message.
 */
package com.ak.h5_app;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayRunnable implements Runnable {
    final JsBridge bridge;
    private final String orderInfo;

    AliPayRunnable(JsBridge bridge, String orderInfo) {
        this.bridge = bridge;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask aliPay = new PayTask(this.bridge.activity);
        // 调用支付接口，获取支付结果
        String result = aliPay.pay(orderInfo);
        System.err.println(orderInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        MainActivity.handler.sendMessage(msg);
    }
}
