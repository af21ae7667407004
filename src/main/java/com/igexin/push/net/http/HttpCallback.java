package com.igexin.push.net.http;

import com.igexin.core.engine.task.BaseTask;

import java.io.InputStream;

/**
 * Describes one HTTP request for HttpTask and receives its result: a GET of url when both
 * bodies are null, otherwise a POST of bodyStream (bodyStreamLength bytes) or else of body. After
 * onSuccess the callback itself is queued on the TaskDispatcher, so runTask runs next on the
 * dispatcher's thread.
 */
public abstract class HttpCallback extends BaseTask {
    public String url;
    public byte[] body;
    public InputStream bodyStream;
    public long bodyStreamLength;

    public HttpCallback() {
        super(0);
    }

    public abstract void onSuccess(byte[] data) throws Exception;

    public abstract void onFailure(Exception e);
}
