/*
 * Runs one HTTP request described by a callback's url and optional body, at background thread
 * priority, and reports the outcome back through that callback. A GET is sent when both body and
 * bodyStream are null; otherwise a POST carries the stream, with its stated length, or else the
 * byte array. A thrown error or a status other than 200 calls onFailure and is rethrown to the
 * caller of runTask. On success the response bytes go to onSuccess, and the callback is then
 * enqueued on the TaskDispatcher, which is woken. release aborts any request built so far and
 * drops the client.
 */
package com.igexin.push.net.http;

import android.os.Process;

import com.igexin.core.engine.dispatch.TaskDispatcher;
import com.igexin.core.engine.task.BaseTask;

import java.io.ByteArrayInputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpTask extends BaseTask {
    public HttpCallback callback;
    public HttpClient client;
    public HttpRequestBase request;

    public HttpTask(HttpCallback httpCallback) {
        super(0);
        this.callback = httpCallback;
    }

    @Override
    public final void runTask() {
        try {
            super.runTask();
            // The background priority lets this request yield to foreground threads.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // If the callback or its url is null, nothing is sent and no callback method runs.
            if (this.callback != null && this.callback.url != null) {
                this.client = new DefaultHttpClient();
                HttpResponse httpResponse = null;
                try {
                    // When both bodyStream and body are set, the stream wins and body is ignored.
                    if (this.callback.body == null && this.callback.bodyStream == null) {
                        this.request = new HttpGet(URI.create(this.callback.url));
                        httpResponse = this.client.execute(this.request);
                    } else {
                        this.request = new HttpPost(URI.create(this.callback.url));
                        if (this.callback.bodyStream != null) {
                            ((HttpPost) this.request).setEntity(new InputStreamEntity(this.callback.bodyStream, this.callback.bodyStreamLength));
                        } else {
                            ((HttpPost) this.request).setEntity(new InputStreamEntity(new ByteArrayInputStream(this.callback.body), this.callback.body.length));
                        }
                        httpResponse = this.client.execute(this.request);
                    }
                } catch (Exception e) {
                    this.callback.onFailure(e);
                    // The exception leaves through the outer catch unchanged, so the caller sees
                    // the same exception that onFailure got.
                    throw e;
                }
                // Only exactly 200 counts as success: a 204 reply, for example, fails with the
                // message "Http response code is : 204".
                if (httpResponse.getStatusLine().getStatusCode() != 200) {
                    Exception exc = new Exception("Http response code is : " + httpResponse.getStatusLine().getStatusCode());
                    this.callback.onFailure(exc);
                    throw exc;
                }
                // Any exception in this block triggers onFailure, including one thrown by
                // onSuccess itself or by the dispatcher calls, so onFailure can follow onSuccess.
                try {
                    this.callback.onSuccess(EntityUtils.toByteArray(httpResponse.getEntity()));
                    // The callback is enqueued only after onSuccess has returned normally.
                    TaskDispatcher.getInstance().enqueue(this.callback);
                    TaskDispatcher.getInstance().wakeUp();
                } catch (Exception e2) {
                    this.callback.onFailure(e2);
                    throw e2;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword lets this method end here, but rethrow never returns, so the
            // original throwable propagates as it is.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int getTypeId() {
        return -2147483639;
    }

    @Override
    public void cancel() {
        // Only the flag is set here; an in-flight request is aborted by release, not by cancel.
        this.cancelled = true;
    }

    @Override
    protected void onFinish() {
    }

    @Override
    public void release() {
        super.release();
        // request is still null if runTask never built one, for example when the url was null.
        if (this.request != null) {
            this.request.abort();
        }
        this.client = null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type parameter is unchecked, so a checked exception passes through
        // untouched and the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
