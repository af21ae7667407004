/*
 * Runnable that requests a talk stream address for a device and posts the result to a Handler,
 * with the same message scheme as the real-play task. Failure sends owner.errorCode as what and
 * arg1, a missing Resource sends -1, and success sends what 0 with the Resource string.
 */
package app.device;

import android.os.Handler;
import android.util.Log;

import com.telberen.client.api.dms.base.GetTransferStream;
import com.telberen.client.api.dms.base.GetTransferStream$Response;

import java.io.IOException;

class GetTalkPlayAddressTask
  implements Runnable
{
  GetTalkPlayAddressTask(ApiManager owner, int encrypt, Device info, Handler handler)
  {
    this.owner = owner;
    this.encrypt = encrypt;
    this.info = info;
    this.handler = handler;
  }

  public void run() {
    // Unlike the real-play path there is no channel or stream mode, so a nonzero encrypt yields
    // talk/encrypt.
    String optional = "talk";
    if (this.encrypt != 0) {
      optional += "/encrypt";
    }
    GetTransferStream request = new GetTransferStream();
    request.data.optional = optional;
    request.data.devId = this.info.getDeviceId();
    GetTransferStream$Response resp = null;
    try {
      // 60000 is passed as the timeout. An IOException leaves resp null, which falls into the
      // failure branch below.
      resp = (GetTransferStream$Response)ApiManager.sendRequestWithTimeout(this.owner, request, 60000);
    } catch (IOException e) {
      e.printStackTrace();
    }

    if ((resp == null) || (this.owner.errorCode != 0)) {
      Log.d("Business", "AsynGetTalkPlayAddress faied" + this.owner.errorCode);
      this.handler.obtainMessage(this.owner.errorCode, this.owner.errorCode, 0).sendToTarget();
    } else if ((resp.data == null) || (resp.data.Resource == null)) {
      Log.d("Business", "AsynGetTalkPlayAddress success data is null");
      this.handler.obtainMessage(-1, -1, 0).sendToTarget();
    } else {
      Log.d("Business", "AsynGetTalkPlayAddress success url=" + resp.data.Resource);
      this.handler.obtainMessage(0, resp.data.Resource).sendToTarget();
    }
  }

  final ApiManager owner;
  private final int encrypt;
  private final Device info;
  private final Handler handler;
}
