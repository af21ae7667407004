package com.easemob.chatuidemo;

/** Stand-in for the chat demo's application object (part of the outside chat SDK, not rebuilt): it holds the signed-in user. */
public class DemoApplication {

    public static String currentUserNick = "";

    private static final DemoApplication instance = new DemoApplication();

    private String userName;
    private String password;

    public static DemoApplication getInstance() {
        return instance;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
