/*
 * Base worker thread that streams a URL into a file in 1 KB chunks and reports through three
 * overridable hooks. onProgress runs after each chunk, then onFinish once the stream is fully
 * written, or onFail on any exception. Subclasses override the hooks, and all of them run on this
 * download thread, not the UI thread.
 */
package com.ak.h5_app;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadThread extends Thread {
    public int totalBytes = 0;
    public int downloadedBytes = 0;
    public String url;
    public String filePath;



    public DownloadThread(String url, String filePath){
        this.url = url;
        this.filePath = filePath;
    }
    public void onFinish(){

    }
    public void onProgress(int bytes, int total){

    }
    public void onFail(){

    }
    @Override
    public void run(){
        try {
            URL u = new URL(url);
            URLConnection conn = u.openConnection();
            // getContentLength returns -1 when the server sends no length, so totalBytes may be -1
            // while progress is reported.
            totalBytes = conn.getContentLength();
            System.out.println(""+totalBytes);
            byte[] buffer = new byte[1024];
            try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(filePath)) {
                for (int n; (n = is.read(buffer)) != -1; ) {
                    downloadedBytes += n;
                    // Progress is reported with the running count before the chunk is written.
                    onProgress(downloadedBytes, totalBytes);
                    os.write(buffer, 0, n);
                }
            }
            Log.d("AK_DEBUG", "down "+url+" succ");
            onFinish();
        }
        catch (Exception e){
            Log.d("AK_DEBUG", "down "+url+" fail");
            // Any exception lands here, including one thrown inside onFinish, so a subclass can
            // see onFinish followed by onFail.
            onFail();

        }

    }
}
