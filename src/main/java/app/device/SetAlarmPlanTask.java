/*
 * Runnable that sends a new alarm plan for a device's channels through ApiManager.sendRequest.
 * When the response carries data, it posts the response's _nouse field to the Handler as a what 0
 * message. Nothing is posted after an IOException or a response without data.
 */
package app.device;

import android.os.Handler;

import com.telberen.client.api.civil.device.SetAlarmPlanConfig;

import java.io.IOException;
import java.util.List;

class SetAlarmPlanTask
  implements Runnable
{
  SetAlarmPlanTask(ApiManager owner, String deviceId, List<SetAlarmPlanConfig.RequestData.ChannelsElement> channels, Handler handler)
  {
    this.owner = owner;
    this.deviceId = deviceId;
    this.channels = channels;
    this.handler = handler;
  }

  public void run()
  {
    SetAlarmPlanConfig setAlarmPlanConfig = new SetAlarmPlanConfig();
    setAlarmPlanConfig.data.deviceId = this.deviceId;
    setAlarmPlanConfig.data.channels = this.channels;
    // channels must hold at least one element, because the first channel's rules are printed
    // before the request is sent.
    System.out.println("channels.get(0).rules.size:" + this.channels.get(0).rules.size());
    for (SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement r : this.channels.get(0).rules) {
      System.out.println(r.beginTime);
      System.out.println(r.endTime);
      System.out.println(r.enable);
      System.out.println(r.period);
    }
    SetAlarmPlanConfig.Response setAlarmPlanInfoResponse = null;
    try
    {
      setAlarmPlanInfoResponse = (SetAlarmPlanConfig.Response)ApiManager.sendRequest(this.owner, setAlarmPlanConfig);
      // Taking and at once releasing owner.lock makes this thread wait for any current holder of
      // that lock. This step is skipped when sendRequest throws.
      this.owner.lock.lock();
      this.owner.lock.unlock();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    if ((setAlarmPlanInfoResponse != null) && (setAlarmPlanInfoResponse.data != null))
    {
      System.out.println("resp.data._nouse:" + setAlarmPlanInfoResponse.data._nouse);
      this.handler.obtainMessage(0, setAlarmPlanInfoResponse.data._nouse).sendToTarget();
    }
  }

  final ApiManager owner;
  private final List<SetAlarmPlanConfig.RequestData.ChannelsElement> channels;
  private final String deviceId;
  private final Handler handler;
}
