/*
 * A single video cell: a RelativeLayout holding a full-size SurfaceView for playback, centred
 * open, replay and refresh controls with a progress spinner, and brief direction or zoom indicator
 * images. It registers itself as the surface's SurfaceHolder callback. It forwards surface
 * lifecycle events and control clicks to the owning CellWindow. The constructor only creates
 * views; initCellPlayWindow attaches them, so the show and hide helpers act on visible children
 * only after it has run. playVideo and stopVideo toggle mPlaying, and showBackGround reads that
 * flag with mCellFocus to decide whether the surface is hidden and which background it gets.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class CellPlayWindow extends RelativeLayout implements SurfaceHolder.Callback {
	/**
	 * Supplies control drawables and the cell background; reInit replaces it.
	 */
	private IResource mResource;
	private CellWindow mParent;
	/**
	 * Set by the first initCellPlayWindow so children are added only once; later calls only reset
	 * layout and visibility.
	 */
	private boolean mInitFlag = false;
	/**
	 * Chooses between focus and normal backgrounds in showBackGround.
	 */
	private boolean mCellFocus = false;
	/**
	 * True from playVideo until stopVideo; while false, showBackGround keeps the surface GONE.
	 */
	private boolean mPlaying;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this view, so delayed
	 * indicator removals run there.
	 */
	final Handler handler = new Handler();
	/**
	 * Milliseconds an indicator image stays attached before showImage's posted task removes it.
	 */
	private int mImageShowTime = 500;
	/**
	 * Lets only one indicator show at a time: onFling and onZoom set it, and the task posted by
	 * showImage clears it.
	 */
	boolean bShowImageFlag = false;

	/**
	 * Indicator images, created once in the constructor and attached and detached each time they
	 * are shown.
	 */
	private ImageView mInImage;
	private ImageView mOutImage;
	private ImageView mDownImage;
	private ImageView mLeftImage;
	private ImageView mLeftDownImage;
	private ImageView mLeftUpImage;
	private ImageView mRightImage;
	private ImageView mRightDownImage;
	private ImageView mRightUpImage;
	private ImageView mUpImage;

	/**
	 * Each addCloud*Image method sets one indicator's alignment, starts it INVISIBLE, loads its
	 * drawable and attaches it; showImage then reveals it. It must not run while that view is
	 * still attached, because ViewGroup.addView throws IllegalStateException for a child that
	 * already has a parent.
	 */
	public void addCloudDownImage() {
		RelativeLayout.LayoutParams downParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		downParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		downParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mDownImage.setLayoutParams(downParams);
		mDownImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_DownImage, mDownImage);
		this.addView(mDownImage);
	}

	/**
	 * Detaches only children whose visibility is VISIBLE; INVISIBLE or GONE views stay attached.
	 */
	private void removeViews(View... views) {
		for (View view : views) {
			if (view.getVisibility() == View.VISIBLE) {
				this.removeView(view);
			}
		}
	}

	/**
	 * Uses the same centred placement as the zoom-out image.
	 */
	public void addCloudInImage() {
		RelativeLayout.LayoutParams inParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		inParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		inParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mInImage.setLayoutParams(inParams);
		mInImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_InImage, mInImage);
		this.addView(mInImage);
	}

	public void addCloudLeftDownImage() {
		RelativeLayout.LayoutParams leftDownParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftDownParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftDownParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mLeftDownImage.setLayoutParams(leftDownParams);
		mLeftDownImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_LeftDownImage, mLeftDownImage);
		this.addView(mLeftDownImage);
	}

	public void addCloudLeftImage() {
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mLeftImage.setLayoutParams(leftParams);
		mLeftImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_LeftImage, mLeftImage);
		this.addView(mLeftImage);
	}

	public void addCloudLeftUpImage() {
		RelativeLayout.LayoutParams leftUpParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftUpParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftUpParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mLeftUpImage.setLayoutParams(leftUpParams);
		mLeftUpImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_LeftUpImage, mLeftUpImage);
		this.addView(mLeftUpImage);
	}

	public void addCloudOutImage() {
		RelativeLayout.LayoutParams outParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		outParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		outParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mOutImage.setLayoutParams(outParams);
		mOutImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_OutImage, mOutImage);
		this.addView(mOutImage);
	}

	public void addCloudRightDownImage() {
		RelativeLayout.LayoutParams rightDownParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightDownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightDownParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mRightDownImage.setLayoutParams(rightDownParams);
		mRightDownImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_RightDownImage, mRightDownImage);
		this.addView(mRightDownImage);
	}

	public void addCloudRightImage() {
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mRightImage.setLayoutParams(rightParams);
		mRightImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_RightImage, mRightImage);
		this.addView(mRightImage);
	}

	public void addCloudRightUpImage() {
		RelativeLayout.LayoutParams rightUpParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightUpParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightUpParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mRightUpImage.setLayoutParams(rightUpParams);
		mRightUpImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_RightUpImage, mRightUpImage);
		this.addView(mRightUpImage);
	}

	public void addCloudUpImage() {
		RelativeLayout.LayoutParams upParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		upParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		upParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mUpImage.setLayoutParams(upParams);
		mUpImage.setVisibility(View.INVISIBLE);
		mResource.setControlImage(IResource.ResourceType.Cloud_UpImage, mUpImage);
		this.addView(mUpImage);
	}

	/**
	 * Builds every child view but adds none to the layout; initCellPlayWindow does that.
	 */
	public CellPlayWindow(Context context, IResource resource, CellWindow parent) {
		super(context);
		mResource = resource;
		this.mParent = parent;
		
		 mOutImage = new ImageView(getContext());
		 mInImage = new ImageView(getContext());
		 mLeftImage =new ImageView(getContext());
		 mLeftUpImage =new ImageView(getContext());
		 mLeftDownImage =new ImageView(getContext());
		 mRightImage =new ImageView(getContext());
		 mRightUpImage =new ImageView(getContext());
		 mRightDownImage =new ImageView(getContext());
		 mUpImage =new ImageView(getContext());
		 mDownImage =new ImageView(getContext());

		 // One params object is shared by the four centred controls, so they all sit in the middle
		 // of the cell.
		 mCenterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 mCenterLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		 mCenterLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		
		mRefreshView = new ImageView(getContext());
		// Each control click goes through onControlClick, which relays the matching ControlType to
		// the parent CellWindow.
		mRefreshView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onControlClick(IWindowListener.ControlType.Control_Reflash);
			}
		});
		
		mReplayView = new ImageView(getContext());
		mReplayView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onControlClick(IWindowListener.ControlType.Control_Replay);
			}
		});
		
		mOpenView = new ImageView(getContext());
		mOpenView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onControlClick(IWindowListener.ControlType.Control_Open);
			}
		});
		
		mSurfaceView = new SurfaceView(getContext());
		// Surface create, change and destroy events arrive in this class and are passed on to the
		// parent.
		mSurfaceView.getHolder().addCallback(this);
		mSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
		mProgressBar = new ProgressBar(getContext());
	}

	public IResource getCusResource() {
		return mResource;
	}

	/**
	 * One sixth of the shorter side, using integer division; for example a 600x400 cell gives 400
	 * / 6 = 66 pixels.
	 */
	public int getImageSize() {
		if (this.getHeight() > this.getWidth()) {
			return this.getWidth() / 6;
		} else {
			return this.getHeight() / 6;
		}
	}

	public SurfaceView getSurfaceView() {
		return mSurfaceView;
	}

	/**
	 * GONE rather than INVISIBLE, so the surface also gives up its layout space.
	 */
	protected void hidePlayWindow() {
		mSurfaceView.setVisibility(View.GONE);
	}

	public void hideAllBtn() {
		hideReplayBtn();
		hideRefreshBtn();
		hideWaitProgress();
		hideOpenBtn();
	}

	/**
	 * Covers the eight direction images only; the zoom in and out images are not in this list.
	 */
	public void hideAllCloudImage() {
		removeViews(mLeftImage, mLeftDownImage, mLeftUpImage, mRightImage, mRightDownImage, mRightUpImage, mUpImage, mDownImage);
	}

	public void hideOpenBtn() {
		// Door mode uses GONE; otherwise INVISIBLE keeps the view's space in the layout.
		mOpenView.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
	}

	public void hideRefreshBtn() {
		mRefreshView.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
	}

	public void hideReplayBtn() {
		// Replay is always GONE, whatever the door mode.
		mReplayView.setVisibility(View.GONE);
	}

	public void hideWaitProgress() {
		mProgressBar.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
	}

	private ImageView mRefreshView;
	private RelativeLayout.LayoutParams mCenterLayoutParams;
	private ImageView mOpenView;
	private ImageView mReplayView;
	private SurfaceView mSurfaceView;
	private ProgressBar mProgressBar;

	/**
	 * The first call adds the children; later calls only restore the default state: open button
	 * shown, replay gone, refresh and spinner hidden.
	 */
	public void initCellPlayWindow() {
		if (mInitFlag == false) {
			mInitFlag = true;
			
			RelativeLayout.LayoutParams SurfaceLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mSurfaceView.setLayoutParams(SurfaceLayoutParams);
			mSurfaceView.setVisibility(View.GONE);

			mOpenView.setLayoutParams(mCenterLayoutParams);
			mOpenView.setVisibility(View.VISIBLE);
			mResource.setControlImage(IResource.ResourceType.Open_Image, mOpenView);

			mReplayView.setLayoutParams(mCenterLayoutParams);
			mReplayView.setVisibility(View.GONE);
			mResource.setControlImage(IResource.ResourceType.Replay_Image, mReplayView);

			mRefreshView.setLayoutParams(mCenterLayoutParams);
			mRefreshView.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
			mResource.setControlImage(IResource.ResourceType.Reflash_Image, mRefreshView);

			mProgressBar.setLayoutParams(mCenterLayoutParams);
			mProgressBar.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
			
			// Add order sets stacking, with the surface at the bottom; the open button is then
			// raised above the rest.
			this.addView(mSurfaceView);
			this.addView(mOpenView);
			this.addView(mReplayView);
			this.addView(mRefreshView);
			this.addView(mProgressBar);
			mResource.setPlayWinBackground(this);
			mOpenView.bringToFront();
		} else {
			RelativeLayout.LayoutParams SurfaceLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mSurfaceView.setLayoutParams(SurfaceLayoutParams);
			
			mRefreshView.setLayoutParams(mCenterLayoutParams);
			mRefreshView.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);

			mOpenView.setLayoutParams(mCenterLayoutParams);
			mOpenView.setVisibility(View.VISIBLE);
			
			mReplayView.setLayoutParams(mCenterLayoutParams);
			mReplayView.setVisibility(View.GONE);

			mProgressBar.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
			mProgressBar.setLayoutParams(mCenterLayoutParams);
			mOpenView.bringToFront();
		}
		
		// One pixel of padding left and right only; refreshLayout uses one pixel on all four
		// sides.
		this.setPadding(1, 0, 1, 0);
		// Clears mPlaying and reapplies backgrounds, which leaves the surface GONE until
		// playVideo.
		stopVideo();
	}

	/**
	 * The background is repainted only on a real focus-to-unfocused change.
	 */
	protected void lostFocus() {
		if (mCellFocus) {
			mCellFocus = false;
			showBackGround();
		}
	}

	public void onControlClick(IWindowListener.ControlType type) {
		mParent.onControlClick(type);
	}

	/**
	 * Ignored while another indicator is showing. Each direction attaches its image and then
	 * schedules its removal.
	 */
	public void onFling(IWindowListener.Direction direction) {
		if (bShowImageFlag == false) {
			bShowImageFlag = true;
			switch (direction) {
			case Up:
				addCloudUpImage();
				showImage(IResource.ResourceType.Cloud_UpImage, mUpImage);
				break;
			case Down:
				addCloudDownImage();
				showImage(IResource.ResourceType.Cloud_DownImage, mDownImage);
				break;
			case Left:
				addCloudLeftImage();
				showImage(IResource.ResourceType.Cloud_LeftImage, mLeftImage);
				break;
			case Right:
				addCloudRightImage();
				showImage(IResource.ResourceType.Cloud_RightImage, mRightImage);
				break;
			case Left_up:
				addCloudLeftUpImage();
				showImage(IResource.ResourceType.Cloud_LeftUpImage, mLeftUpImage);
				break;
			case Left_down:
				addCloudLeftDownImage();
				showImage(IResource.ResourceType.Cloud_LeftDownImage, mLeftDownImage);
				break;
			case Right_up:
				addCloudRightUpImage();
				showImage(IResource.ResourceType.Cloud_RightUpImage, mRightUpImage);
				break;
			case Right_down:
				addCloudRightDownImage();
				showImage(IResource.ResourceType.Cloud_RightDownImage, mRightDownImage);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only ZOOM_IN and ZOOM_OUT show an image; any other type just sets the flag.
	 */
	public void onZoom(IWindowListener.ZoomType type) {
		if (bShowImageFlag == false) {
			bShowImageFlag = true;
			if (type == IWindowListener.ZoomType.ZOOM_IN) {
				showCloudInImage();
			} else if (type == IWindowListener.ZoomType.ZOOM_OUT) {
				showCloudOutImage();
			}
		}
	}

	/**
	 * The background alpha goes to 0 so the drawable painted by showBackGround stops covering the
	 * video; stopVideo restores 255.
	 */
	public void playVideo() {
		this.hideOpenBtn();
		mSurfaceView.setVisibility(View.VISIBLE);
		if (mSurfaceView.getBackground() != null) {
			mSurfaceView.getBackground().setAlpha(0);
		}
		mPlaying = true;
	}

	/**
	 * Replaces the resource and reruns initCellPlayWindow; once initialised, that takes the reset
	 * path.
	 */
	public void reInit(IResource resource, IMessage message) {
		mResource = resource;
		initCellPlayWindow();
	}

	/**
	 * Builds a fresh centred params object and stores it, so later initCellPlayWindow calls reuse
	 * this one.
	 */
	public void refreshLayout() {
		RelativeLayout.LayoutParams SurfaceLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mSurfaceView.setLayoutParams(SurfaceLayoutParams);

		mCenterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mCenterLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mCenterLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mRefreshView.setLayoutParams(mCenterLayoutParams);

		mOpenView.setLayoutParams(mCenterLayoutParams);
		mReplayView.setLayoutParams(mCenterLayoutParams);
		mProgressBar.setLayoutParams(mCenterLayoutParams);
		this.setPadding(1, 1, 1, 1);
	}

	public void removeAllMsgHandle() {
		if (handler != null) {
			// A null token removes every pending callback, including indicator removals still
			// waiting to run.
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * The view must already hold RelativeLayout.LayoutParams, as the addCloud methods give it, or
	 * the cast fails. The params are reassigned only when the size differs, which avoids needless
	 * layout passes.
	 */
	public void setImageViewSize(ImageView iv) {
		RelativeLayout.LayoutParams ilp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
		if (ilp.width != getImageSize() || ilp.height != getImageSize()) {
			ilp.width = getImageSize();
			ilp.height = getImageSize();
			iv.setLayoutParams(ilp);
		}
	}

	/**
	 * Backgrounds come from the parent's resource, not mResource. When not playing, the surface is
	 * also hidden and given the same focus or normal background.
	 */
	protected void showBackGround() {
		if (mCellFocus) {
			mParent.getCusResource().setSurfaceFocusBackground(this);
		} else {
			mParent.getCusResource().setSurfaceNormalBackground(this);
		}
		if (mPlaying == false && mSurfaceView != null) {
			mSurfaceView.setVisibility(View.GONE);

			if (mCellFocus) {
				mParent.getCusResource().setSurfaceFocusBackground(mSurfaceView);
			} else {
				mParent.getCusResource().setSurfaceNormalBackground(mSurfaceView);
			}
		}
	}

	/**
	 * When playing, the surface is shown with a transparent background; otherwise only its normal
	 * background is reapplied.
	 */
	protected void showCellWindow() {
		if (mPlaying) {
			mSurfaceView.setVisibility(View.VISIBLE);
			if (mSurfaceView.getBackground() != null) {
				mSurfaceView.getBackground().setAlpha(0);
			}
		} else {
			mParent.getCusResource().setSurfaceNormalBackground(mSurfaceView);
		}
	}

	public void showCloudInImage() {
		addCloudInImage();
		showImage(IResource.ResourceType.Cloud_InImage, mInImage);
	}

	public void showCloudOutImage() {
		addCloudOutImage();
		showImage(IResource.ResourceType.Cloud_OutImage, mOutImage);
	}

	/**
	 * Does nothing before initialisation. It uses a fresh local centred params object and leaves
	 * mCenterLayoutParams unchanged.
	 */
	public void showDefaultView() {
		if (mInitFlag) {
			RelativeLayout.LayoutParams SurfaceLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			mSurfaceView.setLayoutParams(SurfaceLayoutParams);
			
			RelativeLayout.LayoutParams mCenterLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mCenterLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mCenterLP.addRule(RelativeLayout.CENTER_VERTICAL);
			mRefreshView.setLayoutParams(mCenterLP);
			mRefreshView.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
			
			mOpenView.setLayoutParams(mCenterLP);
			mOpenView.setVisibility(View.VISIBLE);
			
			mReplayView.setLayoutParams(mCenterLP);
			mReplayView.setVisibility(View.GONE);
			mProgressBar.setVisibility(PlayWindow.isDoorMode ? View.GONE : View.INVISIBLE);
			mProgressBar.setLayoutParams(mCenterLP);
			mOpenView.bringToFront();
		}
	}

	/**
	 * mCellFocus is set before showBackGround so the focus background is chosen.
	 */
	protected void showFocus() {
		if (!mCellFocus) {
			showCellWindow();
			mCellFocus = true;
			showBackGround();
			// Below KitKat the controls are raised again in this order, which leaves replay on
			// top.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
				mRefreshView.bringToFront();
				mOpenView.bringToFront();
				mProgressBar.bringToFront();
				mReplayView.bringToFront();
			}
		}
	}

	/**
	 * Reloads the drawable, shows and raises the view, then after mImageShowTime milliseconds
	 * detaches it and clears bShowImageFlag so the next gesture is accepted.
	 */
	private void showImage(IResource.ResourceType type, final ImageView view) {
		mResource.setControlImage(type, view);
		view.setVisibility(View.VISIBLE);
		view.bringToFront();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				bShowImageFlag = false;
				CellPlayWindow.this.removeView(view);
			}
		}, mImageShowTime);
	}

	/**
	 * Each show helper also raises its view so the surface cannot cover it.
	 */
	public void showOpenBtn() {
		mOpenView.setVisibility(View.VISIBLE);
		mOpenView.bringToFront();
	}

	public void showRefreshBtn() {
		mRefreshView.setVisibility(View.VISIBLE);
		mRefreshView.bringToFront();
	}

	public void showReplayBtn() {
		mReplayView.setVisibility(View.VISIBLE);
		mReplayView.bringToFront();
	}

	public void showWaitProgress() {
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressBar.bringToFront();
	}

	/**
	 * Restores an opaque surface background; with mPlaying now false, showBackGround hides the
	 * surface.
	 */
	public void stopVideo() {
		mPlaying = false;
		if (mSurfaceView != null && mSurfaceView.getBackground() != null) {
			mSurfaceView.getBackground().setAlpha(255);
		}
		showBackGround();
	}

	/**
	 * Only the holder and size go to the parent; the pixel format argument is dropped.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mParent.onSurfaceChanged(holder, width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mParent.onSurfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mParent.onSurfaceDestroyed(holder);
	}
}
