/*
 * Shows a live camera stream for one channel and drives its snapshot, recording, sound, two-way
 * talk and PTZ controls. onCreate looks up the channel from the MEDIA_PLAY_CHANNEL_ID argument.
 * onActivityCreated attaches the window and player listeners and calls startPlay, which asks
 * ApiManager for the stream URL that RtspUrlHandler then feeds into player window 0. stopLive
 * undoes this in order (talk, recording, audio, PTZ, then the player) and runs on every onStop.
 * Talk is requested with TalkStartHandler and then advanced by onTalkState and onTalkPlayReady,
 * which post their work to the shared handler.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.audiotalk.AudioTalker;
import com.mm.audiotalk.ITalkerListerner;
import com.yutai.anbao2.R;

import app.device.ApiManager;
import app.device.Device;
import app.device.PtzCommand;
import app.device.PtzControl;
import app.device.PtzDuration;
import app.device.PtzMoveDirection;

/**
 * 实时预览fragment
 */
public class MediaPlayOnlineFragment extends MediaPlayFragment implements ITalkerListerner  {

    /// 设备信息
    Device            channelInfo;

    /// 音频对讲类
    AudioTalker       audioTalker;

    /// ptz是否可用
    private boolean  ptzEnabled         = false;

    /// 正在录制的文件
    private String   recordFile;
    
    /**
     * 1表示尚未执行，执行一次后置为0
     */
    static int sStartPending = 1;

    /**
     * 抓取图片
     */
    @Override
    public String captureSnapshot() {
        // Dashes are removed from the channel id to form the file name part, so "12-34" becomes
        // "1234". With no channel the part is empty.
        String channelId = channelInfo != null ? channelInfo.getChannelId() : "";
        channelId = channelId.replace("-", "");
        String imageFile = getMediaPath("SampleCam", MediaType.DHImage, channelId);
        // Window 0 is the only player window this fragment uses. A return of 1 counts as success
        // and any other value as failure.
        int result = player.snapShot(0, imageFile);
        if (result == 1) {
            // notify the system about changes
            MediaScannerConnection.scanFile(getActivity(), new String[] {
                imageFile
            }, null, null);
            Toast.makeText(getActivity(), R.string.video_monitor_image_capture_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.video_monitor_image_capture_failed, Toast.LENGTH_SHORT).show();
            // Callers get null when the snapshot failed and the saved path otherwise.
            imageFile = null;
        }
        return imageFile;
    }

    /**
     * 启动预览
     * 1．获取rtsp地址
     * 2．设置并播放视频
     */

    @Override
    public synchronized void startPlay(int msgId) {
        // synchronized keeps two start requests from interleaving. A running stream is stopped
        // first; LoadingTextUpdater, which runs after showLoading, shows the same loading text.
        if (playing) {
            stopLive(msgId > 0 ? msgId : R.string.video_monitor_loading);
        }
        // A msgId of 0 or below falls back to the generic loading message, which is what reload
        // gets by passing 0.
        if (msgId > 0) {
        	// 设置加载消息
            showLoading(msgId);
        } else {
        	showLoading(R.string.video_monitor_loading);
        }
       
        // The URL arrives later through RtspUrlHandler, which is bound to the calling thread's
        // looper. channelInfo must already be set here because it is dereferenced.
        ApiManager.getInstance().getRealPlayUrl(channelInfo.getUuid(), streamMode, channelInfo.getEncrypt(), new RtspUrlHandler(MediaPlayOnlineFragment.this));
       
    }
  


