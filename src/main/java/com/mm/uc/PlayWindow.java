/*
 * Shows a grid of video cells in an absolute layout and routes the window API to two components:
 * WindowControlApi keeps page, split, selection, maximize and position state, and
 * PlayerComponentApi runs playback per window index, taking cameras as JSON strings. A window
 * index is turned into a position by the page handle, and a position into a CellWindow by scanning
 * a fixed pool of sixteen cells, whose slot order sets where each cell is drawn. Single-finger
 * touches select a cell and post a delayed message that toggles maximize through the EventManager.
 * The constructor sets up resources, policy, the event manager and both components, then starts a
 * four-cell split; the cells are first placed on the first onLayout. uninit releases both
 * components and stops later layout work.
 */
package com.mm.uc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.mm.Api.Camera;
import com.mm.Api.CameraFactory;
import com.mm.Api.PlayerComponentApi;
import com.mm.Api.Time;
import com.mm.Api.WindowControlApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cells live in a pool of MAX_NUMBER slots created once per page setup; only the first split-count
 * slots are shown, and slot i is placed at the grid rectangle for index i.
 */
@SuppressLint({"UseSparseArrays", "HandlerLeak"})
public class PlayWindow extends AbsoluteLayout implements IWindowComponent {
    // Pool size and the largest split resetSplitMode accepts; loops that run to this bound rely on
    // every slot being filled, which getCellWindowArray does.
    final int MAX_NUMBER = 16;
    // The what value of the delayed tap message posted in dealSelectedEvent and removed by later
    // downs, moves, second pointers or cancelNotifyClick.
    private static final int clickMSG_ID = 5;
    // Delay in milliseconds before a tap on the selected cell toggles maximize, leaving room for a
    // move or a quick second down to remove it.
    private static final int click_DelayTime = 400;
    // Static, so one value is shared by every PlayWindow in the process.
    public static boolean isDoorMode = false;
    // False until the first setSplitMode, which then builds the cell pool through initPageWindow;
    // every later call reuses the pool through resetSplitMode.
    private boolean isPageWinInit;
    // Slot order decides layout: slot i gets the rectangle for index i, while each cell's own
    // position says which window it shows; swaps move cells between slots to keep these matched.
    CellWindow[] mCellWindow;
    int mPageIndex;
    // The split count before the current change; resetSplitMode compares against it to tell which
    // slots are newly shown and need adding and initialising.
    int mPageCellNumber;
    // Set on the first onLayout so the one-time cell placement in initAddCellView runs once.
    boolean bAddCellView = false;
    boolean mForcusLayout = false;
    EventManager mEventManager;
    IWindowPolicy mPolicy;
    PlayWindowResource mResource;

    // Holds the page, selection, split, maximize and toolbar-text state; set to null by uninit.
    WindowControlApi mWinComponent;
    // Playback, recording and camera storage keyed by window index; set to null by uninit.
    PlayerComponentApi mPlayComponent;
    // Computes each slot's rectangle for the current split count; rebuilt whenever the split
    // changes.
    CellWindowPosition mPosition;

    IWindowListener mListener;
    // When true this view shows and counts the record bar itself on record start, stop and split
    // change.
    boolean useComponentRecordFlag = true;
    // When true, play and page-wide play or stop also start or stop each cell's stream-speed
    // display.
    boolean useComponentBitRateFlag = true;

    // Set last in uninit; onLayout then skips all work because both components are gone.
    boolean isComponentReleased = false;

    // One flag for the whole view rather than per window: after any window turns fisheye on, stop
    // and removeCamera turn it off for whichever window they handle.
    private boolean isFishEyeEnable = false;

    // Two-level store: a type number maps to its own map from flag key to value, filled by addFlag
    // and read by getFlag.
    Map<Integer, Map<Object, Object>> mFlagStore = new HashMap<>();

    // Raw screen coordinates of the last single-finger down, compared with move events in
    // isMoving.
    float mDownX, mDownY;

    // Built with the no-argument Handler constructor, so it runs on the looper of the thread that
    // created the view; it carries out the delayed tap.
    final Handler mClickHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case clickMSG_ID: {
                    // bClickUp is reset on each down and set on up or cancel, so a finger still
                    // held 400 ms after the down makes the tap do nothing.
                    if (!bClickUp) {
                        return;
                    }

                    CellWindow win = (CellWindow) msg.obj;
                    if (win != null) {

                        // The same tap maximizes in grid mode and restores the grid when a cell is
                        // already maximized; the event manager keeps the maximized state.
                        mEventManager.doMaxResumeCellWin(win);
                    }
                }
                break;

