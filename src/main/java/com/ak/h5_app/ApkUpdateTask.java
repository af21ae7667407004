/*
 * Download callbacks for an update package. Progress goes to the activity's progress dialog, and a
 * failure shows a toast on the UI thread. On completion the activity is closed and the downloaded
 * file is opened with the package-archive type, so the system installer handles it.
 */
package com.ak.h5_app;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class ApkUpdateTask extends DownloadThread {
    final MainActivity activity;

    ApkUpdateTask(MainActivity activity,String url,String localPath) {
        super(url, localPath);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        activity.finish();
        activity.startActivity(intent);
    }

    @Override
    public void onProgress(int current, int total) {
        activity.progressDialog.setMax(total);
        activity.progressDialog.setProgress(current);
    }
    @Override
    public void onFail() {
        activity.runOnUiThread(() -> Toast.makeText(activity, "", Toast.LENGTH_SHORT).show());
    }
}
