package rei.jds.adl.os;

import android.content.Context;

/**
 * Stand-in for the ad SDK's offer wall (an ad service, not rebuilt): it keeps the user id in
 * {@link #customUserId} and counts the walls shown in {@link #shown}.
 */
public class OffersManager {

    public static String customUserId;
    public static int shown;

    private static final OffersManager instance = new OffersManager();

    private boolean usingServerCallBack;

    public static OffersManager getInstance(Context context) {
        return instance;
    }

    public void setUsingServerCallBack(boolean flag) {
        usingServerCallBack = flag;
    }

    public void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public void onAppLaunch() {
    }

    public void showOffersWall() {
        shown++;
    }
}
