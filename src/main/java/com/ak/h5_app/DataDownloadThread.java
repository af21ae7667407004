package com.ak.h5_app;

class DataDownloadThread extends DownloadThread {
    final VersionCheckThread versionThread;

    DataDownloadThread(VersionCheckThread versionCheckThread, String s, String s1) {
        super(s, s1);
        this.versionThread = versionCheckThread;
    }

    @Override
        public void onFinish(){
            try{
                ZipUtils.unzip(MainActivity.downloadDir + "/data.zip",  MainActivity.dataDir + "/");
            }
            catch (Exception e){

            }

            MainActivity.sendLoadAppMessage();
        }
        @Override
        public void onFail(){
            MainActivity.sendShowAlertMessage();
        }

    }
