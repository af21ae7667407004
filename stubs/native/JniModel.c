/*
 * Stand-in for the JniModel native library, the phone-side multicast sender of smart config
 * (LinkIPC). The real library sends the Wi-Fi frame to the camera; this one sends nothing and
 * reports success, so the Java side and its UDP listener can run.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_example_dhcommonlib_smartConfig_LinkIPC_native_1multi_1start(
		JNIEnv *env, jobject self, jbyteArray data) {
	return 0;
}

JNIEXPORT jint JNICALL Java_com_example_dhcommonlib_smartConfig_LinkIPC_native_1multi_1stop(
		JNIEnv *env, jobject self) {
	return 0;
}
