/*
 * Sends share settings for one device channel to civil.device.SetDeviceShare as a list of
 * ShareInfosElement entries. build() serializes data with Gson, and the Response from
 * createResponse() parses a reply with no field used here.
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

public class SetDeviceShare extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.SetDeviceShare", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public int _nouse; 
  }
  public static class RequestData {

    public static class ShareInfosElement {
      public String username; 
      public String functions; 
      /**
       * Primitive fields are serialized even when unset, so operation and activeTime go out as 0
       * unless set.
       */
      public int operation; 
      public long activeTime; 
    }
    public String deviceId; 
    public String channelId; 
    /**
     * An empty list is sent as an empty shareInfos array, not omitted.
     */
    public List<ShareInfosElement> shareInfos = new ArrayList<>();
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
