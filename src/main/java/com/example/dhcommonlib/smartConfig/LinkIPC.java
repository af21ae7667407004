/*
 * Sends Wi-Fi credentials to a device by passing a length-prefixed, CRC-checked frame to native
 * code, then listens on UDP port 5050 for a reply. start builds the frame: a type byte, an
 * encryption type, then the SSID, password and code, each with a one-byte length, followed by four
 * CRC bytes with the most significant byte first. hasReceiveSign opens the socket and starts a
 * thread that checks each packet's header, reads an IP and text content, and posts the lines to
 * the handler when a SerialNo equals the code. stop halts native sending and closes the socket.
 * closeReceive is shared between the caller and the listener thread.
 */
package com.example.dhcommonlib.smartConfig;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.dhcommonlib.util.CRCHelper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Locale;

public class LinkIPC {
	static {
		System.loadLibrary("JniModel");
	}
	/**
	 * Set by stop, by a match or by an exception. The listener loop checks it before each receive.
	 */
	boolean closeReceive = false;
	DatagramSocket mDatagramSocket;
	private int port = 5050;

	/**
	 * timeOut is the socket receive timeout in milliseconds. When it expires, the exception ends
	 * the listener.
	 */
	public LinkIPC(int timeOut) {
	
        this.timeOut = timeOut;
	}

	private int timeOut;

	public native int native_multi_start(byte[] data);

	public native int native_multi_stop();

	public void start(String ssid, String password, String capability,
			String code) {

		byte wifiType = (byte) getWifiEncryption(capability);
		// Each length field is a single byte, and the strings are encoded with the platform
		// default charset.
		byte ssidSize = (byte) ssid.getBytes().length;
		// ssidBytes
		byte[] ssidBytes = ssid.getBytes();

		// A null or empty password gives a length of 0 and no password bytes.
		byte passwordSize = (byte) ((TextUtils.isEmpty(password)) ? 0
				: password.getBytes().length);
		byte[] passwordBytes = (TextUtils.isEmpty(password)) ? null : password
				.getBytes();
		byte codeSize = (byte) code.getBytes().length;
		byte[] codeBytes = code.getBytes();

		// The whole frame must fit in 255 bytes. A put beyond that throws BufferOverflowException.
		ByteBuffer bb = ByteBuffer.allocate(255);
		bb.put((byte) 0x10);// usMessageType
		bb.put(wifiType);// enType

		bb.put(ssidSize); // xSSID
		bb.put(ssidBytes);
		// index counts the bytes under the CRC. Example: SSID "home", password "12345678", code
		// "ABC" gives 3+4+1+8+1+3 = 20.
		int index = ssidBytes.length;
		index += 3;
		bb.put(passwordSize); // xKey
		index += 1;
		if (passwordBytes != null) {
			bb.put(passwordBytes);
			index += passwordBytes.length;
		}

		bb.put(codeSize); // ucVCode
		index += 1;
		bb.put(codeBytes);
		index += codeBytes.length;

		byte[] payload = bb.array();

		CRCHelper crc = new CRCHelper();
		// The CRC covers the first index bytes of the backing array, that is, everything written
		// from the type byte up to the code.
		long crcVal = crc.crc32(payload, index);
		// crc1
		bb.put((byte) ((crcVal >> 24) & 0xFF));
		// crc2
		bb.put((byte) ((crcVal >> 16) & 0xFF));
		// crc3
		bb.put((byte) ((crcVal >> 8) & 0xFF));
		// crc4
		bb.put((byte) ((crcVal) & 0xFF));
		index += 4;
		// flip sets the limit to the bytes written, so the frame holds only those. In the SSID
		// "home" example that is 20 + 4 = 24 bytes.
		bb.flip();

		byte[] frame = new byte[bb.limit()];
		bb.get(frame);

		native_multi_start(frame);
	}

	/**
	 * Closing the socket makes a blocked receive throw, and the listener loop then ends.
	 */
	public void stop() {
		native_multi_stop();
		closeReceive = true;
		if (mDatagramSocket != null) {
			mDatagramSocket.close();
		}
	}

