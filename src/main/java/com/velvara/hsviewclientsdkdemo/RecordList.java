/*
 * Drives a record search screen with four text fields for the start and end date and time. The
 * pickers store the chosen values in year, month, day, hour and minute. refreshTime then copies
 * them into the field named by the static requestType, which the helper listener classes share
 * with this activity along with the static handler. queryRecords passes the channel uuid, a
 * millisecond range and the cloud flag to ApiManager, and a RecordListLoadHandler gets the result.
 * A picked row is played in MediaPlayActivity, with this screen's flags passed on.
 */
package com.velvara.hsviewclientsdkdemo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import app.device.ApiManager;
import app.device.RecordInfo;

import com.velvara.hsviewclientsdkdemo.mediaplay.MediaPlayActivity;
import com.yutai.anbao2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Searches the recordings of one channel ("UUID" extra) between a start and an end date and time,
 * on the device or in the cloud by the flag extra, and plays the one picked. Opened for an alarm
 * ("devID", "startime" yyyy-MM-dd HH:mm:ss), it looks the device's channel up first and searches
 * the hour from the alarm on; an alarm older than three days shows the expired notice.
 */
public class RecordList extends Activity implements DatePickerDialog.OnDateSetListener, AdapterView.OnItemClickListener {
	/**
	 * Static so the helper classes can reach it; each onCreate replaces it with a handler bound to
	 * the newest instance.
	 */
	static Handler handler;
	/**
	 * refreshTime maps 1002 to the start date, 1003 to the start time, 1004 to the end date and
	 * 1005 to the end time. Any other value changes no field.
	 */
	static int requestType;
	/**
	 * Copied unchanged into the player intent in onItemClick; each one is false when the extra is
	 * absent.
	 */
	private static final String[] FLAGS = {"IS_VIDEO_REMOTE_RECORD", "IS_VIDEO_REMOTE_CLOUD_RECORD", "IS_VIDEO_ALARM_RECORD"};
	List records;
	ListView listView;
	RecordListAdapter adapter;
	View expiredLayout;
	TextView expiredText;
	TextView startDateEdit;
	TextView startTimeEdit;
	TextView endDateEdit;
	TextView endTimeEdit;
	/**
	 * month is zero-based, as Calendar and DatePicker both use it, so it passes to both directly.
	 */
	int year, month, day, hour, minute;
	String startDate;
	String endDate;
	long startMillis, endMillis;
	String uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_list);
		handler = new RecordListDialogHandler(this);
		listView = (ListView) findViewById(R.id.record_list);
		listView.setOnItemClickListener(this);
		adapter = new RecordListAdapter(this, this);
		expiredLayout = findViewById(R.id.expired_layout);
		expiredText = (TextView) findViewById(R.id.expired_text);
		startDateEdit = (TextView) findViewById(R.id.start_date);
		startTimeEdit = (TextView) findViewById(R.id.start_time);
		endDateEdit = (TextView) findViewById(R.id.end_date);
		endTimeEdit = (TextView) findViewById(R.id.end_time);
		startDateEdit.setOnClickListener(new RecordListStartDateClickListener(this));
		startTimeEdit.setOnClickListener(new RecordListStartTimeClickListener(this));
		endDateEdit.setOnClickListener(new RecordListEndDateClickListener(this));
		endTimeEdit.setOnClickListener(new RecordListEndTimeClickListener(this));
		findViewById(R.id.search).setOnClickListener(new RecordListSearchClickListener(this));
		findViewById(R.id.back).setOnTouchListener(new RecordListTouchListener(this));
		uuid = getIntent().getStringExtra("UUID");
		String alarmTime = getIntent().getStringExtra("startime");
		if (alarmTime == null) {
			// With no alarm time the range is today from 00:00 to 23:59, because 86,400,000 ms
			// minus 60,000 ms ends one minute before midnight.
			long today = toMillis(formatDate(System.currentTimeMillis()) + " 00:00");
			showRange(today, today + 24 * 3600000L - 60000);
			return;
		}
		long alarmMillis;
		try {
			alarmMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(alarmTime).getTime();
		} catch (ParseException e) {
			// An unparsable alarm time becomes 0, the epoch, which is always more than three days
			// old, so the expired notice is shown.
			alarmMillis = 0;
		}
		// Covers the hour from the alarm. For example, 10:15:30 shows as 10:15 to 11:15, because
		// the fields drop seconds.
		showRange(alarmMillis, alarmMillis + 3600000L);
		// 3 * 24 * 3600000 = 259,200,000 ms, three days.
		if (System.currentTimeMillis() - alarmMillis > 3 * 24 * 3600000L) {
			// The expired case posts 1111 to the handler and skips the channel lookup.
			handler.sendEmptyMessage(1111);
			return;
		}
		// Arrays.asList wraps the single devID into the list that getChannelList takes as its
		// filter.
		ApiManager.getInstance().getChannelList(Arrays.asList(getIntent().getStringExtra("devID")), new RecordListChannelHandler(this));
	}

	private void showRange(long from, long to) {
		startDateEdit.setText(formatDate(from));
		startTimeEdit.setText(new SimpleDateFormat("HH:mm").format(new Date(from)));
		endDateEdit.setText(formatDate(to));
		endTimeEdit.setText(new SimpleDateFormat("HH:mm").format(new Date(to)));
	}

	String formatTime(long millis) {
		return new SimpleDateFormat("HH:mm:ss").format(new Date(millis));
	}

	String formatDate(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	boolean isDateSet() {
		// Only the date fields are checked; showRange fills the time fields together with them.
		return startDateEdit.getText().length() > 0 && endDateEdit.getText().length() > 0;
	}

	/**
	 * Builds yyyy-MM-dd HH:mm, the pattern that toMillis parses.
	 */
	String getStartDate() {
		return startDateEdit.getText() + " " + startTimeEdit.getText();
	}

	String getEndDate() {
		return endDateEdit.getText() + " " + endTimeEdit.getText();
	}

	long toMillis(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
		} catch (ParseException e) {
			// Text that does not match the pattern gives 0 rather than an exception.
			return 0;
		}
	}

	void resetList() {
		// Drops the loaded records and tells the adapter that its data changed.
		records = null;
		adapter.notifyDataSetChanged();
	}

	void queryRecords(long from, long to) {
		// The cloud flag is false when the extra is absent, so that case searches the device
		// rather than the cloud.
		ApiManager.getInstance().queryRecords(uuid, from, to,
				getIntent().getBooleanExtra("IS_VIDEO_REMOTE_CLOUD_RECORD", false), new RecordListLoadHandler(this));
	}

	/** Writes the picked values into the field that requestType names. */
	void refreshTime() {
		Calendar c = Calendar.getInstance();
		// Seconds and milliseconds stay as getInstance left them; only the date part is used,
		// through formatDate.
		c.set(year, month, day, hour, minute);
		if (requestType == 1002) {
			startDateEdit.setText(formatDate(c.getTimeInMillis()));
		} else if (requestType == 1003) {
			// %02d pads each part, so hour 9 and minute 5 become 09:05, which matches the HH:mm
			// that toMillis expects.
			startTimeEdit.setText(String.format("%02d:%02d", hour, minute));
		} else if (requestType == 1004) {
			endDateEdit.setText(formatDate(c.getTimeInMillis()));
		} else if (requestType == 1005) {
			endTimeEdit.setText(String.format("%02d:%02d", hour, minute));
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		this.year = year;
		this.month = month;
		this.day = dayOfMonth;
		refreshTime();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids 1 and 5 get a date picker and ids 3 and 7 a 24-hour time picker. The activity keeps
		// a separate dialog for each id.
		if (id == 1 || id == 5) {
			return new DatePickerDialog(this, this, year, month, day);
		}
		if (id == 3 || id == 7) {
			return new TimePickerDialog(this, new RecordListTimeSetListener(this), hour, minute, true);
		}
		// Any other id gets no dialog.
		return null;
	}

	/** A shown dialog is kept, so each showing starts it from the field's current value. */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// The values come from the year to minute fields, not from the text fields.
		if (dialog instanceof DatePickerDialog) {
			((DatePickerDialog) dialog).updateDate(year, month, day);
		} else if (dialog instanceof TimePickerDialog) {
			((TimePickerDialog) dialog).updateTime(hour, minute);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, MediaPlayActivity.class);
		for (String flag : FLAGS) {
			intent.putExtra(flag, getIntent().getBooleanExtra(flag, false));
		}
		// The player gets the record's uuid along with the copied flags, instead of the channel id
		// that the play button sends.
		intent.putExtra("MEDIA_PLAY_RECORD_ID", adapter.getRecord(position).getUuid());
		intent.putExtra("MEDIA_TITLE", getIntent().getStringExtra("MEDIA_TITLE"));
		startActivity(intent);
	}
}
