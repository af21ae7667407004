package com.easemob;

/** Stand-in for the chat SDK's result callback (chat sign-in is an outside service, not rebuilt). */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
