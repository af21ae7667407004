/*
 * Runnable that requests a real-time stream address for one device channel and hands the outcome
 * to a Handler. A failed request posts owner.errorCode as both what and arg1. A response without
 * Resource posts -1 as what and arg1. Success posts what 0 with the Resource string as obj.
 */
package app.device;

import android.os.Handler;
import android.util.Log;

import com.telberen.client.api.dms.base.GetTransferStream;
import com.telberen.client.api.dms.base.GetTransferStream$Response;

import java.io.IOException;

class GetRealPlayAddressTask
  implements Runnable
{
  GetRealPlayAddressTask(ApiManager owner, Device info, int streamMode, int encrypt, Handler handler)
  {
    this.owner = owner;
    this.info = info;
    this.streamMode = streamMode;
    this.encrypt = encrypt;
    this.handler = handler;
  }

  public void run() {
    // For channel index 2, stream mode 1 and a nonzero encrypt flag, the path becomes
    // real/2/1/encrypt.
    String optional = "real/" + this.info.getChannelIndex() + "/" + this.streamMode;
    if (this.encrypt != 0) {
      optional += "/encrypt";
    }
    GetTransferStream request = new GetTransferStream();
    request.data.optional = optional;
    request.data.devId = this.info.getDeviceId();
    GetTransferStream$Response resp = null;
    try {
      resp = (GetTransferStream$Response)ApiManager.sendRequestWithTimeout(this.owner, request, 60000);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // errorCode is read from the shared owner after the call. A null response while errorCode is 0
    // still posts what 0, but with no obj.
    if ((resp == null) || (this.owner.errorCode != 0)) {
      Log.d("Business", "AsynGetRealPlayAddress faied" + this.owner.errorCode);
      this.handler.obtainMessage(this.owner.errorCode, this.owner.errorCode, 0).sendToTarget();
    } else if ((resp.data == null) || (resp.data.Resource == null)) {
      Log.d("Business", "AsynGetRealPlayAddress success data is null");
      this.handler.obtainMessage(-1, -1, 0).sendToTarget();
    } else {
      Log.d("Business", "AsynGetRealPlayAddress success url=" + resp.data.Resource);
      this.handler.obtainMessage(0, resp.data.Resource).sendToTarget();
    }
  }

  final ApiManager owner;

  private final Device info;

  private final int streamMode;

  private final int encrypt;

  private final Handler handler;
}
