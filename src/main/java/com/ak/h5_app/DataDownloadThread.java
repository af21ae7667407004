/*
 * VersionCheckThread starts this download of the data archive. On success it unpacks data.zip into
 * dataDir and asks MainActivity to load the app. On failure it clears the stored version and shows
 * the exit alert.
 */
package com.ak.h5_app;

class DataDownloadThread extends DownloadThread {
    final VersionCheckThread versionThread;

    DataDownloadThread(VersionCheckThread versionCheckThread, String url, String filePath) {
        super(url, filePath);
        this.versionThread = versionCheckThread;
    }

    @Override
        public void onFinish(){
            try{
                // An unzip error, including an entry rejected for leaving the target directory, is
                // handled the same way as a failed download.
                ZipUtils.unzip(MainActivity.downloadDir + "/data.zip",  MainActivity.dataDir + "/");
            }
            catch (Exception e){
                onFail();
                return;
            }

            MainActivity.sendLoadAppMessage();
        }
        @Override
        public void onFail(){
            // Blanking oldVer.txt makes the next comparison differ from any non-empty version, so
            // the next start downloads again.
            FileUtils.writeFile(MainActivity.downloadDir + "/oldVer.txt", "");
            MainActivity.sendShowAlertMessage();
        }

    }
