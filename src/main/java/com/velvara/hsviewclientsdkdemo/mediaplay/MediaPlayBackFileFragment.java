/*
 * Plays a local recording file through the player inherited from MediaPlayFragment, always in
 * window slot 0. onCreate reads the file URL from the arguments. onActivityCreated then wires the
 * seek bars, adds a FileCamera for that path to slot 0, installs the window and player listeners
 * and starts playback. Pause, resume and reset drive the player and mirror its state in the paused
 * flag and in the play button of the current orientation. seekBase, startTime, endTime and
 * progress are package-private so the listeners built with this fragment can reach them; they feed
 * the seek bar and time label whenever the layout is rebuilt.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mm.Api.FileCamera;
import com.mm.Api.Time;
import com.yutai.anbao2.R;

public class MediaPlayBackFileFragment extends MediaPlayFragment {
    private String fileUrl;
    /**
     * Offset added to a seek-bar position to form the absolute time passed to player.seek. Nothing
     * in this class assigns it.
     */
    int seekBase;
    /**
     * Can be null; every label update below checks it before formatting.
     */
    Time startTime;
    Time endTime;
    /**
     * Last seek-bar position, restored onto whichever bar becomes visible after a rotation.
     */
    int progress;

    /**
     * Each orientation has its own seek bar and listener. Both are bound because either one can be
     * shown after a rotation.
     */
    private void bindSeekBars() {
        this.portraitSeekBar.setOnSeekBarChangeListener(new PortraitFileSeekListener(this));
        this.landscapeSeekBar.setOnSeekBarChangeListener(new LandscapeFileSeekListener(this));
    }

    /**
     * snapShot returning 1 counts as success. The saved image is then handed to the media scanner
     * so other apps can index it, and its path is returned. On any other result the method toasts
     * a failure and returns null.
     */
    @Override
    public String captureSnapshot() {
        String url = null;
        String photoIamgePath = getMediaPath("CamViewer", MediaType.DHImage, "local");
        if (this.player.snapShot(0, photoIamgePath) == 1) {
            url = photoIamgePath;
            MediaScannerConnection.scanFile(getActivity(), new String[]{url}, null, null);
            Toast.makeText(getActivity(), R.string.video_monitor_image_capture_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.video_monitor_image_capture_failed, Toast.LENGTH_SHORT).show();
        }
        return url;
    }

    /**
     * Stops slot 0 and plays the file again from the start. If play returns anything other than 1,
     * it toasts and returns with the player stopped, skipping zoom, audio and resume.
     */
    @Override
    public void restartPlayback(int timeOut) {
        this.player.stop(0);
        if (this.player.play(0) != 1) {
            showToast("文件播放失败");
            return;
        }
        this.player.enableEZoom(0);
        // Audio follows soundOn, so a restart keeps the user's sound choice.
        if (this.soundOn) {
            startAudio();
        }
        this.player.resume(0);
    }

    @Override
    protected void updateLayoutForOrientation(Configuration configuration) {
        super.updateLayoutForOrientation(configuration);
        // Sound and play buttons are rebuilt from soundOn and paused so rotation keeps their state.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides every portrait bar and shows only the landscape top bar, the main
            // bar and the first two controls.
            this.portraitTopBar.setVisibility(View.GONE);
            this.portraitBottomBar.setVisibility(View.GONE);
            this.portraitLeftControl.setVisibility(View.GONE);
            this.portraitCenterControl.setVisibility(View.GONE);
            this.portraitRightControl.setVisibility(View.GONE);
            this.portraitControlBar.setVisibility(View.GONE);
            this.landscapeTopBar.setVisibility(View.VISIBLE);
            this.landscapeAuxBar.setVisibility(View.GONE);
            this.landscapeBar.setVisibility(View.VISIBLE);
            this.landscapeControlA.setVisibility(View.VISIBLE);
            this.landscapeControlB.setVisibility(View.VISIBLE);
            this.landscapeControlC.setVisibility(View.GONE);
            this.landscapeControlD.setVisibility(View.GONE);
            this.landscapeControlE.setVisibility(View.GONE);
            if (this.soundOn) {
                this.landscapeSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundon_hor), null, null);
            } else {
                this.landscapeSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundoff_hor), null, null);
            }
            if (this.paused) {
                this.landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play_hor), null, null);
                this.landscapePlayButton.setText(getResources().getString(R.string.video_menu_play));
            } else {
                this.landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause_hor), null, null);
                this.landscapePlayButton.setText(getResources().getString(R.string.video_menu_pause));
            }
            this.landscapeSeekBar.setProgress(this.progress);
            // The label shows endTime when useEndTime is set, otherwise startTime when known.
            // endTime is formatted without a null check, so it must be set whenever useEndTime is
            // true.
            if (this.useEndTime) {
                this.landscapeStartTime.setText(this.endTime.getFormatString("HH:mm:ss"));
                return;
            } else if (this.startTime != null) {
                this.landscapeStartTime.setText(this.startTime.getFormatString("HH:mm:ss"));
                return;
            } else {
                return;
            }
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait shows its top and bottom bars, left and right controls and control bar, and
            // hides the aux bar, center control, controls A to C and every landscape bar.
            this.portraitTopBar.setVisibility(View.VISIBLE);
            this.portraitBottomBar.setVisibility(View.VISIBLE);
            this.portraitAuxBar.setVisibility(View.GONE);
            this.portraitLeftControl.setVisibility(View.VISIBLE);
            this.portraitCenterControl.setVisibility(View.GONE);
            this.portraitRightControl.setVisibility(View.VISIBLE);
            this.portraitControlBar.setVisibility(View.VISIBLE);
            this.landscapeTopBar.setVisibility(View.GONE);
            this.landscapeBar.setVisibility(View.GONE);
            this.portraitControlA.setVisibility(View.GONE);
            this.portraitControlB.setVisibility(View.GONE);
            this.portraitControlC.setVisibility(View.GONE);
            if (this.soundOn) {
                this.portraitSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundon), null, null);
            } else {
                this.portraitSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundoff), null, null);
            }
            if (this.paused) {
                this.portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play), null, null);
                this.portraitPlayButton.setText(getResources().getString(R.string.video_menu_play));
            } else {
                this.portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause), null, null);
                this.portraitPlayButton.setText(getResources().getString(R.string.video_menu_pause));
            }
            this.portraitSeekBar.setProgress(this.progress);
            if (this.useEndTime) {
                this.portraitStartTime.setText(this.endTime.getFormatString("HH:mm:ss"));
            } else if (this.startTime != null) {
                this.portraitStartTime.setText(this.startTime.getFormatString("HH:mm:ss"));
            }
        }
    }

    /**
     * A player status of 2 resumes in place; any other status falls back to restartPlayback(-1),
     * which stops and replays the file. paused is cleared and the pause icon shown in either case,
     * even if the restart fails to play.
     */
    @Override
    public void resumePlayback() {
        super.resumePlayback();
        this.paused = false;
        if (this.player.getPlayerStatus(0) == 2) {
            this.player.resume(0);
        } else {
            restartPlayback(-1);
        }
        // Only the current orientation's button is updated; the other is rebuilt from paused by
        // updateLayoutForOrientation after a rotation.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause_hor), null, null);
            this.landscapePlayButton.setText(getResources().getString(R.string.video_menu_pause));
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause), null, null);
            this.portraitPlayButton.setText(getResources().getString(R.string.video_menu_pause));
        }
    }

    /**
     * Stops the file, paints the view black and rewinds the visible seek bar and label to
     * startTime. paused and progress keep their values.
     */
    @Override
    public void resetPlayback(int timeOut) {
        this.player.stop(0);
        this.player.setBackgroundColor(Color.BLACK);
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (this.startTime != null) {
                this.landscapeStartTime.setText(this.startTime.getFormatString("HH:mm:ss"));
            }
            this.landscapeSeekBar.setProgress(0);
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (this.startTime != null) {
                this.portraitStartTime.setText(this.startTime.getFormatString("HH:mm:ss"));
            }
            this.portraitSeekBar.setProgress(0);
        }
    }

    /**
     * The player is paused only when getPlayerStatus(0) returns 0. paused and the play icon are
     * set whatever the status, so the next resumePlayback either resumes or restarts.
     */
    @Override
    public void pausePlayback() {
        super.pausePlayback();
        this.paused = true;
        if (this.player.getPlayerStatus(0) == 0) {
            this.player.pause(0);
        }
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play_hor), null, null);
            this.landscapePlayButton.setText(getResources().getString(R.string.video_menu_play));
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play), null, null);
            this.portraitPlayButton.setText(getResources().getString(R.string.video_menu_play));
        }
    }

    /**
     * pos is relative to seekBase: seekBase 1000 and pos 250 seek slot 0 to new Time(1250).
     */
    @Override
    public void seekBy(int pos) {
        super.seekBy(pos);
        this.player.seek(0, new Time(this.seekBase + pos));
    }

    /**
     * Reports success only when the player returns 1, like the play and snapshot calls above.
     */
    @Override
    public boolean startAudio() {
        return this.player.playAudio(0) == 1;
    }

    @Override
    public boolean stopAudio() {
        return this.player.stopAudio(0) == 1;
    }

    /**
     * The camera must be in slot 0 before restartPlayback plays it, and fileUrl must already have
     * been read by onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindSeekBars();
        FileCamera fc = new FileCamera();
        fc.setFilePath(this.fileUrl);
        this.player.addCamera(0, fc);
        // Both listeners are installed before the first play so they receive its events.
        this.windowListener = new FileWindowListener(this);
        this.playerListener = new FilePlayerListener(this);
        this.player.setWindowListener(this.windowListener);
        this.player.setPlayerEventListener(this.playerListener);
        restartPlayback(-1);
    }

    /**
     * Without an arguments bundle, fileUrl stays null and that null is handed to
     * FileCamera.setFilePath.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.fileUrl = args.getString("MEDIA_PLAY_BACK_FILE_URL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Pauses whenever the fragment stops, so leaving the screen does not leave the file playing;
     * the paused flag then sets the button state when the fragment returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        pausePlayback();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
