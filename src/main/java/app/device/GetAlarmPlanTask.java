/*
 * Runnable that fetches the alarm plan of one device channel through ApiManager.sendRequest and
 * reports it to a Handler. When the response holds at least one channel, it posts two messages in
 * order: what 1 with the device id, then what 0 with the channel list. On an IOException, a null
 * response or an empty channel list it posts nothing.
 */
package app.device;

import android.os.Handler;

import com.telberen.client.api.civil.device.GetAlarmPlanConfig;

import java.io.IOException;

class GetAlarmPlanTask
  implements Runnable
{
  GetAlarmPlanTask(ApiManager owner, String deviceId, String channelId, Handler handler)
  {
    this.owner = owner;
    this.deviceId = deviceId;
    this.channelId = channelId;
    this.handler = handler;
  }

  public void run()
  {
    GetAlarmPlanConfig getAlarmPlanConfig = new GetAlarmPlanConfig();
    getAlarmPlanConfig.data.deviceId = this.deviceId;
    getAlarmPlanConfig.data.channelId = this.channelId;
    GetAlarmPlanConfig.Response getAlarmPlanInfoResponse = null;

    try
    {
      getAlarmPlanInfoResponse = (GetAlarmPlanConfig.Response)ApiManager.sendRequest(this.owner, getAlarmPlanConfig);
    } catch (IOException e) {
      e.printStackTrace();
    }
    if ((getAlarmPlanInfoResponse != null) && (getAlarmPlanInfoResponse.data != null)
        && (getAlarmPlanInfoResponse.data.channels.size() > 0))
    {
      this.handler.obtainMessage(1, this.deviceId).sendToTarget();
      this.handler.obtainMessage(0, getAlarmPlanInfoResponse.data.channels).sendToTarget();
    }
  }

  final ApiManager owner;
  private final String channelId;
  private final String deviceId;
  private final Handler handler;
}
