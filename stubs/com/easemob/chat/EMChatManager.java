package com.easemob.chat;

import com.easemob.EMCallBack;

/**
 * Stand-in for the chat SDK's sign-in (an outside chat service, not rebuilt). login signs in any
 * user with a name and a password and refuses an empty one, answering on the caller's thread.
 * There are no conversations to load.
 */
public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    private String currentNick;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(-1, "empty user name or password");
        } else {
            callback.onSuccess();
        }
    }

    public void loadAllConversations() {
    }

    public boolean updateCurrentUserNick(String nick) {
        currentNick = nick;
        return true;
    }
}
