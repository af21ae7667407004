/*
 * Forwards each call unchanged to one LinkIPC built with the given timeout, and defines the
 * message code it posts on a matching reply.
 */
package com.example.dhcommonlib.smartConfig;

import android.os.Handler;

public class LinkIPCProxy
{
    /**
     * The msg.what value that LinkIPC sends to the handler when a reply's SerialNo matches the
     * code.
     */
    public static final int LINKIPC_RECEIVE_SUCCESS_MSG = 22345;
    private LinkIPC mLinkIPC = null;

    public LinkIPCProxy(int timeOut)
    {
    	mLinkIPC = new LinkIPC(timeOut);
    }
    
    public void hasReceiveSign(String code, Handler handler)
    {
    	mLinkIPC.hasReceiveSign(code, handler);
    }
    
    public void start(String ssid, String password, String capability, String code)
    {
    	mLinkIPC.start(ssid, password, capability, code);
    }
   
    public void stop()
    {
    	mLinkIPC.stop();
    }
}
