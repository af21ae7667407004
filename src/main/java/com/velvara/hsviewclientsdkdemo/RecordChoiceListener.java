/*
 * Handles the two buttons of the recording-choice dialog. Each opens RecordList for the chosen
 * device, passing its UUID, a title and one mode flag. Any other button id does nothing.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.DialogInterface;
import android.content.Intent;

import app.device.Device;

class RecordChoiceListener implements DialogInterface.OnClickListener {
    final DeviceListAdapter adapter;
    /**
     * Captured when the dialog is built, so the choice applies to the row that opened it even if
     * the list changes afterwards.
     */
    private final Device device;

    RecordChoiceListener(DeviceListAdapter deviceListAdapter, Device device) {
        this.adapter = deviceListAdapter;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        switch (which) {
            // The negative button opens device recordings and the positive one cloud recordings.
            // Both send the same UUID key but a different flag extra.
            case DialogInterface.BUTTON_NEGATIVE:
                intent = new Intent(this.adapter.activity, RecordList.class);
                intent.putExtra("UUID", this.device.getUuid());
                intent.putExtra("MEDIA_TITLE", "设备录像回放");
                // These flag names match the boolean extras MediaPlayActivity tests when it picks
                // a playback fragment.
                intent.putExtra("IS_VIDEO_REMOTE_RECORD", true);
                this.adapter.activity.startActivity(intent);
                return;
            case DialogInterface.BUTTON_POSITIVE:
                intent = new Intent(this.adapter.activity, RecordList.class);
                intent.putExtra("UUID", this.device.getUuid());
                intent.putExtra("MEDIA_TITLE", "云录像回放");
                intent.putExtra("IS_VIDEO_REMOTE_CLOUD_RECORD", true);
                this.adapter.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
