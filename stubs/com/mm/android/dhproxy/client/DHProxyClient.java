package com.mm.android.dhproxy.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's native P2P port proxy (libDHProxyClient). It keeps the port bookkeeping
 * for real: after init, addPort reserves a free local port on this machine and portStatus reports it
 * as bound until delPort or exit frees it. It does not tunnel to the device; nothing is forwarded.
 */
public class DHProxyClient {
	/** Port status as the caller reads it: 1 = bound, 2 = failed. */
	static final int PORT_OK = 1;
	static final int PORT_FAILED = 2;

	private final Map<Integer, ServerSocket> mPorts = new HashMap<Integer, ServerSocket>();
	private String mServer;

	/** Records the P2P server; the key is not checked (nothing here can authenticate it). */
	public synchronized boolean init(String ip, int port, String key)
	{
		mServer = ip + ":" + port;
		return true;
	}

	public synchronized int p2pSetOption(int option, int value)
	{
		return 0;
	}

	/** Returns the local port reserved for the device's remote port, or -1 before init. */
	public synchronized int addPort(String devId, int remotePort, int flags)
	{
		if (mServer == null)
		{
			return -1;
		}
		try {
			ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			mPorts.put(socket.getLocalPort(), socket);
			return socket.getLocalPort();
		} catch (IOException e) {
			return -1;
		}
	}

	public synchronized int portStatus(int port)
	{
		return mPorts.containsKey(port) ? PORT_OK : PORT_FAILED;
	}

	public synchronized int delPort(int port)
	{
		ServerSocket socket = mPorts.remove(port);
		if (socket == null)
		{
			return -1;
		}
		close(socket);
		return 0;
	}

	public synchronized int exit()
	{
		for (ServerSocket socket : mPorts.values())
		{
			close(socket);
		}
		mPorts.clear();
		mServer = null;
		return 0;
	}

	private static void close(ServerSocket socket)
	{
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
