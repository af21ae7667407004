/*
 * The directions and actions passed to onPtzControl, including zoom and stop.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

enum PtzDirection {
	up, down, left, right, leftUp, rightUp, leftDown, RightDown, zoomin, zoomout, stop
}
