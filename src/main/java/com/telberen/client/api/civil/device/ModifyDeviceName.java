/*
 * Sends deviceId, channelId and name to the civil API method civil.device.ModifyDeviceName. The
 * caller fills data, build() serializes it with Gson, and the Response from createResponse()
 * decodes the reply.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class ModifyDeviceName extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.ModifyDeviceName", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    /**
     * Nothing in the reply is read into a meaningful field here; when this key is absent it stays
     * 0.
     */
    public int _nouse; 
  }
  public static class RequestData {
    public String deviceId; 
    public String channelId; 
    public String name; 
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
       // Failures are printed only, so callers see data as null on a new Response.
       e.printStackTrace();
        }
      }
    }
}
