/*
 * Runnable that queries the device list with the given filter and mode, and reports online status
 * to a Handler as a what 0 message carrying a Boolean.
 */
package app.device;

import android.os.Handler;

import com.telberen.client.api.civil.device.GetDeviceList;

import java.io.IOException;
import java.util.List;

class GetDeviceListTask
  implements Runnable
{
  GetDeviceListTask(ApiManager owner, List filter, String mode, Handler handler)
  {
    this.owner = owner;
    this.filter = filter;
    this.mode = mode;
    this.handler = handler;
  }

  public void run() {
    GetDeviceList getDeviceList = new GetDeviceList();
    getDeviceList.data.filter = this.filter;
    getDeviceList.data.mode = this.mode;

    GetDeviceList.Response resp = null;
    try {
      resp = (GetDeviceList.Response)ApiManager.sendRequest(this.owner, getDeviceList);
    } catch (IOException e) {
      e.printStackTrace();
    }
    if ((resp == null) || (resp.data == null))
      return;
    // An empty list posts false and an online first device posts true; an offline first device
    // posts nothing, as does a failed request.
    if (resp.data.devices.size() <= 0)
      this.handler.obtainMessage(0, false).sendToTarget();
    else if (resp.data.devices.get(0).online)
      this.handler.obtainMessage(0, true).sendToTarget();
  }

  final ApiManager owner;
  private final List filter;
  private final String mode;
  private final Handler handler;
}
