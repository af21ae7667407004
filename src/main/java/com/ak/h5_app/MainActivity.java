/*
 * Hosts the hybrid app: one activity boots a web view and keeps the storage paths and message
 * handler as statics shared with worker threads. Startup goes onCreate, then initTbsCore, then
 * message 2 through MessageHandler, then initWebView. initWebView loads the bundled page, creates
 * the storage folders and starts VersionCheckThread. Worker threads never touch the UI; they call
 * the static send methods, and MessageHandler acts on the main thread. The statics hold usable
 * values only after onCreate and initWebView have run.
 */
package com.ak.h5_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import cn.dow.android.DOW;

import com.velvara.hsviewclientsdkdemo.Lechange_MainActivity;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.telberen.client.TelberenClientEnvironment;
import com.telberen.client.api.civil.device.GetAlarmPlanConfig;
import com.igexin.sdk.PushManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.yql.dr.sdk.DRSdk;
import com.yutai.anbao.AppConnect;
import com.yutai.anbao2.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.midi.wall.sdk.AdWall;

import rei.jds.adl.AdManager;
import rei.jds.adl.os.OffersManager;

public class MainActivity extends Activity
{
    /**
     * A millisecond timestamp is appended as a query string before each use, so every request has
     * a distinct URL.
     */
    public static String versionUrl = "https://updates.example:7500/down/ver.txt";
    /**
     * VersionCheckThread uses this the same way, with a timestamp, when a new version is seen.
     */
    public static String dataZipUrl = "https://updates.example:7500/down/data.zip";

    /**
     * Set in initWebView to a package-named folder on external storage; the three folders below
     * sit inside it and stay null until then.
     */
    public static String baseDir;
    public static String downloadDir;
    public static String dataDir;
    public static String localTmpDir;
    /**
     * Created in onCreate. The static send methods post to it, so calling them earlier throws a
     * NullPointerException.
     */
    public static Handler handler;

    /**
     * Message codes handled by MessageHandler; codes 1 and 2 appear there as literals and do not
     * collide with these.
     */
    public static int MSG_LOAD_APP = 1000;
    public static int MSG_FLUSH_DATA = 1001;
    public static int MSG_SHOW_ALERT = 1002;
    public static int MSG_SHOW_WECHAT_HINT = 1003;
    public static int MSG_REGIST_CHAT = 1004;
    public static int MSG_CHECK_LIST = 1005;
    public static int MSG_RESTART = 1006;
    
    public static String showKey = "isshow";

    static int lechangeReady = 1;
    static int alarmVideoReady = 1;

    WebView webView;
    /**
     * Read by LoginCallback, which ignores a login success unless this is true.
     */
    boolean loggingIn;
    String userName;
    String password;
    int currentIndex;
    int planEnable;
    String planDeviceId;
    String planReplyDeviceId;
    PayReq payRequest;
    ProgressDialog progressDialog;

    private boolean firstRun = true;

    private String pushAppKey = "";
    private String pushAppSecret = "";
    private String pushAppId = "";
    private boolean isUpdating = false;

    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    public int counter = 0;
    ArrayList<String> lechangeFilter = new ArrayList<String>();
    List<GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement> alarmRules = null;
    ArrayList<String> conversationList = new ArrayList<String>();
    /**
     * One listener serves both exit dialog buttons and tells them apart by the button code.
     */
    DialogInterface.OnClickListener exitListener = new ExitConfirmListener(this);
    /**
     * Receives QbSdk pre-init events and triggers initWebView through the handler.
     */
    private QbSdk.PreInitCallback preInitCallback = new CoreInitCallback(this);

    public static String requestedUrl;

    /**
     * Passes the filter list and the device-channel array as intent extras named filter and
     * devChannelList.
     */
    final void startLechangeActivity(ArrayList<String> filter, String[] devChannelList){
    	Intent i1 = new Intent(this, Lechange_MainActivity.class);
    	i1.putExtra("filter", filter);
    	i1.putExtra("devChannelList", devChannelList);

		MainActivity.this.startActivity(i1);
    }

    /**
     * Each sender builds a message carrying only its code and posts it to the main-thread handler,
     * so it can be called from any thread.
     */
    public static void sendShowAlertMessage(){
        Message message = new Message();
        message.what = MSG_SHOW_ALERT;
        handler.sendMessage(message);
    }
    public static void sendLoadAppMessage(){
        Message message = new Message();
        message.what = MSG_LOAD_APP;
        handler.sendMessage(message);
    }
    public static void sendFlushDataMessage(){
        Message message = new Message();
        message.what = MSG_FLUSH_DATA;
        handler.sendMessage(message);
    }
    
    public static void uploadAccountInfo(){
    	// The upload does network I/O, so it runs on its own thread.
    	Thread thread = new AccountUploadThread();
    	thread.start();
    }

    final void showDowWall(){
    	DOW.getInstance(this).show(this);
    }

    final void initAdManager(){

    	// Empty when account.txt is absent, and the offers manager then receives an empty user id.
    	String account = FileUtils.readFile(downloadDir + "/account.txt");
    	 
        
        AdManager.getInstance(this).init("", "");
        // 积分墙：采用自定义用户ID作为用户标识
        OffersManager.getInstance(this).setUsingServerCallBack(true);
        OffersManager.getInstance(this).setCustomUserId(account);
        OffersManager.getInstance(this).onAppLaunch();

    }

	final void showYmOffersWall(){
        OffersManager.getInstance(this).showOffersWall();
    }

    final void showDrOffers(){
    	DRSdk.showOfferWall(this, 1);
    }
    
