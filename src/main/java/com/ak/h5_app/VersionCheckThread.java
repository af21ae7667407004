/*
 * Downloads the remote version text to ver.txt and compares it with oldVer.txt. A difference
 * records the new version and starts DataDownloadThread, and equality loads the already unpacked
 * app. A failed download shows the exit alert.
 */
package com.ak.h5_app;

import java.util.Date;

class VersionCheckThread extends DownloadThread {
	final MainActivity activity;

	VersionCheckThread(MainActivity mainActivity, String versionUrl, String filePath) {
		super(versionUrl, filePath);
		this.activity = mainActivity;
	}

	@Override
	public void onFinish(){
            String oldVer = FileUtils.readFile(MainActivity.downloadDir + "/oldVer.txt");
            String newVer = FileUtils.readFile(MainActivity.downloadDir + "/ver.txt");
            // 版本有变化时记录新版本并下载数据包
            if( !newVer.equals(oldVer) ){
                FileUtils.writeFile(MainActivity.downloadDir + "/oldVer.txt", newVer);
                new DataDownloadThread(this, MainActivity.dataZipUrl +"?"+(new Date()).getTime(), MainActivity.downloadDir + "/data.zip").start();
            }
            else {
                    MainActivity.sendLoadAppMessage();
            }

        }
        @Override
        public void onFail(){
            MainActivity.sendShowAlertMessage();
        }

    }
