/*
 * Keeps a list of device ids bound to local ports through one P2PClient, working from a background
 * thread. init stores the server address and site and clears the list, the map and the client's
 * ports. updateDevList replaces the list and drops map entries for ids no longer listed. The
 * thread started by startBind initializes the client until that succeeds, binds each listed id and
 * records ports above 0. getPort answers only for ids recorded in the map. Two separate lock
 * objects guard the map and the list.
 */
package com.example.dhcommonlib.p2pClient;

import com.example.dhcommonlib.log.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BindP2PThread {
	/**
	 * Pause between rounds in milliseconds: 120000 (two minutes) once a list has been supplied,
	 * and 1000 until then.
	 */
	long delay = 120*1000;
	long delay_init = 1000;
	P2PClient mP2PClient = new P2PClient();
	/**
	 * Device绑定之后的port
	 */
	Map<String, Integer> mPortMap = new HashMap<String, Integer>();
	/**
	 * map的锁
	 */
	byte[] mMapLock = new byte[0];
	/**
	 * 设备列表
	 */
	List<String> mDevList = new ArrayList<String>();
	/**
	 * 设备列表锁
	 */
	byte[] mListLock = new byte[0];
	/**
	 * Volatile so that the write in stopBind is seen by the binding thread.
	 */
	volatile boolean mRunThread = true;
	String mP2pIp = null;
	int mP2pPort = 0;
	String mCivilSite = "defult";
	boolean mInit = false;
	boolean mIsUpdateDevList = false;
	
	BindP2PThread()
	{

	}
	
	/**
	 * The holder class is initialized on first use, so the single instance is created lazily,
	 * under the JVM's class-initialization locking.
	 */
	public static BindP2PThread getInstance()
	{
		return Instance.instance;
	}
	
	public void deleteAllPort()
	{
		synchronized (mMapLock) {
			mPortMap.clear();
		}
		mP2PClient.deleteAllPort();
	}
	
	/**
	 * Returns -1 for an id not in the map. For a recorded id, the client still checks the port's
	 * status and can also return -1.
	 */
	public int getPort(String devId)
	{
		int ret = -1;
		synchronized (mMapLock) {
			if(mPortMap.containsKey(devId))
			{
				ret = mP2PClient.getBindedPort(devId);
			}
		}
		return ret;
	}
	
	/**
	 * Call this before startBind, because the thread's first init attempt reads these fields.
	 */
	public void init(String p2pIp, int p2pPort, String civilSite)
	{
		mP2pIp = p2pIp;
		mP2pPort = p2pPort;
		mCivilSite = civilSite;
		synchronized (mListLock) {
			mDevList.clear();
		}
		synchronized (mMapLock) {
			mPortMap.clear();
		}
		mP2PClient.deleteAllPort();
	}
	
	public void startBind()
	{
		Thread thread=new Thread(new Runnable() {
			@Override
			public void run() {
				while(mRunThread)
				{
					// Init is retried at the start of each round until the client reports success.
					if(!mInit)
					{
						LogHelper.d("BindP2PServiceThread", "p2pclient init start");
						mInit = mP2PClient.init(mP2pIp, mP2pPort, mCivilSite);
					}
					// Copying the list under its lock lets the slow bind calls, up to about 5 s
					// each, run without holding the lock.
					List<String> list = new ArrayList<String>();
					synchronized (mListLock) {
						if(mDevList != null)
							list.addAll(mDevList);
					}
					for(String devid:list)
					{
						// Checked between devices so that stopBind takes effect partway through a
						// round.
						if(!mRunThread)
							break; 
						int port = mP2PClient.bind(devid);
						if(port > 0)
						{
							synchronized (mMapLock) {
								mPortMap.put(devid, port);
							}
						}
					}
					// Until updateDevList has run once, rounds repeat every second. After that
					// they repeat every 120 s.
					if(mIsUpdateDevList)
					{
						try {
							Thread.sleep(delay);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}else{
						try {
							Thread.sleep(delay_init);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}
				// Runs only after the loop exits, so the client shuts down once the current sleep
				// or bind has finished.
				mP2PClient.uninit();
			}
		});
		thread.setName("BindP2PService-thread");
		thread.start();
	}
	
	public void stopBind()
	{
		mRunThread = false;
	}
	
	/**
	 * Only this class's map entries are removed here. The client's own cache is left as it is.
	 */
	public void updateDevList(List<String> devList)
	{
		synchronized (mMapLock) {
			Iterator<Map.Entry<String, Integer>> iter = mPortMap.entrySet().iterator();  
			while (iter.hasNext()) {  
			    Map.Entry<String, Integer> entry = iter.next();  
			    if(!devList.contains(entry.getKey()))
			    {
			    	iter.remove();
			    }
			}  
		}
		synchronized (mListLock) {
			mDevList.clear();
			mDevList.addAll(devList);
		}
		mIsUpdateDevList = true;
	}

	static class Instance
	{
		static BindP2PThread instance;

		static
		{
			instance = new BindP2PThread();
		}

		private Instance() {}
	}
}
