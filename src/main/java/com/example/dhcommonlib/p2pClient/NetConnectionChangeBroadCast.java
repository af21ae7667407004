/*
 * Clears every cached P2P port binding when the network changes enough that the bindings may be
 * stale. The time of the last loss of all networks is recorded. On a Wi-Fi reconnect, bindings are
 * kept only if the network's extra info matches the previous one and the reconnect comes within 10
 * s of that loss. A different Wi-Fi network, a longer outage or a non-Wi-Fi connection clears
 * them.
 */
package com.example.dhcommonlib.p2pClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetConnectionChangeBroadCast  extends BroadcastReceiver
{
	/**
	 * Static, so the values persist across the receiver instances that the system creates for each
	 * broadcast.
	 */
	private static long mDisconnectTime = 0;
	private static String mSSID;
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		 if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) 
		 {
		       ConnectivityManager connectivityManager = (ConnectivityManager) context
		               .getSystemService(Context.CONNECTIVITY_SERVICE);
		       NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		       if (info == null)
		       {
		    	   mDisconnectTime = System.currentTimeMillis();
		       	   return;
		       }
		       if(info.isConnected()) 
		         {
		           if(info.getType() == ConnectivityManager.TYPE_WIFI)
		           {
		        	   //首次进入wifi或wifi切换  删掉之前的map数据
		        	   //wifi没有变化 断网10秒之内重连 不删除map数据
		        	   //wifi没有变化 断网超过10秒 删除map数据
		        	   if(info.getExtraInfo() != null && info.getExtraInfo().equals(mSSID))
		        	   {
		        		   // Example: a loss at t followed by the same Wi-Fi at t+8000 ms keeps
		        		   // the ports. A reconnect at t+12000 ms clears them.
		        		   if(System.currentTimeMillis() - mDisconnectTime > 10*1000){
		        			   BindP2PThread.getInstance().deleteAllPort();
		        		   }
		        	   }else{
		        		   BindP2PThread.getInstance().deleteAllPort();
		        	   }
		        	   mSSID = info.getExtraInfo();
		           }else
		           {
		        	   BindP2PThread.getInstance().deleteAllPort();
		        	   // Null here makes the next Wi-Fi connection go to the clearing branch.
		        	   mSSID = null;
		           }
		        }
		 }
	}

}
