/*
 * Requests a public live stream for a device channel via civil.device.GetPublicLiveStream, sending
 * deviceId, channelId and token as Gson JSON from build() and reading url and page back through
 * the Response from createResponse().
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetPublicLiveStream extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.GetPublicLiveStream", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public String url; 
    public String page; 
  }
  public static class RequestData {
    public String deviceId; 
    public String channelId; 
    /**
     * Must be set before build() reads data; a null token is dropped from the JSON instead of
     * being sent as null.
     */
    public String token; 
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
