/*
 * Sends deviceId and a deleteCloudRecords flag to civil.device.UnbindDevice. build() serializes
 * data with Gson, and the Response from createResponse() parses a reply with no field used here.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class UnbindDevice extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.UnbindDevice", new Gson().toJson(data));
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
    /**
     * A primitive, so it is sent as false unless set to true before build().
     */
    public boolean deleteCloudRecords; 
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
       // Printed only; data stays null on a fresh Response when parsing fails.
       e.printStackTrace();
        }
      }
    }
}
