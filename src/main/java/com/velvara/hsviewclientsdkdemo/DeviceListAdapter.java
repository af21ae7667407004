/*
 * Shows the activity's device list in a ListView, one row per device with a label, an online or
 * offline suffix, a play button and a settings button. showRecordChoice offers a dialog that
 * chooses between cloud and device recordings. Rows are recycled through a view holder kept in
 * each row's tag. The adapter keeps no list of its own: every call reads activity.deviceList and
 * activity.deviceNames, so the two must stay index-aligned.
 */
package com.velvara.hsviewclientsdkdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.device.Device;
import app.device.DeviceStatus;

import com.yutai.anbao2.R;

class DeviceListAdapter extends BaseAdapter {
    final Lechange_MainActivity activity;
    private LayoutInflater inflater;

    public DeviceListAdapter(Lechange_MainActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Indexes straight into activity.deviceList, so callers must pass a position below getCount().
     */
    public Device getDevice(int position) {
        return this.activity.deviceList.get(position);
    }

    /**
     * Both buttons share one RecordChoiceListener, which tells them apart by the button id the
     * dialog passes to it.
     */
    public void showRecordChoice(Device device) {
        RecordChoiceListener listener = new RecordChoiceListener(this, device);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        builder.setMessage("请选择设备本地录像 或 云录像");
        builder.setPositiveButton("云录像", listener);
        builder.setNegativeButton("设备录像", listener);
        builder.create().show();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be shown before the first load arrives.
        return this.activity.deviceList != null ? this.activity.deviceList.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return getDevice(pos);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id names a position, not a particular device.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        Device device = getDevice(position);
        // convertView is null only when the ListView has no recycled row to offer. Otherwise the
        // stored holder is reused and only the text and listeners are reset below.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_view_item, null);
            holder = new DeviceViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.textView1);
            holder.playButton = (Button) convertView.findViewById(R.id.button1);
            holder.settingsButton = (Button) convertView.findViewById(R.id.button2);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }
        String status;
        // deviceNames is read at the same position as deviceList and must be at least as long. An
        // empty name falls back to a default camera label. Any status other than Online gets the
        // offline suffix, so a named device that is Online reads as its name followed by the
        // online suffix.
        if (this.activity.deviceNames[position].equals("")) {
            StringBuilder stringBuilder = new StringBuilder("摄像头");
            if (device.getStatus() == DeviceStatus.Online) {
                status = "---在线";
            } else {
                status = "---离线";
            }
            holder.nameText.setText(stringBuilder.append(status).toString());
        } else {
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(this.activity.deviceNames[position]));
            if (device.getStatus() == DeviceStatus.Online) {
                status = "---在线";
            } else {
                status = "---离线";
            }
            holder.nameText.setText(stringBuilder.append(status).toString());
        }
        // Listeners are replaced on every bind because a recycled row may still carry listeners
        // for the device it showed before.
        holder.playButton.setOnClickListener(new PlayClickListener(this, device));
        holder.settingsButton.setOnClickListener(new SettingsClickListener(this, device));
        return convertView;
    }
}