	@Override
	protected void applyOrientationLayout(Configuration configuration) {

		// The base layout is applied first, and the visibility and icon settings below then
		// overwrite it for the current orientation.
		super.applyOrientationLayout(configuration);

		// Only landscape and portrait are handled, so any other orientation value keeps the base
		// layout.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			portraitTopBar.setVisibility(View.GONE);
			portraitBottomBar.setVisibility(View.GONE);
			landTopLeft.setVisibility(View.GONE);
			landTopRight.setVisibility(View.GONE);
			portraitLeft.setVisibility(View.GONE);
			portraitRight.setVisibility(View.GONE);
			landscapeOverlay.setVisibility(View.VISIBLE);
			landscapeBar.setVisibility(View.VISIBLE);
			landscapeExtra.setVisibility(View.GONE);
			landscapeSeek.setVisibility(View.VISIBLE);
			landscapeMore.setVisibility(View.GONE);
			// streamMode 0 shows the high icon and label and 1 shows the normal ones. Any other
			// value leaves the button unchanged.
			if (streamMode == 0) {
				modeButtonLand.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_high_hor), null,
						null);
				modeButtonLand.setText(getResources().getString(
						R.string.video_menu_mode_high));
			} else if (streamMode == 1) {
				modeButtonLand.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_low_hor), null,
						null);
				modeButtonLand.setText(getResources().getString(
						R.string.video_menu_mode_normal));
			}
			// The sound, talk and record icons are refreshed from the current state, so after a
			// rotation they match what is active.
			if (soundOn) {
				landscapeSoundButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_soundon_hor), null,
						null);
			} else {
				landscapeSoundButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_soundoff_hor), null,
						null);
			}
			if (isTalking()) {
				talkButtonLand.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_talkon_hor), null,
						null);
			} else {
				talkButtonLand.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_talkoff_hor), null,
						null);
			}
			if (isRecording()) {
				landscapeRecordButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_recording_hor), null,
						null);
			} else {
				landscapeRecordButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_record_hor), null,
						null);
			}
		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			portraitTopBar.setVisibility(View.VISIBLE);
			portraitBottomBar.setVisibility(View.VISIBLE);
			landTopLeft.setVisibility(View.GONE);
			landTopRight.setVisibility(View.GONE);
			portraitRight.setVisibility(View.VISIBLE);
			portraitLeft.setVisibility(View.VISIBLE);
			landscapeOverlay.setVisibility(View.GONE);
			landscapeBar.setVisibility(View.GONE);
			// Portrait hides its extra and seek rows, while landscape shows landscapeSeek.
			portraitExtra.setVisibility(View.GONE);
			portraitSeek.setVisibility(View.GONE);

			if (streamMode == 0) {
				modeButtonPort.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.drawable.menu_high),
						null, null);
				modeButtonPort.setText(getResources().getString(
						R.string.video_menu_mode_high));
			} else if (streamMode == 1) {
				modeButtonPort.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.drawable.menu_low),
						null, null);
				modeButtonPort.setText(getResources().getString(
						R.string.video_menu_mode_normal));
			}

			if (soundOn) {
				portraitSoundButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.drawable.menu_soundon),
						null, null);
			} else {
				portraitSoundButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.drawable.menu_soundoff),
						null, null);
			}

			if (isTalking()) {
				talkButtonPort.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources()
								.getDrawable(R.drawable.menu_talkon), null,
						null);
			} else {
				talkButtonPort.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources()
								.getDrawable(R.drawable.menu_talkoff), null,
						null);
			}

			if (isRecording()) {
				portraitRecordButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(
								R.drawable.menu_recording), null,
						null);
			} else {
				portraitRecordButton.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources()
								.getDrawable(R.drawable.menu_record), null,
						null);
			}
		}
	
	}


	@Override
	public void onPtzControl(PtzDirection direction, boolean longPress) {
		
		

		/// ptz是否可用
		if (!ptzEnabled || !playing) {
			// Commands are dropped until openPTZ has succeeded and whenever no stream is playing.
			return;
		}
		
		System.out.println("-----is longclick:" + longPress);
		// 这个类是器械动作的接口 动作的类型是停止还是 移动 上下左右
		PtzCommand command = PtzCommand.Move;
		
		// 方向的枚举 包括上下左右以及变焦
		PtzMoveDirection moveDirection = null;
		// The diagonal values and any other unlisted direction reach default, which keeps the Move
		// command with a null direction. The stop case sends Stop with a null direction.
		switch (direction) {
		case up:
			moveDirection = PtzMoveDirection.Up;

			System.out.println("-----Up");
			break;
		case down:
			moveDirection = PtzMoveDirection.Down;
			System.out.println("-----Down");
			break;
		case left:
			moveDirection = PtzMoveDirection.Left;
			System.out.println("-----case left");
			break;
		case right:
			moveDirection = PtzMoveDirection.Right;
			System.out.println("-----case right");
			break;

		case zoomin:
			moveDirection = PtzMoveDirection.ZoomIn;
			System.out.println("-----ZoomIn");
			break;
		case zoomout:
			moveDirection = PtzMoveDirection.ZoomOut;
			System.out.println("-----ZoomOut");
			break;

		case stop:
			System.out.println("-----stop");
			command = PtzCommand.Stop;
			

			break;
		default:
			break;
		}
		// 云台控制对象
		PtzControl ptzCommand = new PtzControl(command, moveDirection);
		// 是移动的时长的还是长时间移动的时长
		ptzCommand.setDuration(PtzDuration.Short);
		

		// A long press raises the Short duration set above to Long. The command is then sent for
		// channelInfo's uuid, and its result only reaches ControlResultHandler's log.
		if (longPress) {
			ptzCommand.setDuration(PtzDuration.Long);

		}
		
		// channelInfo.getDeviceId() 请求的设备id 设备：摄像头的编号
		ApiManager.getInstance().controlPtz(channelInfo.getUuid(), ptzCommand, new ControlResultHandler(MediaPlayOnlineFragment.this));
	}

	/**
	 * 停止预览
	 */
    @Override
    public void stopLive(int msgId) {
    	// playing is cleared first so that onPtzControl and startRecord reject new work during the
    	// teardown.
    	playing = false;
        // 关闭对讲
        if (isTalking()) {
            stopTalk();
        }
        // 停止录像
        if (isRecording()) {
            stopRecord();
        }
        // After talk and recording are closed, audio and PTZ are shut off, and then the player on
        // window 0 is stopped asynchronously.
        stopAudio();
        closePTZ();
        // 关闭播放
        player.stopAsync(0);
        if (handler != null) {
            // The loading-text change is posted to handler rather than run inline.
            handler.post(new LoadingTextUpdater(MediaPlayOnlineFragment.this, msgId));
        }
        // The fragment is itself a Runnable that RtspUrlHandler posts after playAsync, and this
        // cancels any pending run of it.
        handler.removeCallbacks(this);
    }

    @Override
    public boolean startAudio() {
        // Both audio methods report success only when the player returns 1.
        return player.playAudio(0) == 1;
    }

    @Override
    public boolean stopAudio() {
        return player.stopAudio(0) == 1;
    }

    @Override
    public boolean startRecord() {
        // Recording needs a live stream. The file name part is built the same way as in
        // captureSnapshot.
        if (!playing) {
            return false;
        }
        String channelId = channelInfo != null ? channelInfo.getChannelId() : "";
        channelId = channelId.replace("-", "");
        String videoFile = getMediaPath("SampleCam", MediaType.DHVideo, channelId);
        
        // 开启视频录制
        int result = player.startRecord(0, videoFile, 1);
        // Any result other than 1 counts as failure: a toast is shown and recordFile keeps its
        // previous value.
        if (result != 1) {
        	showToast(R.string.video_monitor_video_record_failed);
            return false;
        } else {
            // The scan runs only after recording has started successfully, and again in stopRecord.
            MediaScannerConnection.scanFile(getActivity(), new String[] {
                videoFile
            }, null, null);
            // stopRecord scans the path stored here.
            recordFile = videoFile;
        }
        return true;
    }

    @Override
    public void stopRecord() {
        // The player stops writing before the base class updates its record state; the finished
        // file is scanned again.
        player.stopRecord(0);
        // recordFile holds the path from the latest successful startRecord.
        MediaScannerConnection.scanFile(getActivity(), new String[] {
            recordFile
        }, null, null);
        super.stopRecord();
    }

    @Override
    public void reload() {
        // reload passes 0, so startPlay shows the generic loading message.
        super.reload();
        startPlay(0);
    }

    @Override
    public void startTalk() {
        super.startTalk();
        // talkState stays talk_opening until onTalkState reports 4, or until stopTalk releases an
        // existing talker.
        talkState = TalkState.talk_opening;
        TextView soundButton = null;
        // The sound button of the current orientation is used both to switch sound off and to be
        // disabled while talking.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            soundButton = landscapeSoundButton;
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            soundButton = portraitSoundButton;
        }
       // 如果音频为打开状态，先关闭音频
        if (soundOn) {
            onClick(soundButton);
        }
        // The button stays unclickable until stopTalk makes it clickable again.
        soundButton.setClickable(false);
        // The request runs asynchronously, and TalkStartHandler receives its result.
        ApiManager.getInstance().requestTalk(channelInfo.getUuid(), channelInfo.getEncrypt(), new TalkStartHandler(MediaPlayOnlineFragment.this));
    }

    @Override
    public void stopTalk() {
        super.stopTalk();
        TextView soundButton = null;

        // Only the current orientation's sound button is made clickable again. An existing talker
        // has its talk and sampling stopped and is destroyed before talkState goes back to
        // talk_close.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeSoundButton.setClickable(true);
            if (audioTalker != null) {
             // 停止talk和采样
                audioTalker.stopTalk();
                audioTalker.stopSampleAudio();
             // 释放资源
                audioTalker.destroy();
                audioTalker = null;
                talkState = TalkState.talk_close;
            }
            // 重新打开音频
            if (!soundOn) {
                // Sound is switched back on through the same click path that startTalk used to
                // switch it off.
                soundButton = landscapeSoundButton;
                onClick(soundButton);
            }
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitSoundButton.setClickable(true);
            if (audioTalker != null) {
            // 停止talk和采样
                audioTalker.stopTalk();
                audioTalker.stopSampleAudio();
             // 释放资源
                audioTalker.destroy();
                audioTalker = null;
                talkState = TalkState.talk_close;
            }

            // 恢复处于talking之前状态
            if (!soundOn) {
                soundButton = portraitSoundButton;
                onClick(soundButton);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // 加载监控的界面时创建windowListener
        windowListener = new PtzWindowListener(MediaPlayOnlineFragment.this);
        playerListener = new OnlinePlayerListener(MediaPlayOnlineFragment.this);
        
        player.setWindowListener(windowListener);
        player.setPlayerEventListener(playerListener);
        player.setFreezeMode(true);
        if (channelInfo != null) {
        	 // 设备不支持对讲时，点击对讲只提示不支持
            if ((channelInfo.getAbility() & 8) == 0) {
                // When ability bit 8 is clear the channel has no talk support. Only the talk
                // button of the orientation at this moment gets the toast-only listener.
                if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                	talkButtonLand.setOnClickListener(new LandscapeTalkClickListener(MediaPlayOnlineFragment.this));
                } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                	talkButtonPort.setOnClickListener(new PortraitTalkClickListener(MediaPlayOnlineFragment.this));
                }

            }

            // Playback starts only when onCreate found a channel.
            startPlay(0);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments channelInfo stays null, and onActivityCreated then skips playback.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
        	// 被监控的通道ID
            String channelId = bundle.getString("MEDIA_PLAY_CHANNEL_ID");
          // 获取指定channelId的设备
            channelInfo = ApiManager.getInstance().getChannel(channelId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // 父类fragment
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 页面切后台时停止播放
     */
    @Override
    public void onStop() {
        super.onStop();
          // Leaving the screen stops the stream and posts the restart message as the loading text.
          stopLive(R.string.video_monitor_online_restart);
    }

    /**
     * 对讲状态回调
     */
    @Override
    public void onTalkState(int state) {
        // States 0, 1 and 3 post TalkErrorTask and state 4 marks talk as open. All other values
        // are ignored, and posting moves the error handling onto handler's thread.
        switch (state) {
            case 0:
            case 1:
            case 3:
                if (handler != null) {
                    handler.post(new TalkErrorTask(MediaPlayOnlineFragment.this));
                }
                break;
            case 4:
                // 对讲已开启
                talkState = TalkState.talk_open;
                break;
            default:
                break;
        }
    }

    /**
     * 语音对讲处理
     */
    @Override
    public void onTalkPlayReady() {
        if (handler != null) {
            // TalkReadyTask runs on handler's thread, and nothing is posted when handler is null.
            handler.post(new TalkReadyTask(MediaPlayOnlineFragment.this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean openPTZ() {
        System.out.println("openPTZ");
        // ptzEnabled and the player's PTZ mode change only when the base openPTZ succeeds, but
        // true is returned in every case.
        if (super.openPTZ()) {
            player.enablePTZ(0);
            ptzEnabled = true;
        }
        return true;
    }

    @Override
    public boolean closePTZ() {
        System.out.println("closePTZ");
        super.closePTZ();
        // PTZ is switched off on window 0 and EZoom is enabled in its place. ptzEnabled set to
        // false then makes onPtzControl ignore commands.
        player.disablePTZ(0);
        player.enableEZoom(0);
        ptzEnabled = false;
        return true;
    }

	@Override
	public void startOnce() {
		// sStartPending is static, so the direction request is sent at most once for all instances
		// unless other code sets it back to 1.
		if (sStartPending == 1) {
			sStartPending = 0;
			// DirectionHandler receives the reply.
			ApiManager.getInstance().requestDirection(channelInfo.getUuid(), new DirectionHandler(MediaPlayOnlineFragment.this));
		} 
	}
}
