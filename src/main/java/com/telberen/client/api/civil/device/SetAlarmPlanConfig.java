/*
 * Sends alarm plan rules for a device to civil.device.SetAlarmPlanConfig. The request nests
 * channels, each with its own list of rules, and build() serializes the whole tree with Gson in
 * one call, so every element must be filled before build(). The Response from createResponse()
 * parses a reply with no field used here.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SetAlarmPlanConfig extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.SetAlarmPlanConfig", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public int _nouse; 
  }
  public static class RequestData {

    public static class ChannelsElement {

      public static class RulesElement {
        /**
         * A primitive, so a rule built without setting it is sent with enable false.
         */
        public boolean enable; 
        public String beginTime; 
        public String endTime; 
        public String period; 
      }
      public String channelId; 
      public List<RulesElement> rules = new ArrayList<>();
    }
    public String deviceId; 
    /**
     * Starts empty; if no channels are added, build() sends an empty channels array.
     */
    public List<ChannelsElement> channels = new ArrayList<>();
  }

    public static class Response extends CivilApiResponse {
       public ResponseData data;
       @Override
       public void parseData(JSONObject data) {
          Gson gson = new Gson();
          try  {
              this.data = gson.fromJson(data.toString(), ResponseData.class);
        }catch (JsonParseException e ) 
       {
       e.printStackTrace();
        }
      }
    }
}
