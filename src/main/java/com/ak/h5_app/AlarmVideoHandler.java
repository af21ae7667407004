/*
 * Handles the result of the login started by JsBridge.getAlarmVideo, then opens the recorded-alarm
 * list for one device and start time.
 */
package com.ak.h5_app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velvara.hsviewclientsdkdemo.RecordList;

class AlarmVideoHandler extends Handler {
    final JsBridge bridge;
    private final String devId;
    private final String startTime;

    AlarmVideoHandler(JsBridge bridge,String devId,String startTime) {
        this.bridge=bridge;
        this.devId=devId;
        this.startTime=startTime;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        //type 0 success
        if (message.what == 0) {
            // Both branches re-arm the alarmVideoReady gate that getAlarmVideo cleared and open
            // RecordList the same way, so the list opens whether or not the login succeeded.
            MainActivity.alarmVideoReady = 1;
            Intent intent = new Intent(bridge.activity, RecordList.class);
            // devId and startTime come unchanged from the JavaScript call.
            intent.putExtra("devID", devId);
            intent.putExtra("startime", startTime);
            intent.putExtra("IS_VIDEO_ALARM_RECORD", true);
            intent.putExtra("MEDIA_TITLE", "");
            bridge.activity.startActivity(intent);

        } else{
            MainActivity.alarmVideoReady = 1;
            Intent intent = new Intent(bridge.activity, RecordList.class);
            intent.putExtra("devID", devId);
            intent.putExtra("startime", startTime);
            intent.putExtra("IS_VIDEO_ALARM_RECORD", true);
            intent.putExtra("MEDIA_TITLE", "");
            bridge.activity.startActivity(intent);
        }
    }
}
