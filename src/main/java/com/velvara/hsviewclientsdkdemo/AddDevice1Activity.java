/*
 * Screen for working on one device whose serial is typed into the first field. The pair button
 * checks the Wi-Fi password field and then shows a confirmation dialog. The other buttons unbind,
 * delete or look up the Wi-Fi BSSID through ApiManager, and each reply goes to its own handler
 * built on this activity. onCreate reads the current Wi-Fi connection once and keeps it in
 * wifiInfo, which later calls use for the network name. bindDevice and showSoundWaveGuide are
 * package-visible, so other classes in this package can call them.
 */
package com.velvara.hsviewclientsdkdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.device.ApiManager;
import app.device.Logger;
import com.yutai.anbao2.R;

import java.util.ArrayList;

public class AddDevice1Activity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Package-private, like wifiInfo and wifiPasswordEdit, so other classes in this package can
	 * read it.
	 */
	EditText snEdit;
	WifiInfo wifiInfo;
	EditText wifiPasswordEdit;
	private Button pairButton;
	private Button unbindButton;
	private Button deleteButton;
	private Button wifiConfigButton;
	private TextView ssidText;
	Handler handler;

	private final int codeOne = 16;
	private final int codeTwo = 17;
	private final int codeThree = 18;
	private final int codeFour = 19;
	private final int codeFive = 20;
	private final int codeSix = 21;
	private final int codeSeven = 22;

	private void removeDevice() {
		// Deletes by the serial exactly as typed; the reply goes to AddDevice1DeleteHandler.
		ApiManager.getInstance().deleteDevice(false, this.snEdit.getText().toString(),
				new AddDevice1DeleteHandler(AddDevice1Activity.this));
	}

	private void unbindDevice() {
		// operateDevices works on a list, so the one serial is wrapped in a single-element list
		// with the operation name unbind.
		ArrayList<String> serials = new ArrayList<String>();
		serials.add(this.snEdit.getText().toString());
		ApiManager.getInstance().operateDevices(serials, "unbind",
				new AddDevice1OnlineHandler(AddDevice1Activity.this));
	}

	final void bindDevice() {
		// Sends the serial unchanged, while showSoundWaveGuide upper-cases it, so the two paths
		// can send different text for the same input.
		ApiManager.getInstance().bindDevice("", this.snEdit.getText().toString(),
				new AddDevice1AddHandler(AddDevice1Activity.this));
	}

	final void showSoundWaveGuide() {
		String sn = this.snEdit.getText().toString();
		Bundle args = new Bundle();
		// getSSID returns a UTF-8 name wrapped in double quotes, so every quote is stripped:
		// "HomeNet" becomes HomeNet. With no connection info the SSID is empty.
		args.putString("SSID", this.wifiInfo == null ? "" : this.wifiInfo.getSSID().replaceAll("\"",
				""));
		args.putString("SSID_PWD", this.wifiPasswordEdit.getText()
				.toString());
		// Upper-cased for the guide, so ab12cd becomes AB12CD.
		args.putString("sn", sn.toUpperCase());
		SoundWaveGuideFragment guideFragment = new SoundWaveGuideFragment();
		guideFragment.setArguments(args);
		// The layout is swapped first because replace needs add_device_frame_area in the current
		// view; addToBackStack lets Back remove the guide again.
		setContentView(R.layout.activity_device_add);
		getFragmentManager().beginTransaction().addToBackStack(null)
				.replace(R.id.add_device_frame_area, guideFragment)
				.commit();
	}

	public void showPairingHint() {
		// One listener built on this activity serves both the confirm and the cancel button.
		AddDevice1DialogListener dialogListener = new AddDevice1DialogListener(
				this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		// Asks the user to hold the device's pairing button for more than five seconds.
		builder.setMessage("请长按设备的配对按钮5秒以上");
		builder.setPositiveButton("确认", dialogListener);
		builder.setNegativeButton("取消", dialogListener);
		builder.create().show();
	}

	protected void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBackPressed() {
		Logger.logDebug("AddDevice1Activity", "onBackPressed");
		// The caller sees success whenever it leaves through Back.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Clicks on other ids fall through with no action.
		switch (v.getId()) {
		case R.id.button1:
			// An empty password blocks pairing only while the field is shown; a hidden field skips
			// the check.
			if ((wifiPasswordEdit.getVisibility() == View.VISIBLE)
					&& TextUtils.isEmpty(wifiPasswordEdit.getText().toString())) {
				showToast("密码不能为空！");
			} else {
				showPairingHint();
			}
			return;
		case R.id.button2:
			unbindDevice();
			return;
		case R.id.button3:
			removeDevice();
			return;
		case R.id.button4:
			// Same quote stripping and empty fallback as the guide; the serial is sent as typed.
			ApiManager.getInstance().findWifiBssid(this.wifiInfo == null ? "" : this.wifiInfo.getSSID().replaceAll("\"", ""),
					this.snEdit.getText().toString(),
					new AddDeviceBssidHandler(AddDevice1Activity.this));
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_device_activity);
		this.snEdit = ((EditText) findViewById(R.id.editText1));
		this.wifiPasswordEdit = ((EditText) findViewById(R.id.editText2));
		this.pairButton = ((Button) findViewById(R.id.button1));
		this.pairButton.setOnClickListener(this);
		this.unbindButton = ((Button) findViewById(R.id.button2));
		this.unbindButton.setOnClickListener(this);
		this.deleteButton = ((Button) findViewById(R.id.button3));
		this.deleteButton.setOnClickListener(this);
		this.wifiConfigButton = ((Button) findViewById(R.id.button4));
		this.wifiConfigButton.setOnClickListener(this);
		this.ssidText = ((TextView) findViewById(R.id.textView2));
		// getConnectionInfo may return null. In that case the SSID label keeps its layout text, and
		// pairing and the Wi-Fi button send an empty name.
		this.wifiInfo = ((WifiManager) getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo();
		if (this.wifiInfo != null) {
			this.ssidText.setText("SSID:" + this.wifiInfo.getSSID().replaceAll("\"", ""));
		}
		this.handler = new AddDevice1Handler(AddDevice1Activity.this);
	}
}