    final void initAppConnect(){
        // 初始化SDK，使用百度渠道
        AppConnect.getInstance("", "baidu", this);
    }
    
    final void runOffersTask(){
    	// Posting through the handler makes the offers setup run on the main thread even when
    	// called from another thread.
    	handler.post(new OffersRunnable(this));
    }
    
    final void showAppOffers(){
    	AdWall.showAppOffers(null);
    }
    
    /**
     * Builds the two built-in list entries for notices and group chats and stores them both in
     * memory through the SDK helper and in the database.
     */
    final void syncContacts(){
    	 Map<String, User> userlist = new HashMap<String, User>();
         // 添加user"申请与通知"
         User newFriends = new User();
         newFriends.setUsername("item_new_friends");
         newFriends.setNick(getResources().getString(
        		 R.string.Application_and_notify));
         // Each entry is keyed by its username, so the map holds exactly these two entries.
         userlist.put("item_new_friends", newFriends);
         User groupUser = new User();
         groupUser.setUsername("item_groups");
         groupUser.setNick(getResources().getString(R.string.group_chat));
         groupUser.setHeader("");
         userlist.put("item_groups", groupUser);

         // 存入内存
         ((DemoHXSDKHelper)HXSDKHelper.getInstance()).setContactList(userlist);
         // 存入db
         UserDao dao = new UserDao(this);
         List<User> users = new ArrayList<User>(userlist.values());
         dao.saveContactList(users);
    }

    private void initTbsCore() {
        // When the core is already initialized no callback will come, so message 2 is posted
        // directly with the same 500 ms delay the callback uses.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(this, preInitCallback);// 设置X5初始化完成的回调接口
        }else{
            handler.sendEmptyMessageDelayed(2, 500);
        }
    }

    /**
     * Called from message 2. Builds the web view, loads the bundled asset page, creates the
     * storage folders, starts the version check and initializes push.
     */
    public void initWebView() {
        
        webView = new WebView(this); 
        
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true); 
        webView.getSettings().setAllowContentAccess(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setOnLongClickListener(new NoopLongClickListener(this));

        webView.getSettings().setCacheMode(2);
        webView.loadUrl("file:///android_asset/index.html");

        // JavaScript in the page calls JsBridge methods through the global name ak_tools.
        webView.addJavascriptInterface(new JsBridge(this), "ak_tools");

        // Replaces the layout set in onCreate with the web view.
        setContentView(webView);

        baseDir = Environment.getExternalStorageDirectory() + "/" +this.getPackageName();

        FileUtils.ensureDir(baseDir);
        // Folders are created parent first because ensureDir makes one level only. The assignments
        // inside the calls set the static paths.
        FileUtils.ensureDir(downloadDir = (baseDir + "/down"));
        FileUtils.ensureDir(dataDir = (baseDir + "/data"));
        FileUtils.ensureDir(localTmpDir = (baseDir + "/localtmp"));
        FileUtils.ensureDir(baseDir + "/chat_history");

        // The version check must start after downloadDir is set, since its callbacks build paths
        // from it.
        Thread thread = new VersionCheckThread(this, versionUrl+"?"+(new Date()).getTime(), downloadDir+ "/ver.txt");
        thread.start();

        String pkgName = this.getApplicationContext().getPackageName();
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(pkgName,
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // 填写配置文件里读取的信息
                pushAppId = appInfo.metaData.getString("PUSH_APPID");
                pushAppSecret = appInfo.metaData.getString("PUSH_APPSECRET");
                // Read with get and toString because the metadata value need not be a string; it
                // becomes null when the key is absent.
                pushAppKey = appInfo.metaData.get("PUSH_APPKEY") != null ? appInfo.metaData.get("PUSH_APPKEY").toString() : null;

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.d("GetuiSdkDemo", "initializing sdk...");
        PushManager.getInstance().initialize(this.getApplicationContext());
    }

    /**
     * Shows a horizontal progress dialog kept in progressDialog, then starts ApkUpdateTask writing
     * H5App.apk into downloadDir.
     */
    public void downloadUpdate (String url){
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0");
		progressDialog.show();
		
		System.err.println("");
		new ApkUpdateTask(this, url, MainActivity.downloadDir+"/H5App.apk").start();
		
	}

    /**
     * The positive button starts downloadUpdate with this url; the negative button and cancelling
     * both just dismiss.
     */
    public void showUpdateDialog(String url){
        System.err.println(url);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0\uff0c\u6216\u53d6\u6d88");
        builder.setPositiveButton("\u66f4\u65b0", new UpdateConfirmListener(this, url));
        builder.setNegativeButton("\u53d6\u6d88", new DismissListener(this));
        builder.setOnCancelListener(new DismissOnCancelListener(this));
        builder.show();
    }
    
    public void showAppConnectOffers(){
    	Log.e("", "");
    	
        // Same account file used for the offers user id; an absent file gives an empty string.
        String account = FileUtils.readFile(downloadDir + "/account.txt");
        AppConnect.getInstance(this).showOffers(this, account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_anbao);
        wxApi.registerApp("");
        TelberenClientEnvironment.setProject("");
        // The handler must exist before initTbsCore, because its already-initialized branch posts
        // to it at once.
        handler = new MessageHandler(this);

        initTbsCore();



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens an exit confirmation whose two buttons share exitListener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog exitDialog = new AlertDialog.Builder(this).create();
            exitDialog.setTitle("");
            exitDialog.setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u5417");
            exitDialog.setButton("\u786e\u5b9a", exitListener);
            exitDialog.setButton2("\u53d6\u6d88", exitListener);
            exitDialog.show();
        }
        return false;
    }

}
