package rei.jds.adl;

import android.content.Context;

/** Stand-in for the ad SDK's set-up (an ad service, not rebuilt): init only keeps the app id. */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private String appId;

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void init(String appId, String appSecret) {
        this.appId = appId;
    }
}
