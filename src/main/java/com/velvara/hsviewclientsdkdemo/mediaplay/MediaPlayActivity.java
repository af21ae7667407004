/*
 * Hosts one media-play fragment under a shared title bar and picks both from the launching
 * intent's boolean flags. onCreate inflates the layout and binds the title views. It then tests
 * the flags in a fixed order: online live view, cloud record, device record, alarm record, local
 * file. The first flag that is true sets the title bar and puts a fragment into the content frame,
 * with its channel id, record id or file URL as arguments. The fragment registers through
 * onFragmentReady so back presses can go to it first, and title-bar clicks act on the action codes
 * stored by setTitleBar.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.Logger;

import com.yutai.anbao2.R;

public class MediaPlayActivity extends FragmentActivity implements View.OnClickListener, FragmentCallback {
    private MediaPlayFragment fragment;
    private ImageView leftButton;
    /**
     * Null means the button has no action; onClick compares the stored value with TitleBarAction
     * codes.
     */
    private Integer leftAction = null;
    private ImageView rightButton;
    private Integer rightAction = null;
    private TextView titleView;
    private RelativeLayout titleLayout;

    /**
     * Must run after setContentView and before setTitleBar, which dereferences these views.
     */
    private void initViews() {
        this.titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        this.leftButton = (ImageView) findViewById(R.id.imgVi_left);
        this.rightButton = (ImageView) findViewById(R.id.imgVi_right);
        this.titleView = (TextView) findViewById(R.id.txt_title);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
    }

    /**
     * Replaces whatever is in frame_content. commitAllowingStateLoss lets the transaction go
     * through even after the activity's state has been saved, but such a change can be lost on
     * restore. With addToBackStack the back key returns to the previous fragment.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Stores the fragment for onBackPressed; until this is called, back presses go straight to the
     * activity.
     */
    @Override
    public void onFragmentReady(MediaPlayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An icon of 0 hides that side's button, so callers pass 0 with a null action for an unused
     * side. The action is stored whatever the icon is.
     */
    public void setTitleBar(Integer leftAction, int leftActionIcon, Integer rightAction, int rightActionIcon, String title) {
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        if (leftActionIcon != 0) {
            this.leftButton.setVisibility(View.VISIBLE);
            this.leftButton.setImageDrawable(getResources().getDrawable(leftActionIcon));
        } else {
            this.leftButton.setVisibility(View.GONE);
        }
        if (rightActionIcon != 0) {
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightButton.setImageDrawable(getResources().getDrawable(rightActionIcon));
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
        this.titleView.setText(title);
    }

    /**
     * GONE removes the bar from layout, so the content below can take its space.
     */
    public void setTitleBarVisible(boolean visible) {
        this.titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance. Only when it is absent or returns false does the
        // default back handling run.
        if (this.fragment == null || !this.fragment.handleBackPressed()) {
            Logger.logDebug("MediaPlayActivity", "onBackPressed");
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVi_left:
                // Only the ACTION_BACK code finishes the activity; a null or any other left action
                // does nothing.
                if (this.leftAction != null && this.leftAction == TitleBarAction.ACTION_BACK) {
                    finish();
                    return;
                }
                return;
            case R.id.imgVi_right:
                if (this.rightAction != null) {
                    Integer alarmAction = TitleBarAction.ACTION_ALARM;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_video_play);
        initViews();
        // Without an intent or any recognised flag, the content frame stays empty.
        if (getIntent() != null) {
            // Live view takes only a channel id; record id and file URL extras are not read on
            // this path.
            if (getIntent().getBooleanExtra("IS_VIDEO_ONLINE", false)) {
                setTitleBar(TitleBarAction.ACTION_BACK, R.drawable.title_back, null, 0, getIntent().getStringExtra("MEDIA_TITLE"));
                MediaPlayFragment fragment = new MediaPlayOnlineFragment();
                String onlinePlayChannelId = getIntent().getStringExtra("MEDIA_PLAY_CHANNEL_ID");
                Bundle args = new Bundle();
                args.putString("MEDIA_PLAY_CHANNEL_ID", onlinePlayChannelId);
                fragment.setArguments(args);
                switchFragment(fragment, false);
                return;
            } else if (getIntent().getBooleanExtra("IS_VIDEO_REMOTE_CLOUD_RECORD", false)) {
                // Cloud and device recordings build the same MediaPlayBackFragment with the same
                // record id and title arguments; the only difference is which flag led here. If
                // both flags are set, the cloud branch wins because it is tested first.
                setTitleBar(TitleBarAction.ACTION_BACK, R.drawable.title_back, null, 0, getIntent().getStringExtra("MEDIA_TITLE"));
                MediaPlayFragment fragment = new MediaPlayBackFragment();
                String playbackRecordId = getIntent().getStringExtra("MEDIA_PLAY_RECORD_ID");
                String mediaTitle = getIntent().getStringExtra("MEDIA_TITLE");
                Bundle args = new Bundle();
                args.putString("MEDIA_PLAY_RECORD_ID", playbackRecordId);
                args.putString("MEDIA_TITLE", mediaTitle);
                fragment.setArguments(args);
                switchFragment(fragment, false);
                return;
            } else if (getIntent().getBooleanExtra("IS_VIDEO_REMOTE_RECORD", false)) {
                setTitleBar(TitleBarAction.ACTION_BACK, R.drawable.title_back, null, 0, getIntent().getStringExtra("MEDIA_TITLE"));
                MediaPlayFragment fragment = new MediaPlayBackFragment();
                String playbackRecordId = getIntent().getStringExtra("MEDIA_PLAY_RECORD_ID");
                String mediaTitle = getIntent().getStringExtra("MEDIA_TITLE");
                Bundle args = new Bundle();
                args.putString("MEDIA_PLAY_RECORD_ID", playbackRecordId);
                args.putString("MEDIA_TITLE", mediaTitle);
                fragment.setArguments(args);
                switchFragment(fragment, false);
                return;
            } else if (getIntent().getBooleanExtra("IS_VIDEO_ALARM_RECORD", false)) {
                // Alarm playback is the only mode that shows the right alarm button.
                setTitleBar(TitleBarAction.ACTION_BACK, R.drawable.title_back, TitleBarAction.ACTION_ALARM, R.drawable.title_alarm_image, getIntent().getStringExtra("MEDIA_TITLE"));
                MediaPlayFragment fragment = new MediaPlayBackFragment();
                String playbackRecordId = getIntent().getStringExtra("MEDIA_PLAY_RECORD_ID");
                Bundle args = new Bundle();
                args.putString("MEDIA_PLAY_RECORD_ID", playbackRecordId);
                args.putString("MEDIA_TITLE", getIntent().getStringExtra("MEDIA_TITLE"));
                fragment.setArguments(args);
                switchFragment(fragment, false);
                return;
            } else if (getIntent().getBooleanExtra("IS_VIDEO_LOCAL_FILE", false)) {
                // Local files use a separate fragment that takes a file URL instead of a record
                // id. This last branch needs no return because nothing follows it.
                setTitleBar(TitleBarAction.ACTION_BACK, R.drawable.title_back, null, 0, getIntent().getStringExtra("MEDIA_TITLE"));
                MediaPlayFragment fragment = new MediaPlayBackFileFragment();
                String recordPlayUrl = getIntent().getStringExtra("MEDIA_PLAY_BACK_FILE_URL");
                Bundle args = new Bundle();
                args.putString("MEDIA_PLAY_BACK_FILE_URL", recordPlayUrl);
                fragment.setArguments(args);
                switchFragment(fragment, false);
            }
        }
    }
}