	/**
	 * Checks WPA2 before WPA because "WPA2" contains "WPA". The more specific strings are tested
	 * first. For example, "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" gives 0xc. A null, empty or unmatched
	 * string gives 0xff.
	 */
	private int getWifiEncryption(String capabilities) {
		if ((capabilities != null) && capabilities.length() > 0) {
			capabilities = capabilities.toUpperCase(Locale.US);
			if (capabilities.indexOf("WPA2") != -1) {
				if (capabilities.indexOf("WPA2-PSK-TKIP") != -1) {
					return 0x6;
				} else if (capabilities.indexOf("WPA2-PSK-AES") != -1) {
					return 0x7;
				} else if (capabilities.indexOf("WPA2-TKIP") != -1) {
					return 0xa;
				} else if (capabilities.indexOf("WPA2-AES") != -1) {
					return 0xb;
				} else if (capabilities.indexOf("WPA2-PSK-CCMP") != -1){
					return 0xc;
				}else{
					return 0xff;
				}
			} else if (capabilities.indexOf("WPA") != -1) {
				if (capabilities.indexOf("WPA-PSK-TKIP") != -1) {
					return 0x4;
				} else if (capabilities.indexOf("WPA-PSK-CCMP") != -1) {
					return 0x5;
				} else if (capabilities.indexOf("WPA-TKIP") != -1) {
					return 0x8;
				} else if (capabilities.indexOf("WPA-CCMP") != -1) {
					return 0x9;
				} else {
					return 0xff;
				}
			} else if (capabilities.indexOf("WEP") != -1) {
				if (capabilities.indexOf("WEP_OPEN") != -1) {
					return 0x2;
				} else if (capabilities.indexOf("WEP_SHARED") != -1) {
					return 0x3;
				} else {
					return 0xff;
				}
			} else {
				return 0xff;
			}
		}
		return 0xff;
	}

	// 监听相应的udp端口是否有信息
	public void hasReceiveSign(final String code, final Handler handler) {
		// If binding port 5050 fails, the error is printed and no listener thread starts.
		try {
			closeReceive = false;
			mDatagramSocket = new DatagramSocket(new InetSocketAddress(port));
			mDatagramSocket.setSoTimeout(timeOut);
			final DatagramSocket socket = mDatagramSocket;

			byte[] buf = new byte[1024];
			// One buffer and one packet are reused for every receive.
			final DatagramPacket packet = new DatagramPacket(buf, buf.length);
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							if (closeReceive) {
								break;
							}
							socket.receive(packet);
							byte[] data = packet.getData();
							// Packets whose first byte is not -77 are skipped.
							if (-77 != data[0]) {
								continue;
							}
							// Header fields: byte 2 is the fixed header size, bytes 4-7 are the
							// extension size and bytes 20-21 are the content size, both
							// little-endian. Example: fixed 32, extension 0 and content 100
							// require a packet length of 164.
							int fixedHeaderSize = data[2] & 0xff;
							int extHeaderSize = (data[4] & 0xff) | (data[5] & 0xff) << 8
									| (data[6] & 0xff) << 16 | (data[7] & 0xff) << 24;
							int contentSize = (data[20] & 0xff) | (data[21] & 0xff) << 8;
							if (fixedHeaderSize + 32 + extHeaderSize
									+ contentSize != packet.getLength())
								continue;
							byte[] ipByte = new byte[4];
							int[] ipOctets = new int[4];
							// The IP comes from bytes 56-59. The hex round trip yields each
							// unsigned octet, so byte -64 becomes 192.
							for (int i = 0; i < ipByte.length; i++) {
								ipByte[i] = data[56 + i];
								ipOctets[i] = Integer.parseInt(
										Integer.toHexString(ipByte[i] & 0xff),
										16);
							}
							String ip = ipOctets[0] + "." + ipOctets[1] + "."
									+ ipOctets[2] + "." + ipOctets[3];
							System.out.println("-----ip-----:" + ip);
							// The content begins right after the fixed header plus 32 bytes plus
							// the extension.
							byte[] contentBytes = new byte[contentSize];
							for (int i = 0; i < contentBytes.length; i++) {
								contentBytes[i] = data[fixedHeaderSize + 32
										+ extHeaderSize + i];
							}
							String newData = new String(contentBytes,
									"UTF-8");
							Log.d("udp", newData + "");
							// A line containing "SerialNo" is split on ":" and its second part
							// must equal the code exactly, as "SerialNo:ABC" does for "ABC". A
							// match sets closeReceive, so the loop stops after this packet and
							// posts all the lines as msg.obj.
							String[] lines = newData.split("\r\n");
							for (int i = 0; i < lines.length; i++) {
								System.out.println(lines[i]);
								if (lines[i].contains("SerialNo")) {
									String[] serialNo = lines[i].split(":");
									if (code.equals(serialNo[1])) {
										closeReceive = true;
										Message msg = new Message();
										msg.what = LinkIPCProxy.LINKIPC_RECEIVE_SUCCESS_MSG;
										msg.obj = lines;
										if (handler != null) {
											handler.sendMessage(msg);
										}
									}
								}
							}
						} catch (Exception e) {
							// Any exception, including a receive timeout or a closed socket, ends
							// the listener.
							e.printStackTrace();
							closeReceive = true;
						}
					}
					// The ended listener lets go of its port.
					socket.close();
				}
			}).start();
		} catch (SocketException e1) {
			e1.printStackTrace();

		}
	}
}
