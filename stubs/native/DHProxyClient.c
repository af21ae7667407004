/* Stand-in for the maker's native P2P proxy library libDHProxyClient: P2PClient loads it, and the
 * Java stand-in com.mm.android.dhproxy.client.DHProxyClient does the port bookkeeping, so this
 * library only has to load. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
