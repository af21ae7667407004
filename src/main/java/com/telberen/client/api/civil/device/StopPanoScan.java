/*
 * Sends one deviceId to civil.device.StopPanoScan, serializing data with Gson in build() and
 * parsing the reply through the Response from createResponse().
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class StopPanoScan extends CivilApiRequest {

  /**
   * Read when build() runs, so deviceId must be set on it before that call.
   */
  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.StopPanoScan", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public int _nouse; 
  }
  public static class RequestData {
    public String deviceId; 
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
       // Only printed: a failed parse leaves data null on a new Response rather than signalling
       // the caller.
       e.printStackTrace();
        }
      }
    }
}
