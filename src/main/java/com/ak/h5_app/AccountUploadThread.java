/*
 * Background thread that reads the saved account and cid from the download directory. Only when
 * both are non-empty does it send them in one HTTP GET.
 */
package com.ak.h5_app;

import android.util.Log;

class AccountUploadThread extends Thread {
	@Override
	public void run() {

		String account = FileUtils.readFile(MainActivity.downloadDir
				+ "/account.txt");
		String cid = FileUtils.readFile(MainActivity.downloadDir + "/cid.txt");
		// readFile returns an empty string on any read error, so a missing file skips the request.
		if (!account.equals("") && !cid.equals("")) {
			FileUtils.httpGetPrint("https://updates.example:7500/mgr/cid.php?account="
					+ account + "&cid=" + cid);
			Log.d("", account);
		}

	}
}
