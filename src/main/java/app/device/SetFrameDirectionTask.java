/*
 * Sends one SetFrameParameters request that sets the frame direction of a device channel, with the
 * channel index placed in the optional field. The response is discarded and an IOException is only
 * printed, so callers get no result.
 */
package app.device;

import com.telberen.client.api.dms.base.SetFrameParameters;

import java.io.IOException;

class SetFrameDirectionTask implements Runnable {
  SetFrameDirectionTask(ApiManager owner, Device devInfo, String direction) {
    this.owner = owner;
    this.info = devInfo;
    this.direction = direction;
  }

  public void run() {
    SetFrameParameters param = new SetFrameParameters();
    param.data.devId = this.info.getDeviceId();
    param.data.optional = String.valueOf(this.info.getChannelIndex());
    param.data.body.Direction = this.direction;
    try {
      ApiManager.sendRequest(this.owner, param);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  final ApiManager owner;

  private final Device info;
  private final String direction;
}