            default:
                break;

            }
        }
    };
    // Whether the current single-finger gesture has ended; read when the delayed tap fires.
    boolean bClickUp = false;
    IPlayerEventListener mPlayerEventListener;

    // Event time of the previous down, used to drop a down that comes within 300 ms of the one
    // before it.
    long mLastDownTime = 0;

    // setAttribute must run first: initVideoWindow calls mResource to set the background, and
    // mResource is created only there.
    public PlayWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setAttribute(context, attrs);

        // and init
        initVideoWindow(context);
    }

    public PlayWindow(Context context) {
        this(context, null, 0);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Only the first visible cell under the finger handles a down; every other slot in the split
    // loses its focus mark. Tapping an unselected cell only moves the selection, while tapping the
    // already selected cell posts a delayed maximize toggle, unless this down came within 300 ms
    // of the last one.
    private void dealSelectedEvent(MotionEvent motionEvent) {
        long cur = motionEvent.getEventTime();

        // For the very first down, the previous time is set 300 ms back so that cur minus last
        // equals 300, which is not under 300, and the first tap is handled normally.
        if (mLastDownTime == 0) {
            mLastDownTime = cur - 300;
        }

        boolean flag = false;
        // Walks slots, not positions, and only those in the current split, so hidden pool slots
        // can never take the touch.
        for (int i = 0; i < getPageHandle().getSplitNumber(); i++) {

            Rect rect = new Rect();
            mCellWindow[i].getHitRect(rect);

            // Once a cell has matched, flag sends any later overlapping cell down this branch, so
            // only one cell reacts to a down.
            if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())
                    || flag || mCellWindow[i].getVisibility() != CellWindow.VISIBLE) {
                mCellWindow[i].lostFocusCell();
                continue;
            }

            flag = true;

            int selectWinIndex = getPageHandle().getSelectWinIndex();

            int selectPosition = getPageHandle().getPositionByWinIndex(
                    selectWinIndex);

            // The hit cell shows a different position from the selected window, so the tap only
            // changes the selection; no maximize message is posted.
            if (mCellWindow[i].getPosition() != selectPosition) {
                onWindowUserClick(mCellWindow[i], selectPosition, true);
            } else {
                if (!mCellWindow[i].isShowFocusState()) {
                    mCellWindow[i].showFocus();
                }

                // Any tap still waiting from an earlier down is dropped, so two quick taps never
                // toggle twice.
                if (mClickHandler.hasMessages(clickMSG_ID)) {
                    mClickHandler.removeMessages(clickMSG_ID);
                }

                // Example: last down at 1000 ms and this one at 1200 ms gives 200, under 300, so
                // the time is stored and nothing is posted; with the removal above, a quick second
                // tap cancels the first and no toggle happens.
                if (cur - mLastDownTime < 300) {
                    mLastDownTime = cur;
                    return;
                }

                Message msg = new Message();
                msg.what = clickMSG_ID;
                msg.obj = mCellWindow[i];
                msg.arg1 = selectPosition;
                // Fires 400 ms later and toggles maximize only if the finger was lifted by then.
                mClickHandler.sendMessageDelayed(msg, click_DelayTime);
            }
        }

        // Stored for every down, including downs that hit no cell.
        mLastDownTime = cur;
    }

    // Also bound to the creating thread's looper; what 0 puts focus back on slot 0 and what 1
    // redraws the shown cells, each run after the current layout or event pass.
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // Walks the whole pool, so hidden slots also lose their focus mark.
                    for (int i = 0; i < mCellWindow.length; i++) {
                        if (i == 0) {
                            mCellWindow[i].showFocus();
                        } else {
                            mCellWindow[i].lostFocus();
                        }
                    }
                }
                break;

                case 1: {
                    refreshAllCellWindow();
                }
                break;

                default:
                    break;
            }
        }
    };

    // Shows only the given cell among the current split's slots and stretches it to the full view
    // size; the other slots are hidden, not removed.
    private void doMaxCellWindow(CellWindow win) {
        int currPageSplitNumbers = getPageHandle().getSplitNumber();

        int i = 0;
        for (i = 0; i < currPageSplitNumbers; i++) {
            if (mCellWindow[i] == win) {
                mCellWindow[i].showCellWindow();
            } else {
                mCellWindow[i].hideCellWindow();
            }
        }

        // Uses the view's current size, which is 0 by 0 before the first layout.
        Rect rc = new Rect(0, 0, getWidth(), getHeight());
        setRelativeParam(win, rc);
    }

    // Rows per split: 1 gives 1, 4 gives 2, 6 and 9 give 3, 16 gives 4, and any other count gives
    // 0. Example: height 900 with split 9 gives 300.
    private int getCellHeight(int height) {
        int res = 0;

        switch (getPageHandle().getSplitNumber()) {
            case 1:
                res = height;
                break;
            case 4:
                res = height / 2;
                break;
            case 16:
                res = height / 4;
                break;

            case 6:
            case 9:
                res = height / 3;
                break;

            default:
                break;
        }

        return res;
    }

    // Columns follow the same table as rows, so split 6 also uses three columns. Example: width
    // 1080 with split 4 gives 540.
    private int getCellWidth(int width) {
        int res = 0;

        switch (getPageHandle().getSplitNumber()) {
            case 1:
                res = width;
                break;
            case 4:
                res = width / 2;
                break;
            case 16:
                res = width / 4;
                break;

            case 6:
            case 9:
                res = width / 3;
                break;

            default:
                break;
        }

        return res;
    }

    // Builds fresh layout params sized right minus left by bottom minus top and placed at the
    // rectangle's top-left corner.
    private AbsoluteLayout.LayoutParams getRelativeParam(CellWindow pWin, Rect rc) {
        int width = rc.right - rc.left;
        int height = rc.bottom - rc.top;
        return new AbsoluteLayout.LayoutParams(width, height, rc.left, rc.top);
    }

    // Order matters: the event manager must exist before WindowControlApi takes it and the player
    // registers it as listener, and the player is given the window component's page handle so both
    // share one page state. setSplitMode(4) comes last because it needs all of these, and as
    // isPageWinInit is still false it builds the cell pool.
    private void initVideoWindow(Context context) {
        mPolicy = new WindowPolicy();
        mPolicy.initWindowPolicy(this);

        mResource.setPlayWinBackground(this);

        mEventManager = new EventManager(this);

        mWinComponent = new WindowControlApi(mEventManager);
        mPlayComponent = new PlayerComponentApi();
        mPlayComponent.setWindowListener(mEventManager);

        mPlayComponent.setPageHandle(mWinComponent.getPageHandle());

        // Four cells is the split shown until a caller asks for another.
        setSplitMode(4);
    }

    // Places each slot of the current split at its grid rectangle inside the given bounds and then
    // has the cell's play window redo its own layout for the new size.
    private void layoutScreenByDefault(int l, int t, int r, int b) {
        Rect rc = new Rect(l, t, r, b);

        for (int i = 0; i < getPageHandle().getSplitNumber(); i++) {
            setRelativeParam(mCellWindow[i], mPosition.getCellWindowRect(i, rc));
            mCellWindow[i].getCellPlayWin().refreshLayout();
        }
    }

    // In grid mode every slot gets its grid rectangle; while maximized only the cell showing the
    // selected window is placed, over the full width and height.
    final void refreshLayout(int w, int h) {
        if (!getPageHandle().isMaxingCell()) {
            layoutScreenByDefault(0, 0, w, h);
        } else {
            Rect rc = new Rect(0, 0, w, h);
            setRelativeParam((CellWindow)
                            getWindowByPosition(getPageHandle().getPositionByWinIndex(getSelectedWindowIndex())),
                    rc);
        }
    }

    // Layout first so cells redraw at their new sizes.
    final void refreshView(int w, int h) {
        refreshLayout(w, h);
        refreshAllCellWindow();
    }

    private void setAttribute(Context context, AttributeSet attrs) {
        mResource = new PlayWindowResource(context, attrs);
    }

    // Changes the cell's existing AbsoluteLayout params in place and calls layout directly, so the
    // new frame applies at once without waiting for a layout pass; the cell must already carry
    // AbsoluteLayout params for the cast.
    private void setRelativeParam(CellWindow pWin, Rect rc) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) pWin.getLayoutParams();

        lp.x = rc.left;
        lp.y = rc.top;

        int width = rc.right - rc.left;
        int height = rc.bottom - rc.top;
        lp.width = width;
        lp.height = height;

        pWin.layout(lp.x, lp.y, rc.right, rc.bottom);
    }

    // With layout false, or while a cell is maximized, nothing is laid out; the result is true in
    // every case.
    private boolean setSplitModeInside(boolean layout) {
        if (layout && !getPageHandle().isMaxingCell()) {
            layoutScreenByDefault(0, 0, getWidth(), getHeight());
        }
        return true;
    }

    @Override
    public boolean addBrotherCamera(int winIndex, int brotherWinIndex, Camera otherCam) {
        // The other camera is passed to the player as its JSON string.
        return mPlayComponent.addBrotherCamera(winIndex, brotherWinIndex, otherCam.toJsonString());
    }

    @Override
    public void addCamera(int winIndex, Camera otherCam) {

        // The camera goes to the player first, then its window index is registered with the window
        // component through insertCellWindow.
        mPlayComponent.addCamera(winIndex, otherCam.toJsonString());

        insertCellWindow(winIndex);
    }

    @Override
    public boolean addFlag(int type, Object flag, Object obj) {
        // A second add with the same type and flag key replaces the stored value; the result is
        // true in every case.
        if (mFlagStore.containsKey(type)) {
            (mFlagStore.get(type)).put(flag, obj);
        } else {
            Map<Object, Object> m = new HashMap<>();
            m.put(flag, obj);
            mFlagStore.put(type, m);
        }

        return true;
    }

    @Override
    public void addStrategy(int type, int buttonType, int style) {
        mPlayComponent.addStrategy(type, buttonType, style);
    }

    // Drops a pending tap so the maximize toggle does not fire.
    public void cancelNotifyClick() {
        if (mClickHandler.hasMessages(clickMSG_ID)) {
            mClickHandler.removeMessages(clickMSG_ID);
        }
    }

    @Override
    public void cleanStrategy() {
        mPlayComponent.cleanStrategy();
    }

    @Override
    public void cleanToolbarText(int winIndex) {
        // Toolbar text is kept in the window component, so it is cleared there and the cell's
        // toolbar is then redrawn to match.
        mWinComponent.setToolbarText(winIndex, "");

        CellWindow win = (CellWindow) getWindow(winIndex);

        if (win != null) {
            win.getToolBar().refreshToolbar();
        }
    }

    @Override
    public void clearCameras() {
        mPlayComponent.clearCameras();

        clearCellWindow();
    }

    // Clears cameras in the page handle, reinitialises the cells shown on this page, puts
    // positions 0 up to split minus one back onto slots 0 onward, then reports the removal to the
    // listener with empty strings.
    @Override
    public void clearCellWindow() {
        getPageHandle().clearCamera();

        // reset all cellwindow state here
        int curSplitNumber = getRealPageCellNumber();
        for (int i = 0; i < curSplitNumber; i++) {
            mCellWindow[i].initCellWindow(
                    getCustomResource(),
                    getEventHandle(),
                    getPolicy()
            );
        }

        // Example: split 4 gives slots 0 to 3 positions 0 to 3.
        doResetCellPosition(0, getSplitNumber());

        getEventHandle().onEvent(IWindowListener.EventType.Event_Remove_All_Camera, "", "");
    }

    @Override
    public void closeAllAudio() {
        mPlayComponent.closeAllAudio();
    }

    @Override
    public void disableEZoom(int winIndex) {
        mWinComponent.setEPTZMode(winIndex, false);
    }

    // Turns fisheye off in the player and in the window component and clears the shared fisheye
    // flag.
    public void disableFishEye(int winIndex) {
        mPlayComponent.disableFishEye(winIndex);
        mWinComponent.setFishEyeMode(winIndex, false);
        isFishEyeEnable = false;
    }

    @Override
    public void disablePTZ(int winIndex) {
        mWinComponent.setPTZMode(winIndex, false);
    }

    // Single-finger events update tap and selection state and then go to the event manager, which
    // can consume them before child views see them; a multi-finger event only cancels the pending
    // tap. The result is true in every case, so this view keeps the whole gesture.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = event.getRawX();
                mDownY = event.getRawY();

                bClickUp = false;

                // Selection is handled on the down itself; only the maximize toggle waits for the
                // delay.
                dealSelectedEvent(event);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE
                    && isMoving(event)) {
                // A move past the 10-pixel threshold turns the touch into a drag, so the pending
                // tap is dropped and no maximize happens.
                if (mClickHandler.hasMessages(clickMSG_ID)) {
                    mClickHandler.removeMessages(clickMSG_ID);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                bClickUp = true;
            }

            if (getEventHandle().dispatchTouchEvent(event)) {
                return true;
            }
        } else {
            // A second finger, such as in a pinch, cancels the pending tap.
            cancelNotifyClick();
        }

        // The children's result is ignored; this method still returns true.
        super.dispatchTouchEvent(event);

        return true;
    }

    // Gives consecutive positions, starting at newPageCellNum and ending before maxPageCellMum, to
    // slots 0 onward; for each position whose window has a camera, the cell's stream-type display
    // is updated from the player. Example: (4, 8) gives slots 0 to 3 positions 4 to 7. The range
    // must not exceed MAX_NUMBER slots.
    public boolean doResetCellPosition(int newPageCellNum, int maxPageCellMum) {
        for (int i = newPageCellNum, j = 0; i < maxPageCellMum; i++, j++) {
            mCellWindow[j].setPosition(i);

            // Despite its name, the value here is the window index at position i, and it is what
            // the player is asked about.
            int position = getPageHandle().getWinIndexByPostion(i);
            if (mPlayComponent.isCameraExist(position)) {
                int type = mPlayComponent.getStreamType(position);
                mCellWindow[j].switchStreamTypeShow(type);
            }
        }
        return true;
    }

    @Override
    public void enableEZoom(int winIndex) {
        mWinComponent.setEPTZMode(winIndex, true);
    }

    // The window component and shared flag change only when the player accepts fisheye; otherwise
    // false is returned and nothing else changes.
    public boolean enableFishEye(int winIndex) {
        if (mPlayComponent.enableFishEye(winIndex)) {
            mWinComponent.setFishEyeMode(winIndex, true);
            isFishEyeEnable = true;
            return true;
        }

        return false;
    }

    // Electronic zoom is turned off before PTZ is turned on, so this method never leaves both on
    // for the window.
    @Override
    public void enablePTZ(int winIndex) {
        disableEZoom(winIndex);
        mWinComponent.setPTZMode(winIndex, true);
    }

    // Slot index of the cell in the pool, or -1 when the cell is not in the array.
    public int getAbsolutePosition(CellWindow cellWin) {
        int absoluteIndex = -1;

        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i] == cellWin) {
                absoluteIndex = i;
                break;
            }
        }

        return absoluteIndex;
    }

    // The player returns a JSON object whose "indexs" array lists window indices; each is mapped
    // to its camera in that order, kept by the LinkedHashMap. An empty or null string gives an
    // empty map, a camera that can't be rebuilt is stored as null, and a parse error is printed
    // with whatever entries were already added returned.
    @Override
    public Map<Integer, Camera> getAllCameras() {
        Map<Integer, Camera> map = new LinkedHashMap<>();

        String str = mPlayComponent.getAllCameraIndex();

        if (str == null || str.length() == 0) {
            return map;
        }

        // win index, camera
        JSONObject obj;
        try {
            obj = new JSONObject(str);

            JSONArray ray = obj.getJSONArray("indexs");

            for (int i = 0; i < ray.length(); ++i) {
                int winIndex = ray.getInt(i);

                Camera cam = getCamera(winIndex);

                map.put(winIndex, cam);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return map;
    }

    @Override
    public Camera getBrotherCamera(int winIndex) {
        // Null when the player has no brother camera for this window; otherwise rebuilt from its
        // JSON.
        Camera cam = null;
        String str = mPlayComponent.getBrotherCamera(winIndex);
        if (str != null && str.length() != 0) {
            cam = CameraFactory.getCameraByJson(str);
        }

        return cam;
    }

    @Override
    public Camera getCamera(int winIndex) {

        Camera cam = null;

        // A negative index gives null without asking the player.
        if (winIndex >= 0) {
            String str = mPlayComponent.getCamera(winIndex);
            if (str != null && str.length() != 0) {
                cam = CameraFactory.getCameraByJson(str);
            }
        }

        return cam;
    }

    protected CellWindowPosition getCellPosition() {
        return mPosition;
    }

    // While maximized every cell gets the full area; in grid mode the cell gets the rectangle for
    // its slot index.
    public Rect getCellRect(CellWindow win, int w, int h) {
        Rect rc = new Rect(0, 0, w, h);
        int absoluteIndex = getAbsolutePosition(win);

        return getPageHandle().isMaxingCell() ? rc : mPosition.getCellWindowRect(absoluteIndex, rc);
    }

    protected CellWindow[] getCellWin() {
        return mCellWindow;
    }

    // Builds a new pool on every call, so each slot is a fresh hidden CellWindow whose position
    // equals its slot index. All current children are then detached and only the first number
    // cells are initialised and added, so cells from any earlier pool leave the view.
    public CellWindow[] getCellWindowArray(int number) {
        CellWindow[] arr = new CellWindow[MAX_NUMBER];

        for (int i = 0; i < MAX_NUMBER; i++) {
            if (arr[i] == null) {
                arr[i] = new CellWindow(getContext());
                arr[i].setVisibility(CellWindow.GONE);

                arr[i].setPosition(i);
            }
        }

        // Detaches every child directly without the usual removal steps, before the new cells are
        // added.
        detachAllViewsFromParent();

        for (int i = 0; i < number; i++) {
            arr[i].initCellWindow(getCustomResource(), getEventHandle(), getPolicy());

            // Fresh cells have no parent, so each of the first number cells is added here.
            if (arr[i].getParent() == null) {
                this.addView(arr[i]);
            }
        }

        return arr;
    }

    @Override
    public long getCurTime(int winIndex) {
        return mPlayComponent.getCurTime(winIndex);
    }

    @Override
    public int getCurrentPage() {
        return mWinComponent.getCurrentPageIndex();
    }

    protected IResource getCustomResource() {
        return mResource;
    }

    // Returns the first other visible cell in the current split that the policy says the dragged
    // cell now swaps with, or null when none does.
    protected CellWindow getDesSwapCell(CellWindow pSrc) {
        int number = getPageHandle().getSplitNumber();

        CellWindow[] pArr = getCellWin();

        for (int i = 0; i < number; i++) {
            if (pArr[i] != pSrc
                    && pArr[i].getVisibility() == View.VISIBLE) {
                if (getPolicy().isWindowSwapEventHappen(pArr[i], pSrc)) {
                    return pArr[i];
                }
            }
        }

        return null;
    }

    protected IMessage getEventHandle() {
        return mEventManager;
    }

    @Override
    public Object getFlag(int type, Object o) {

        // Null when nothing was stored under this type or under this key.
        if (mFlagStore.containsKey(type)) {
            return mFlagStore.get(type).get(o);
        } else {
            return null;
        }
    }

    protected IWindowListener getListener() {
        return mListener;
    }

    // Reports 1 while a cell is maximized, otherwise the split count.
    @Override
    public int getPageCellNumber() {
        if (mWinComponent.isMaxingCell()) {
            return 1;
        } else {
            return getSplitNumber();
        }
    }

    @Override
    public int getPageCount() {
        return mWinComponent.getTotalPageNumber();
    }

    public WindowControlApi getPageHandle() {
        return mWinComponent;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public PlayWindow getPageWin() {
        return PlayWindow.this;
    }

    @Override
    public float getPlaySpeed(int winIndex) {
        return mPlayComponent.getPlaySpeed(winIndex);
    }

    public PlayerComponentApi getPlayerComponent() {
        return mPlayComponent;
    }

    public IPlayerEventListener getPlayerEventListener() {
        return mPlayerEventListener;
    }

    @Override
    public int getPlayerStatus(int winIndex) {
        return mPlayComponent.getPlayerStatus(winIndex);
    }

    protected IWindowPolicy getPolicy() {
        return mPolicy;
    }

    // Scans all sixteen slots, hidden ones included, and returns the display view of the first
    // cell showing this position, or null.
    public SurfaceView getPositionView(int position) {
        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i].getPosition() == position) {
                return mCellWindow[i].getDisplayView();
            }
        }

        return null;
    }

    // Returns null in every case.
    protected PlayWindow getPreCellMovingWin(boolean isNext) {
        return null;
    }

    // The number of slots shown at the moment: 1 while maximized, otherwise the split count.
    protected int getRealPageCellNumber() {
        return isWindowMaximized() ? 1 : getPageHandle().getSplitNumber();
    }

    @Override
    public float getScale(int winIndex) {
        return mPlayComponent.getScale(winIndex);
    }

    @Override
    public int getSelectedWindowIndex() {
        return getPageHandle().getSelectWinIndex();
    }

    @Override
    public int getSplitNumber() {
        return mWinComponent.getSplitNumber();
    }

    // Returns -1 when no cell shows this window.
    public int getToolbarVisibility(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            return win.getToolbarVisibility();
        }
        return -1;
    }

    @Override
    public float getTranslateX(int winIndex) {
        return mPlayComponent.getTranslateX(winIndex);
    }

    @Override
    public float getTranslateY(int winIndex) {
        return mPlayComponent.getTranslateY(winIndex);
    }

    @Override
    public int getUIControlMode(int winIndex) {
        return mWinComponent.getUIControlMode(winIndex);
    }

    @Override
    public int getWinIndex(int position) {
        return mWinComponent.getWinIndexByPostion(position);
    }

    public int getWinIndexByPlayHandle(long playHandle) {
        return mPlayComponent.getWinIndexByPlayHandle(playHandle);
    }

    @Override
    public int getWinPosition(int winIndex) {
        return mWinComponent.getPositionByWinIndex(winIndex);
    }

    @Override
    public IWindow getWindow(int winIndex) {
        return getWindowByPosition(mWinComponent.getPositionByWinIndex(winIndex));
    }

    // Scans all sixteen slots, hidden ones included, and returns the first cell with this
    // position; otherwise it logs and returns null, which callers check before casting or use.
    public IWindow getWindowByPosition(int position) {
        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i].getPosition() == position) {
                return mCellWindow[i];
            }
        }
        Log.d("apptest", "PageWindow getWindowByPosition Error!!!");
        return null;
    }

    // Only cells whose window is recording have their record bar hidden; others are left as they
    // are.
    public void hideAllRecordbar() {
        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i] != null) {
                int winIndex = mWinComponent.getWinIndexByPostion(mCellWindow[i].getPosition());
                if (mPlayComponent.isRecording(winIndex)) {
                    if (mCellWindow[i] != null) {
                        mCellWindow[i].hideCellWindowRecord();
                    }
                }
            }
        }
    }

    @Override
    public void hidePlayRender(int winIndex) {
        if (getWindow(winIndex) != null) {
            ((CellWindow) getWindow(winIndex)).hidePlayRender();
        }
    }

    public void hideRecordbar(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.hideCellWindowRecord();
        }
    }

    public void hideToolbar(int winIndex, int operate) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.hideCellWindowbar(operate);
        }
    }

    @Override
    public void init(int splitMode, int splitNumber, int defaultIndex) {
        setSplitMode(splitNumber);
    }

    // Runs once on the first layout: the current split's slots get their grid params and are
    // shown, the rest are gone. Each visible child is then laid out at its x and y with one
    // uniform cell size from the split table. Example: 1080 by 900 with split 4 gives four 540 by
    // 450 cells.
    public void initAddCellView() {
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        Rect rc = new Rect(0, 0, parentWidth, parentHeight);
        for (int i = 0; i < MAX_NUMBER; i++) {
            if (i < getPageHandle().getSplitNumber()) {
                mCellWindow[i].setLayoutParams(getRelativeParam(mCellWindow[i], mPosition.getCellWindowRect(i, rc)));
                mCellWindow[i].setVisibility(CellWindow.VISIBLE);
            } else {
                mCellWindow[i].setVisibility(CellWindow.GONE);
            }
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) child.getLayoutParams();
                child.requestLayout();
                child.layout(params.x, params.y, params.x + getCellWidth(parentWidth), params.y + getCellHeight(parentHeight));
            }
        }
    }

    // Sets up a page from scratch: a new pool and layout helper for cellNum cells, each shown
    // stopped with fresh toolbar images and only slot 0 focused, the remaining slots hidden, then
    // a grid layout at the current size.
    public boolean initPageWindow(int pageIndex, int cellNum) {
        mPageIndex = pageIndex;
        mPageCellNumber = cellNum;

        mCellWindow = getCellWindowArray(cellNum);
        mPosition = new CellWindowPosition(cellNum);

        for (int i = 0; i < cellNum; i++) {
            mCellWindow[i].stopVideo();
            mCellWindow[i].reloadToolbarResource();
            mCellWindow[i].showCellWindow();
            if (i == 0) {
                mCellWindow[i].showFocus();
            } else {
                mCellWindow[i].lostFocus();
            }
        }

        // Slots beyond cellNum stay in the pool but hidden, ready for a larger split.
        for (int i = cellNum; i < MAX_NUMBER; i++) {
            if (mCellWindow[i] != null) {
                mCellWindow[i].hideCellWindow();
            }
        }

        // Before the first layout the view is 0 by 0, so real sizes come later from onLayout.
        setSplitModeInside(true);

        return true;
    }

    @Override
    public void insertCellWindow(int winIndex) {
        // add a camera to window
        mWinComponent.addCamera(winIndex);
    }

    public boolean isCameraExist(int winIndex) {
        return mPlayComponent.isCameraExist(winIndex);
    }

    public boolean isCameraMapEmpty() {
        return mPlayComponent.isCameraMapEmpty();
    }

    // Movement is measured as squared distance to avoid a square root. Example: dx 6 and dy 8 give
    // 100, not above 100, so the touch still counts as a tap.
    boolean isMoving(MotionEvent event) {
        final float dx = event.getRawX() - mDownX;
        final float dy = event.getRawY() - mDownY;
        // Squared distance: moved more than 10 pixels
        return (dx * dx + dy * dy) > 100.f;
    }

    // Checks only the current split's slots, so a hidden pool slot holding the position does not
    // count.
    public boolean isPositionExist(int position) {
        boolean b = false;

        int number = getPageHandle().getSplitNumber();

        for (int i = 0; i < number; i++) {
            if (mCellWindow[i].getPosition() == position) {
                b = true;
                break;
            }
        }

        return b;
    }

    @Override
    public boolean isRecording(int winIndex) {
        return mPlayComponent.isRecording(winIndex);
    }

    @Override
    public boolean isStreamPlayed(int winIndex) {
        return mPlayComponent.isStreamPlayed(winIndex);
    }

    // Returns false in every case.
    public boolean isWindowExist(int position) {
        return false;
    }

    @Override
    public boolean isWindowMaximized() {
        return mWinComponent.isMaxingCell();
    }

    // Uses the measured size, so it needs a measure pass to have run first.
    protected void layoutAllCell() {
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        layoutAllCell(parentWidth, parentHeight);

    }

    // Lays out each non-gone child at its rectangle from getCellRect; every child is cast to
    // CellWindow.
    public void layoutAllCell(int parentWidth, int parentHeight) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null && view.getVisibility() != View.GONE) {
                Rect rc = getCellRect((CellWindow) view, parentWidth, parentHeight);
                view.layout(rc.left, rc.top, rc.right, rc.bottom);
            }
        }
    }

    // The cell is brought to the front before it is stretched so it draws over the cells being
    // hidden.
    protected void maxCellWin(CellWindow win) {
        bringChildToFront(win);
        doMaxCellWindow(win);

        Log.d("apptest", "VideoWindow max cell win");
    }

    // doMaxResumeCellWin toggles, so it is called only when no cell is maximized; otherwise the
    // call would restore the grid instead.
    @Override
    public void maximizeWindow(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (!mWinComponent.isMaxingCell()) {
            mEventManager.doMaxResumeCellWin(win);
        }
    }

    @Override
    public void notifyPTZEvent(int winIndex, IWindowListener.Direction di) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.showDirectionPic(di);
        }
    }

    // After a page switch, if a cell is maximized, the cell now showing the window is brought
    // forward and maximized again; in either case it becomes the selected cell.
    protected void notifyPageChange(int winIndex) {
        int curPosition = getPageHandle().getPositionByWinIndex(winIndex);
        CellWindow cellWindow = (CellWindow) getWindowByPosition(curPosition);

        if (cellWindow != null) {
            if (getPageHandle().isMaxingCell()) {
                cellWindow.bringToFront();
                doMaxCellWindow(cellWindow);
            }

            setCellSelected(cellWindow, false);
        }
    }

    // The player's stream type changes only when a cell shows this window.
    public void notifyStreamTypeChanged(int winIndex, int type) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.switchStreamTypeShow(type);
            mPlayComponent.setStreamType(winIndex, type);
        }
    }

    // Does nothing after uninit. Otherwise the first pass places the cells once and posts a focus
    // reset, every pass lets the event manager reapply maximize or restore, and a size change
    // relays out and redraws at the new width and height.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isComponentReleased) {
            Log.d("apptest", "page win onLayout " + changed + " " + l + " " + t + " " + r + " " + b);
            super.onLayout(changed, l, t, r, b);

            if (!bAddCellView) {
                bAddCellView = true;

                initAddCellView();

                // Posted rather than run inline so the focus reset happens after this layout pass
                // ends.
                handler.sendEmptyMessage(0);
            }

            getEventHandle().notifyMaxResume();

            if (changed) {
                refreshView(r - l, b - t);
            }
        }
    }

    // The selection is stored in the page handle before the cells are redrawn, and the event
    // manager then gets the previous selected position and the clicked cell's own position.
    protected void onWindowUserClick(CellWindow win, int position, boolean show) {

        int selfPosition = win.getPosition();

        int winIndex = getPageHandle().getWinIndexByPostion(selfPosition);

        getPageHandle().setSelectWinIndex(winIndex);
        setCellSelected(win, show);

        getEventHandle().onCurrentSelectChange(position, selfPosition);
    }

    @Override
    public int pause(int winIndex) {
        // The playing flag is cleared whatever the player's result.
        getPageHandle().setPlayingFlag(winIndex, false);
        return mPlayComponent.pause(winIndex);
    }

    @Override
    public void pauseAsync(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, false);
        mPlayComponent.pauseAsync(winIndex);
    }

    @Override
    public void pauseCurPageAsync() {
        mPlayComponent.pauseCurPageAsync();
    }

    // Shows the render surface, resets the record bar, starts the speed display, and only then
    // makes the blocking play call, whose result is returned; playAsync starts the player before
    // these UI steps.
    @Override
    public int play(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, true);

        showPlayRender(winIndex);

        if (useComponentBitRateFlag) {
            IWindow win = getWindow(winIndex);
            if (win != null) {
                ((CellWindow) win).stopRecordCount();
                ((CellWindow) win).hideCellWindowRecord();
                ((CellWindow) win).startCalculateStreamSpeed();
            }
        }
        return mPlayComponent.play(winIndex);
    }

    @Override
    public void playAsync(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, true);

        showPlayRender(winIndex);

        mPlayComponent.playAsync(winIndex);

        if (useComponentBitRateFlag) {
            IWindow win = getWindow(winIndex);
            if (win != null) {
                ((CellWindow) win).stopRecordCount();
                ((CellWindow) win).hideCellWindowRecord();
                ((CellWindow) win).startCalculateStreamSpeed();
            }
        }
    }

    @Override
    public int playAudio(int winIndex) {
        return mPlayComponent.playAudio(winIndex);
    }

    public int playContinuousFrame(int winIndex) {
        return mPlayComponent.playContinuousFrame(winIndex);
    }

    // Page p with n cells per page covers positions p*n up to p*n+n-1. Example: page 2 with split
    // 4 covers positions 8 to 11; while maximized n is 1, so the page index counts single cells.
    // Only windows that have a camera start the speed display.
    @Override
    public void playCurPageAsync() {
        mPlayComponent.playCurPageAsync();


        if (useComponentBitRateFlag) {
            int number = isWindowMaximized() ? 1 : getSplitNumber();

            int begin = getCurrentPage() * number;
            int end = begin + number;

            for (int i = begin; i <= end - 1; i++) {
                int winIndex = getWinIndex(i);
                if (isCameraExist(winIndex)) {
                    IWindow win = getWindow(winIndex);
                    if (win != null) {
                        ((CellWindow) win).startCalculateStreamSpeed();
                    }
                }
            }
        }
    }

    public int playNextFrame(int winIndex) {
        return mPlayComponent.playNextFrame(winIndex);
    }

    // Redraws slots 0 up to the real cell count, so while maximized only slot 0 is redrawn.
    protected void refreshAllCellWindow() {
        int number = getRealPageCellNumber();
        for (int i = 0; i < number; i++) {
            mCellWindow[i].refreshCellWindow();
        }
    }

    // Each visible surface view is hidden and shown again, which makes Android tear down and
    // rebuild its surface.
    public void refreshAllSurfaceView() {
        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i].getSurfaceView() != null && mCellWindow[i].getSurfaceView().getVisibility() == View.VISIBLE) {
                mCellWindow[i].getSurfaceView().setVisibility(View.INVISIBLE);
                mCellWindow[i].getSurfaceView().setVisibility(View.VISIBLE);
            }
        }
    }

    // Skips the call when the display view has no size yet, such as before layout; the player gets
    // a null surface with the new width and height.
    public void refreshSurfaceViewSize(int winIndex) {
        if (getWindow(winIndex) == null) {
            return;
        }
        int width = getWindow(winIndex).getDisplayView().getWidth();
        int height = getWindow(winIndex).getDisplayView().getHeight();
        if (width == 0 || height == 0) {
            return;
        } else {
            mPlayComponent.onSurfaceViewChange(winIndex, null, width, height);
        }
    }

    @Override
    public void removeBrotherCamera(int winIndex) {
        mPlayComponent.removeBrotherCamera(winIndex);
    }

    // Fisheye is turned off before the camera leaves the player, then the cell goes back to its
    // default view and the window index is dropped from the window component.
    @Override
    public void removeCamera(int winIndex) {
        if (isFishEyeEnable) {
            disableFishEye(winIndex);
        }

        mPlayComponent.removeCamera(winIndex);
        removeCellWindow(winIndex);
    }

    @Override
    public void removeCellWindow(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);

        if (win != null) {
            win.showDefaultView();
            win.refreshCellWindow();
        }

        mWinComponent.removeCamera(winIndex);
    }

    // Applies the grid or maximized frames, then lays every visible child out again from its
    // rectangle.
    public void resetPosition() {
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        refreshLayout(parentWidth, parentHeight);

        layoutAllCell(parentWidth, parentHeight);
    }

    // Splits larger than sixteen are refused. Otherwise slots 0 to newNum minus 1 are given the
    // positions of the current page, newly shown slots are added and initialised, slots whose
    // position changed have their record and speed state reset, extra slots are removed from the
    // view, slot 0 gets focus, and the grid is laid out at the current size.
    public boolean resetSplitMode(int newNum, int newPage) {

        if (newNum > MAX_NUMBER) {
            return false;
        }

        int oldNum = mPageCellNumber;
        mPageCellNumber = newNum;

        mPosition = new CellWindowPosition(mPageCellNumber);//for add/delete cellLayout

        mPageIndex = newPage;

        //change postion

        int firstPosition = getCurrentPage() * newNum;

        for (int i = 0, j = firstPosition; i < newNum; i++, j++) {
            // Example: going from 4 to 9 cells makes slots 4 to 8 new, so they are added back to
            // the view if needed and set up again.
            if (i >= oldNum) {
                if (mCellWindow[i].getParent() == null) {
                    addView(mCellWindow[i]);
                }
                mCellWindow[i].initCellWindow(getCustomResource(), getEventHandle(), getPolicy());
                mCellWindow[i].reloadToolbarResource();
            }

            // A slot moving to another position now shows another window, so its record counter
            // and bar are cleared and its speed display restarts.
            if (mCellWindow[i].getPosition() != j) {
                mCellWindow[i].stopRecordCount();
                mCellWindow[i].hideCellWindowRecord();
                mCellWindow[i].startCalculateStreamSpeed();
                mCellWindow[i].setSendStreamSpeedFlag(true);
                mCellWindow[i].hideAllBtn();
            }
            mCellWindow[i].setPosition(j);
            mCellWindow[i].showCellWindow();
        }

        //hide rest cell window
        for (int i = newNum; i < MAX_NUMBER; i++) {
            if (mCellWindow[i] != null) {
                mCellWindow[i].stopCalculateStreamSpeed();
                mCellWindow[i].setSendStreamSpeedFlag(false);
                mCellWindow[i].stopRecordCount();
                mCellWindow[i].hideCellWindowRecord();
                mCellWindow[i].hideCellWindow();

                this.removeView(mCellWindow[i]);
            }
        }

        for (int i = 0; i < newNum; i++) {
            if (i == 0) {
                mCellWindow[i].showFocus();
            } else {
                mCellWindow[i].lostFocus();
            }
            mCellWindow[i].refreshCellWindow();
        }

        // Uses the current view size; when a cell is maximized this still lays out the grid
        // frames.
        layoutScreenByDefault(0, 0, getWidth(), getHeight());

        return true;
    }

    // Unlike play, the render surface is shown after the player call returns.
    @Override
    public int resume(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, true);
        int res = mPlayComponent.resume(winIndex);
        showPlayRender(winIndex);
        return res;
    }

    @Override
    public void resumeAsync(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, true);
        mPlayComponent.resumeAsync(winIndex);
        showPlayRender(winIndex);
    }

    // setSplitModeInside(false) lays nothing out; the slots of the current split are shown again,
    // the given cell is marked selected, and a full redraw is posted to run after the current
    // pass.
    protected void resumeCellWin(CellWindow win) {

        setSplitModeInside(false);

        for (int i = 0; i < getPageHandle().getSplitNumber(); i++) {
            mCellWindow[i].showCellWindow();
        }

        setCellSelected(win, false);

        handler.sendEmptyMessage(1);

        Log.d("apptest", "VideoWindow restore cell win");
    }

    @Override
    public void resumeCurPageAsync() {
        mPlayComponent.resumeCurPageAsync();
    }

    // doMaxResumeCellWin toggles, so it is called only while a cell is maximized, which turns it
    // back into the grid.
    @Override
    public void resumeWindow(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (mWinComponent.isMaxingCell() && win != null) {
            mEventManager.doMaxResumeCellWin(win);
        }
    }

    @Override
    public void scale(int winIndex, int scale) {
        mPlayComponent.scale(winIndex, scale);
    }

    @Override
    public int seek(int winIndex, Time time) {
        // The player takes the target time in seconds.
        return mPlayComponent.seek(winIndex, time.toSeconds());
    }

    @Override
    public void seekAsync(int winIndex, Time time) {
        mPlayComponent.seekAsync(winIndex, time.toSeconds());
    }

    public void setBitRateShowFlag(boolean flag) {
        useComponentBitRateFlag = flag;
    }

    @Override
    public void setCameras(Map<Integer, Camera> cameras) {
    }

    public void setCellMoveFlag(boolean flag) {
        mWinComponent.setMoveMode(flag);
    }

    // While maximized only the given cell is focused; in grid mode it is focused and every other
    // shown slot loses focus. The result is 0 in both cases.
    protected int setCellSelected(CellWindow win, boolean doClick) {
        int sel = 0;

        if (getPageHandle().isMaxingCell()) {
            win.setFocusCell();
            return sel;
        }

        int number = getRealPageCellNumber();
        for (int i = 0; i < number; i++) {
            if (mCellWindow[i] == win) {
                mCellWindow[i].setFocusCell();

            } else {
                mCellWindow[i].lostFocusCell();
            }
        }
        return sel;
    }

    public void setCellSelected(CellWindow win) {
        setCellSelected(win, false);
    }

    // False when no cell shows this window; otherwise the cell is selected and true is returned.
    @Override
    public boolean setCellSelected(int winIndex) {

        IWindow win = getWindow(winIndex);

        if (win == null) {
            return false;
        }

        setCellSelected((CellWindow) win, true);

        return true;
    }

    // Each setter accepts one strategy type: 0 here, 1 for the surface and 2 for the toolbar; any
    // other type is logged and ignored.
    public void setControlBtnStrategy(ControlImageStrategy strategy) {
        if (strategy.getStrategyType() != 0) {
            Log.d("apptest", "setControlBtnStategy stategy fail");
            return;
        }
        mEventManager.setControlBtnStrategy(strategy);
    }


    @Override
    public void setFreezeMode(boolean flag) {
        mWinComponent.setFreezeMode(flag);
    }

    @Override
    public void setIdentity(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);

        if (win != null) {
            win.setScaled(false);
            mPlayComponent.setIdentity(winIndex);
        } else {
            Log.d("playWindow", "get cellwindow error, please check winindex!");
        }
    }

    @Override
    public void setNetworkParameter(int netType) {
        mPlayComponent.setNetworkParameter(netType);
    }

    @Override
    public void setPlaySpeed(int winIndex, float speed) {
        mPlayComponent.setPlaySpeed(winIndex, speed);
    }

    public void setPlayerEventListener(IPlayerEventListener listener) {
        mPlayerEventListener = listener;
    }

    public void setRecordBarShowFlag(boolean flag) {
        useComponentRecordFlag = flag;
    }

    // The selected window's record time is read first so the counter can continue after the cells
    // are reset. The window component can refuse before any change; the first call builds the pool
    // and later calls reset it. A false from the after-step comes after the cells have already
    // been rebuilt.
    @Override
    public boolean setSplitMode(int mode) {
        // Used when the selected window is not recording, so the counter on slot 0 restarts from
        // zero.
        String recordTime = "00:00:00";

        if (useComponentRecordFlag) {
            int selectWinIndex = getSelectedWindowIndex();
            if (mPlayComponent.isRecording(selectWinIndex)) {
                CellWindow win = (CellWindow) getWindow(selectWinIndex);
                if (win != null) {
                    recordTime = win.getCurrentRecordTime();
                }
            }
        }

        if (!mWinComponent.onPreSetSplitWindow(mode)) {
            Log.d("apptest", "onPreSetSpllitWindow fail");
            return false;
        }

        if (isPageWinInit) {
            resetSplitMode(mode, mWinComponent.getCurrentPageIndex());
            if (useComponentRecordFlag) {
                // resetSplitMode leaves slot 0 focused, so the captured record time is put on that
                // slot.
                mCellWindow[0].setRecordStartTime(recordTime);
            }
        } else {
            isPageWinInit = true;

            initPageWindow(mWinComponent.getCurrentPageIndex(), mode);
        }

        if (!mWinComponent.onAfterSetSplitWindow(mode)) {
            Log.d("apptest", "onAfterSetSpllitWindow fail");
            return false;
        }

        refreshAllCellWindow();

        return true;
    }

    public void setSurfaceStrategy(ControlImageStrategy strategy) {
        if (strategy.getStrategyType() != 1) {
            Log.d("apptest", "setSurfaceStategy stategy fail");
            return;
        }
        mEventManager.setSurfaceStrategy(strategy);
    }

    public void setToolbarBtnStrategy(int winIndex, ControlImageStrategy strategy) {
        if (strategy.getStrategyType() != 2) {
            Log.d("apptest", "setToolbarBtnStategy stategy fail");
            return;
        }
        mEventManager.setToolbarBtnStrategy(winIndex, strategy);

    }

    public void setToolbarHeight(int h) {
        mResource.setToolbarHeight(h);
        refreshAllCellWindow();
    }

    @Override
    public void setToolbarImage(String key, int resId) {
        mResource.setToolbarImage(key, resId);
    }

    @Override
    public void setToolbarImageVisible(int winIndex, int i, int visible) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.setToolbarImageVisible(i, visible);
        }
    }

    @Override
    public void setToolbarText(int winIndex, String text) {
        mWinComponent.setToolbarText(winIndex, text);

        CellWindow win = (CellWindow) getWindow(winIndex);

        if (win != null) {
            win.getToolBar().refreshToolbar();
        }
    }

    @Override
    public void setUIControlMode(int winIndex, int mode) {
        mWinComponent.setUIControlMode(winIndex, mode);
    }

    public void setViewStrategyFlag(boolean flag) {
        mEventManager.setViewStrategyFlag(flag);
    }

    @Override
    public void setWindowListener(IWindowListener listener) {
        mListener = listener;
    }

    // A null policy is replaced by the default one; the policy is bound to this view and the event
    // manager reloads its move rules.
    public void setWindowPolicy(IWindowPolicy policy) {
        mPolicy = policy == null ? new WindowPolicy() : policy;
        mPolicy.initWindowPolicy(this);

        mEventManager.refreshMovePolicy();
    }

    public void showAllRecordbar() {
        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i] != null) {
                int winIndex = mWinComponent.getWinIndexByPostion(mCellWindow[i].getPosition());
                if (mPlayComponent.isRecording(winIndex)) {
                    if (mCellWindow[i] != null) {
                        mCellWindow[i].showCellWindowRecord();
                    }
                }
            }
        }
    }

    // For each empty position in the current split: a visible cell drops its render surface, shows
    // its default view and redraws its focus mark if it has one; a hidden cell only refreshes its
    // toolbar.
    public void showEmptyCellView() {
        int number = getPageHandle().getSplitNumber();

        for (int i = 0; i < number; i++) {
            if (getPageHandle().isCellEmpty(mCellWindow[i].getPosition())) {
                if (mCellWindow[i].getVisibility() == CellWindow.VISIBLE) {
                    mCellWindow[i].hidePlayRender();
                    mCellWindow[i].showDefaultView();
                    if (mCellWindow[i].isShowFocusState()) {
                        mCellWindow[i].showFocus();
                    }
                } else {
                    mCellWindow[i].getToolBar().refreshToolbar();
                }
            }
        }
    }

    // During a drag the target cell gets focus and the other shown cells lose it, while the
    // dragged cell keeps its state.
    protected void showMovingFocus(CellWindow src, CellWindow des) {
        int number = getRealPageCellNumber();
        for (int i = 0; i < number; i++) {
            if (mCellWindow[i] == des) {
                mCellWindow[i].setFocusCell();
            } else if (mCellWindow[i] == src) {
                continue;
            } else {
                mCellWindow[i].lostFocusCell();
            }
        }
    }

    @Override
    public void showPlayRender(int winIndex) {
        if (getWindow(winIndex) != null) {
            ((CellWindow) getWindow(winIndex)).showPlayRender();
        }
    }

    public void showRecordbar(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.showCellWindowRecord();
        }
    }

    public void showToolbar(int winIndex) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.showCellWindowbar();
        }
    }

    @Override
    public void showToolbarImage(int winIndex, int i, String picUrl) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        if (win != null) {
            win.setToolbarImage(i, picUrl);
            win.refreshCellWindow();
        }
    }

    @Override
    public int snapShot(int winIndex, String filename) {
        return mPlayComponent.snapShot(winIndex, filename);
    }

    public int startDownload(String cameraJson, int fileType, String path,
                             int downloadType) {
        return mPlayComponent.startDownload(cameraJson, fileType, path, downloadType);
    }

    @Override
    public int startRecord(int winIndex, String filename, int recordType) {
        int res = mPlayComponent.startRecord(winIndex, filename, recordType);

        // A player result of 1 counts as started, and only then is the record bar shown and its
        // counter started.
        if (res == 1) {
            if (useComponentRecordFlag) {
                IWindow win = getWindow(winIndex);
                if (win != null) {
                    ((CellWindow) win).showCellWindowRecord();
                    ((CellWindow) win).startRecordCount();
                }
            }
        }

        return res;
    }

    @Override
    public boolean startToolbarBtnFlash(int winIndex, int buttonIndex, FlashMode mode) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        // False when no cell shows this window; otherwise whatever the toolbar reports.
        return win != null && win.getToolBar().startShining(buttonIndex, mode);
    }

    // Clears the playing flag, turns fisheye off if the shared flag is set, hides the render,
    // resets record and speed UI, and then returns the blocking stop result; unlike stopAsync it
    // does not call stopRecord.
    @Override
    public int stop(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, false);

        if (isFishEyeEnable) {
            disableFishEye(winIndex);
        }

        hidePlayRender(winIndex);

        IWindow win = getWindow(winIndex);

        if (win != null) {
            ((CellWindow) win).stopRecordCount();
            ((CellWindow) win).hideCellWindowRecord();
            ((CellWindow) win).stopCalculateStreamSpeed();
        }

        return mPlayComponent.stop(winIndex);
    }

    // Before the async stop, a recording window is stopped through stopRecord, and its cell's
    // counters are cleared when either UI flag is on.
    @Override
    public void stopAsync(int winIndex) {
        getPageHandle().setPlayingFlag(winIndex, false);

        if (isFishEyeEnable) {
            disableFishEye(winIndex);
        }

        hidePlayRender(winIndex);

        if (mPlayComponent.isRecording(winIndex)) {
            stopRecord(winIndex);

            if (useComponentRecordFlag || useComponentBitRateFlag) {
                IWindow win = getWindow(winIndex);
                if (win != null) {
                    ((CellWindow) win).stopRecordCount();
                    ((CellWindow) win).hideCellWindowRecord();
                    ((CellWindow) win).stopCalculateStreamSpeed();
                }
            }
        }

        mPlayComponent.stopAsync(winIndex);
    }

    @Override
    public int stopAudio(int winIndex) {
        return mPlayComponent.stopAudio(winIndex);
    }

    // Covers the same position range as playCurPageAsync, clearing record and speed UI for each
    // window that has a camera.
    @Override
    public void stopCurPageAsync() {
        mPlayComponent.stopCurPageAsync();


        if (useComponentBitRateFlag) {
            int number = isWindowMaximized() ? 1 : getSplitNumber();

            int begin = getCurrentPage() * number;
            int end = begin + number;

            for (int i = begin; i <= end - 1; i++) {
                int winIndex = getWinIndex(i);

                if (isCameraExist(winIndex)) {
                    IWindow win = getWindow(winIndex);
                    if (win != null) {
                        ((CellWindow) win).stopRecordCount();
                        ((CellWindow) win).hideCellWindowRecord();
                        ((CellWindow) win).stopCalculateStreamSpeed();
                    }
                }
            }
        }
    }

    public int stopDownload(String cameraJson, int downloadType) {
        return mPlayComponent.stopDownload(cameraJson, downloadType);
    }

    // Turns off speed sending for slots current up to previous minus 1. Example: current 4 and
    // previous 9 affects slots 4 to 8.
    public void stopPrePageResource(int current, int previous) {
        for (int i = current; i < previous; i++) {
            if (mCellWindow[i] != null) {
                mCellWindow[i].setSendStreamSpeedFlag(false);
            }
        }
    }

    @Override
    public int stopRecord(int winIndex) {
        // The record bar changes only when this view owns it and a cell shows the window; the
        // player is asked to stop in every case.
        CellWindow win = (CellWindow) getWindow(winIndex);

        if (useComponentRecordFlag && win != null) {
            win.stopRecordCount();
            win.hideCellWindowRecord();
        }

        return mPlayComponent.stopRecord(winIndex);
    }

    @Override
    public boolean stopToolbarBtnFlash(int winIndex, int index, FlashMode mode) {
        CellWindow win = (CellWindow) getWindow(winIndex);
        // False when no cell or toolbar exists for this window.
        if (win != null && win.getToolBar() != null) {
            return win.getToolBar().stopShining(index, mode);
        } else {
            return false;
        }
    }

    // Fails when no cell shows the source window or the target window has no position (-1).
    // Otherwise the cells are swapped, the source is highlighted if the policy asks, every cell is
    // laid out again and the source's content is redone.
    public boolean swapWindow(int srcIndex, int destIndex) {
        CellWindow srcCell = (CellWindow) getWindow(srcIndex);
        int des = mWinComponent.getPositionByWinIndex(destIndex);

        if (srcCell == null || des == -1) {
            return false;
        }

        swapWindowPosition(des, srcCell);

        if (getPolicy().isShowSwapWindowColor()) {
            setCellSelected(srcCell);
        }

        layoutAllCell();

        srcCell.getCellPlayWin().refreshLayout();

        return true;
    }

    // The page handle swaps first, then the pool is reordered so each cell sits in slot position
    // mod split, which is where layout puts it. Example with split 4: source at 5 and target at 6
    // puts the target cell in slot 1 with position 5 and the source in slot 2 with position 6.
    protected void swapWindowPosition(int des, CellWindow src) {
        getPageHandle().doSwapCell(src.getPosition(), des);

        // Read before any position changes, while des still names the target cell.
        CellWindow desWindow = (CellWindow) getWindowByPosition(des);

        // we should change the window create order.
        int a = src.getPosition() % getSplitNumber();
        mCellWindow[a] = desWindow;
        desWindow.setPosition(src.getPosition());

        a = des % getSplitNumber();
        mCellWindow[a] = src;
        src.setPosition(des);

        // Posted so focus goes back to slot 0 after the reordering.
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean switchPlayer(int winIndex, boolean enable) {
        return mPlayComponent.switchPlayer(winIndex, enable);
    }

    @Override
    public void switchToPage(int winIndex) {

        // The page is switched before selecting, so the window's cell is on the page when it is
        // focused.
        int pageIndex = mWinComponent.getPageIndexByWinIndex(winIndex);

        mWinComponent.switchPage(pageIndex);

        setCellSelected(winIndex);
    }

    @Override
    public void translate(int winIndex, float tx, float ty) {
        mPlayComponent.translate(winIndex, tx, ty);
    }

    // Returns the window index of the cell swapped with, or -1 when no shown cell is a swap
    // target. The index is read before the swap because swapping changes the target's position.
    protected int trySwapWindow(CellWindow pSrc) {
        int desIndex = -1;
        CellWindow[] pArr = getCellWin();

        for (int i = 0; i < getRealPageCellNumber(); i++) {
            if (pArr[i] != pSrc
                    && pArr[i].getVisibility() == View.VISIBLE) {
                if (getPolicy().isWindowSwapEventHappen(pArr[i], pSrc)) {
                    desIndex = getPageHandle().getWinIndexByPostion(
                            pArr[i].getPosition());
                    swapWindowPosition(pArr[i].getPosition(), pSrc);
                    break;
                }
            }
        }

        return desIndex;
    }

    // Pending messages are removed first so no delayed tap or refresh reaches released parts. Then
    // each cell drops its handlers and children, both components are destroyed and nulled, and the
    // released flag is set last so onLayout stops.
    public void uninit() {

        handler.removeCallbacksAndMessages(null);
        mClickHandler.removeCallbacksAndMessages(null);

        for (int i = 0; i < MAX_NUMBER; i++) {
            if (mCellWindow[i] != null) {
                mCellWindow[i].removeAllMessageHandle();
                mCellWindow[i].removeAllViews();
            }
        }

        if (mWinComponent != null) {
            mWinComponent.destroy();
            mWinComponent = null;
        }

        if (mPlayComponent != null) {
            mPlayComponent.uninit();
            mPlayComponent.destroyObject();
            mPlayComponent = null;
        }

        isComponentReleased = true;
    }

}
