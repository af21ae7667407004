package com.velvara.hsviewclientsdkdemo;

import android.app.Fragment;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.ApiManager;
import com.example.dhcommonlib.smartConfig.LinkIPCProxy;
import com.yutai.anbao2.R;

import java.util.ArrayList;
import java.util.List;

import soundwave.SoundWavePlayer;

/**
 * Pairing guide shown by AddDevice1Activity. Sends the Wi-Fi name and password (arguments SSID and
 * SSID_PWD) to the camera by smart config and waits for the camera whose serial is sn to answer
 * on UDP; then checks that it is online and binds it. The steps are reported through handler.
 */
public class SoundWaveGuideFragment extends Fragment {
	/** How long the camera has to answer, in ms. */
	private static final int TIMEOUT = 60000;

	Handler handler;
	SoundWavePlayer soundWave;
	private LinkIPCProxy linkIPC;
	private SoundWaveTimeoutTask timeoutTask;
	private TextView statusText;
	private String sn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new SoundWaveGuideHandler(this);
		soundWave = new SoundWavePlayer();
		timeoutTask = new SoundWaveTimeoutTask(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sound_wave_guide, container, false);
		statusText = (TextView) view.findViewById(R.id.textView1);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		String ssid = args.getString("SSID");
		sn = args.getString("sn");
		// Listens before sending, so a quick answer is not missed.
		linkIPC = new LinkIPCProxy(TIMEOUT);
		linkIPC.hasReceiveSign(sn, handler);
		linkIPC.start(ssid, args.getString("SSID_PWD"), getCapabilities(ssid), sn);
		handler.postDelayed(timeoutTask, TIMEOUT);
	}

	@Override
	public void onDestroy() {
		stopSmartConfig();
		super.onDestroy();
	}

	/** The network's security as the last scan saw it, e.g. "[WPA2-PSK-CCMP][ESS]", or null. */
	private String getCapabilities(String ssid) {
		List<ScanResult> results = ((WifiManager) getActivity().getSystemService("wifi"))
				.getScanResults();
		if (results != null) {
			for (ScanResult result : results) {
				if (ssid.equals(result.SSID)) {
					return result.capabilities;
				}
			}
		}
		return null;
	}

	void showStatus(String status) {
		statusText.setText(status);
	}

	/** Stops sending and listening, and the timeout. */
	void stopSmartConfig() {
		handler.removeCallbacks(timeoutTask);
		if (linkIPC != null) {
			linkIPC.stop();
			linkIPC = null;
		}
	}

	/** The camera answered with its reply lines: checks that it is online among unbound devices. */
	void handleSmartConfigResult(String[] result) {
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(sn);
		ApiManager.getInstance().operateDevices(ids, "unbind",
				new SoundWaveOnlineHandler(this));
	}

	void onOnline() {
		ApiManager.getInstance().bindDevice("", sn, new SoundWaveAddHandler(this));
	}

	/** Ends a configuration that failed; the status stays on screen. */
	void finishConfig() {
		soundWave.stopAudioData();
	}
}
