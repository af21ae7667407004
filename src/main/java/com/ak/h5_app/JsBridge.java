/*
 * Exposes methods that JavaScript in the activity's WebView can call, and routes each request to
 * the activity, a device SDK login, a payment SDK or local files. Several calls start a login
 * whose callback handler (OpenLechangeHandler, AlarmVideoHandler or CamPlanLoginHandler) does the
 * real work later. The static flags lechangeReady and alarmVideoReady are cleared here and set
 * back to 1 by those handlers, so a repeat request is ignored until the first login has replied.
 * WebView work is posted through MainActivity.handler, because bridge methods run on a WebView
 * background thread rather than the UI thread.
 */
package com.ak.h5_app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.device.ApiManager;

import com.ak.pay.alipay.AlipayOrderBuilder;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.yutai.anbao2.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class JsBridge {
    final MainActivity activity;

    JsBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openLechange(String param, String devChannelList) {
        // Only one Lechange open runs at a time. OpenLechangeHandler resets the flag after the
        // login, whatever the result.
        if(MainActivity.lechangeReady== 1){
            MainActivity.lechangeReady=0;
            activity.lechangeFilter.clear();
            // The filter list is rebuilt from scratch. Limit -1 keeps empty fields, so "a,,b"
            // gives three entries.
            String[] paramArr = param.split(",",-1);
            for (int i = 0; i < paramArr.length; i++) {
                activity.lechangeFilter.add(paramArr[i]);
            }

            String[] channelList = devChannelList.split(",", -1);
            Log.e("",""+channelList.length);
            ApiManager.getInstance().login("www.lechange.cn", "", "", new OpenLechangeHandler(this, channelList));

        }
    }
    /**
     * 微信支付回调
     */
    @JavascriptInterface
    public void WxPay(String prepayId,String nonceStr,String timeStamp,String sign,String extData){
        Log.e("", "");
        // Without WeChat installed, MainActivity.handler is asked to show a hint instead of
        // sending the request.
        if (activity.wxApi.isWXAppInstalled()) {
            activity.wxApi.registerApp("");
            activity.payRequest = new PayReq();
            activity.payRequest.appId = "";
            activity.payRequest.partnerId = "";
            activity.payRequest.prepayId = prepayId;
            activity.payRequest.nonceStr = nonceStr;
            activity.payRequest.timeStamp = timeStamp;
            // packageValue is built from the prepay id, so "abc" becomes "prepay_id=abc".
            activity.payRequest.packageValue = "prepay_id="+prepayId;
            activity.payRequest.sign = sign;
            activity.payRequest.extData = extData;
            activity.wxApi.sendReq(activity.payRequest);
        }else{
            Message message = new Message();
            message.what = MainActivity.MSG_SHOW_WECHAT_HINT;
            MainActivity.handler.sendMessage(message);
        }
    }
    @JavascriptInterface
    public void openoffwall() {
        activity.showDowWall();
    }

    @JavascriptInterface
    public void call(String url) {
        // The URL travels through a static field. LoadUrlRunnable reads it when it runs, not when
        // it is posted, so two quick calls both load the later URL.
        MainActivity.requestedUrl = url;
        MainActivity.handler.post(new LoadUrlRunnable(this));
    }
    /**
     *  修复工具清掉旧的更新
     */
    @JavascriptInterface
    public void repairTool(){
        // Empties oldVer.txt, relaunches the app's launcher activity, then ends the current
        // process with System.exit.
        FileUtils.writeFile(MainActivity.downloadDir+ "/oldVer.txt","");
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        System.exit(0);
    }
    @JavascriptInterface
    public void updateSoftware(String url){
        activity.showUpdateDialog(url);
    }

    @JavascriptInterface
    public void getAlarmVideo(String devId, String startTime) {
        // Gate against overlapping requests. AlarmVideoHandler sets it back to 1 after the login
        // replies.
        if (MainActivity.alarmVideoReady == 1) {
            MainActivity.alarmVideoReady = 0;
            Log.e("devID", devId);
            Log.e("startime", startTime);
            ApiManager.getInstance().login("www.lechange.cn", "", "", new AlarmVideoHandler(this, devId, startTime));
        }
    }

    @JavascriptInterface
    public void editCamPlan(String devIds, int planEnable) {
        Log.e("XXX", devIds + "xxx" + planEnable);
        // Stored before the login because CamPlanLoginHandler and AlarmPlanHandler read planEnable
        // from the activity when replies arrive.
        activity.planEnable = planEnable;
        ApiManager.getInstance().login("www.lechange.cn", "", "", new CamPlanLoginHandler(this, devIds));
    }

    @JavascriptInterface
    public void hxSdk(String userName) {
        activity.userName = userName;
        activity.password = activity.getString(R.string.chat_password);
        DemoHXSDKHelper.getInstance().logout(true,new LogoutCallback(this));
        // loggingIn stays true until the dialog is cancelled through CancelListener or another
        // part of the app clears it.
        activity.loggingIn = true;
        final ProgressDialog pd = new ProgressDialog(activity);
        // The dialog can be dismissed with the back key but not by touching outside it.
        // LoginCallback is given the dialog along with the bridge.
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new CancelListener(this));
        pd.setMessage(activity.getString(R.string.Is_landing));
        pd.show();
        System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(activity.userName, activity.password, new LoginCallback(this, pd));
    }
    @JavascriptInterface
    public void openWPoffwall(){
        activity.runOffersTask();
    }
    @JavascriptInterface
    public void unionPay(String tn) {
        Log.e("", "");
        System.err.println(tn);
        UPPayAssistEx.startPay(this.activity, null, null, tn, "00");
    }

    @JavascriptInterface
    public String getAppVer() {
        String res = "";
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.activity.getPackageName(), 0);

            // Returns the integer versionCode as text, for example "42". Any lookup failure yields
            // an empty string.
            res = String.valueOf(packageInfo.versionCode);
            System.err.println(res);
            return res;
        } catch (Exception e) {
            System.err.println(res);
            return "";
        }

    }
    @JavascriptInterface
    public void openYMoffwall() {
        Log.e("有米积分墙", "");

        activity.showYmOffersWall();
    }

    @JavascriptInterface
    public void openDRoffwall() {
        activity.showDrOffers();
    }
    @JavascriptInterface
    public void aliPay(String orderId, String body,String payPrice) {
        Log.e("", "打开了支付宝");
        System.err.println(orderId + "!!" + body + "!!" + payPrice+"!!!");

        AlipayOrderBuilder alipayOrderBuilder = new AlipayOrderBuilder();

        // The order text is signed first, and only the signature is URL-encoded. The result is
        // joined as orderInfo, then &sign="<encoded>"&, then the builder's sign-type text.
        String orderInfo = alipayOrderBuilder.buildOrder(orderId, body, payPrice);
        String sign = alipayOrderBuilder.signOrder(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch ( UnsupportedEncodingException e ) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + alipayOrderBuilder.getSignType();

        Runnable payRunnable = new AliPayRunnable(this, payInfo);


        // The payment runs on its own thread, and its result comes back through
        // MainActivity.handler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @JavascriptInterface
    public void saveAccount(String account) {
        // Writes the account to account.txt first, then runs the upload and the ad manager setup
        // in that order.
        FileUtils.writeFile(MainActivity.downloadDir+"/account.txt", account);
        MainActivity.uploadAccountInfo();
        activity.initAdManager();
    }
    @JavascriptInterface
    public void openMDoffwall(){
        activity.showAppOffers();
    }
    /**
     * 存取数据
     */
    @JavascriptInterface
    public void localSet2(String key,String value) {
        // Each key maps to localTmpDir/<key>.txt. A key such as "../x" resolves outside the
        // directory, and the write is dropped silently.
        String path = MainActivity.localTmpDir + "/" + key + ".txt";
        if (!isInsideLocalTmpDir(path)) {
            return;
        }
        FileUtils.writeFile(path, value);
    }
    @JavascriptInterface
    public String localGet2(String key) {
        String path = MainActivity.localTmpDir+ "/" +key+".txt";
        // Keys that resolve outside localTmpDir, or paths whose check fails, read as an empty
        // string.
        if (!isInsideLocalTmpDir(path)) {
            return "";
        }
        return FileUtils.readFile(path);
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test.
     */
    private static boolean isInsideLocalTmpDir(String path) {
        try {
            String basePath = new File(MainActivity.localTmpDir + "/").getCanonicalPath();
            // The trailing separator stops a sibling such as tmpDir2/a.txt from passing the prefix
            // test against base tmpDir.
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside.
            return false;
        }
    }
}
