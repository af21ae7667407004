/*
 * Wraps the native proxy client so that device ids map to local ports that forward to remote port
 * 554. init clears the cache, rejects an empty address or a negative port, chooses a key by site
 * and starts the proxy. bind returns a cached port whose status is 1, or adds a new port and polls
 * it until it is ready. getBindedPort deletes a cached port whose status is not 1. Cached ports
 * are keyed by the upper-cased id and guarded by s_portmap_lock.
 */
package com.example.dhcommonlib.p2pClient;

import com.example.dhcommonlib.log.LogHelper;
import com.mm.android.dhproxy.client.DHProxyClient;

import java.util.HashMap;
import java.util.Map;

public class P2PClient {
	
	/**
	 * 初始化时的map
	 */
	private Map<String, BindEntry> mPortMap = new HashMap<String, BindEntry>();
	private DHProxyClient mDhproxyClient = null;
	/**
	 * Maps a site name to its key. init falls back to the default key for any site not listed
	 * here.
	 */
	private Map<String, String> p2pKeys = new HashMap<String, String>();
	private byte[] s_portmap_lock = new byte[0];
	/**
	 * The remote port requested for every added port.
	 */
	private int mRemotePort = 554;
	
	static
	{
		// Loads the native library when the class is initialized, before any proxy client is
		// constructed.
		System.loadLibrary("DHProxyClient");
	}
	
	public P2PClient()
	{
		p2pKeys.put("defult", "YOUR_DEFAULT_P2P_KEY");
		
		p2pKeys.put("gsa.gzcbn.com", "YOUR_SITE_P2P_KEY");
		
		mDhproxyClient = new DHProxyClient();
	}
	
	/**
	 * bind一次，映射一次port
	 * @param devid 设备id
	 * @return 绑定的本地端口号
	 */
	public int bind(String devid)
	{
		/**
		 * 判断设备是否被绑定？
		 */
		int port = getBindedPort(devid);
		// A cached port with status 1 is returned directly. An id that is not cached, or whose
		// cached port was just dropped, gets a new port.
		if(port <= 0)
		{
			// 不存在
			port = mDhproxyClient.addPort(devid, mRemotePort, 0);
			LogHelper.d("P2P", "bind---->addPort " + port);
			if (port > 0)
			{
				// check port status for 5 seconds
				int state = -1;
				// Polls up to 5 times, 1 s apart. Status 1 caches and returns the port, 2 fails at
				// once, and anything else waits. After about 5 s without 1, or when interrupted, it
				// returns -1. A port not cached is deleted.
				for (int i = 0; i < 5; i++)
				{
					state = mDhproxyClient.portStatus(port);
					if(state == 1)
					{
						// port status OK
						synchronized (s_portmap_lock) {
							if (mPortMap.containsKey(devid.toUpperCase()))
							{
								// There was an old ClientId
								mPortMap.remove(devid.toUpperCase());
							}
							mPortMap.put(devid.toUpperCase(), new BindEntry(port));
						}
						return port;
					}
					else if (state == 2)
					{
						// port status failed
						LogHelper.d("P2P", "[state == 2 && addPort Failed]");
						mDhproxyClient.delPort(port);
						return -1;
					}
					else
					{
						LogHelper.d("P2P", "[state == 0 && sleep]");
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							// Restores the interrupt flag so the calling thread can still see the
							// interruption.
							Thread.currentThread().interrupt();
							break;
						}
						continue;
					}
				}
				mDhproxyClient.delPort(port);
				return -1;
			}
			else
			{
				LogHelper.d("P2P", "bind---->addPort failed");
			}
		}
		return port;
	}
	
	/**
	 * 解除映射关系
	 */
	public int deleteAllPort()
	{
		// Deletes each positive port while holding the lock, then empties the cache. The result is
		// 0 every time.
		synchronized (s_portmap_lock) {
			for (Map.Entry<String, BindEntry> p:mPortMap.entrySet())
			{
				BindEntry entry = p.getValue();
				if (entry.port > 0)  mDhproxyClient.delPort(entry.port);
			}
			mPortMap.clear();
		}
		return 0;
	}
	
	/**
	 * 
	 * @return 大于0 返回本地映射的端口号
	 *         否则返回 -1
	 */
	public int getBindedPort(String devId)
	{
		int localPort = -1;
		// Upper-casing makes "abc" and "ABC" share one entry, matching the keys that bind writes.
		String upperDevId = devId.toUpperCase();
		synchronized (s_portmap_lock) {
			if(mPortMap.containsKey(upperDevId))
			{
				BindEntry entry = mPortMap.get(upperDevId);
				// have a connection
				localPort = entry.port;
				// The native status call runs while the lock is held, so each cache hit costs one
				// status query.
				if (mDhproxyClient.portStatus(localPort) == 1)
				{
					// port is bound success
					LogHelper.d("P2P", "get Port success localPort = " + localPort);
					return localPort;
				}
				else
				{ 
					// port is bad
					mDhproxyClient.delPort(localPort);
					mPortMap.remove(upperDevId);
					localPort = -1;
				}
				
			}
		}
		return localPort;
	}
	
	public boolean init(String p2pIp, int p2pPort, String civilSite)
	{
		synchronized (s_portmap_lock) {
			mPortMap.clear();
		}
		boolean ret = false;
		// An empty address or a negative port returns false without starting the proxy. The cache
		// has already been cleared at that point. Port 0 passes this check.
		if (p2pIp == null || p2pIp.trim().length() == 0)
		{
			LogHelper.d("P2P", "initDahuaProxy-->ip isEmpty");
			return ret;
		}
		LogHelper.d("P2P", "initDahuaProxy-->ip:" + p2pIp);
		if(p2pPort < 0)
		{
			LogHelper.d("P2P", "initDahuaProxy-->port[" + p2pPort + "]");
			return ret;
		}
		
		// A null or blank site uses the "defult" entry.
		if (civilSite == null || civilSite.trim().length() == 0)
		{
			LogHelper.d("P2P", "initDahuaProxy-->civilSize isEmpty");
			civilSite = "defult";
		}
		String p2pKey = p2pKeys.get(civilSite);
		if (p2pKey == null)
		{
			p2pKey = "YOUR_DEFAULT_P2P_KEY";
		}
		
		ret = mDhproxyClient.init(p2pIp, p2pPort, p2pKey);
		LogHelper.d("P2P", "initDahuaProxy-->mDhproxyClient.init:" + ret);
		
		// Set after init whatever init returned.
		mDhproxyClient.p2pSetOption(4, 1);
		return ret;
	}
	
	/**
	 * Empties the cache without deleting each port, then shuts the proxy down.
	 */
	public void uninit()
	{
		LogHelper.d("P2P", "uninit--> start");
		synchronized (s_portmap_lock) {
			mPortMap.clear();
		}
		LogHelper.d("P2P", "uninit--> start clear");
		mDhproxyClient.exit();
		LogHelper.d("P2P", "uninit--> end");
	}

	/**
	 * A non-static inner class, so each entry holds a reference to its P2PClient.
	 */
	class BindEntry
	{
		public int port;
		
		public BindEntry(int port)
		{
			this.port = port;
		}
	}
}
