/*
 * Fetches the public live details of a device channel via civil.device.GetPublicLive. build()
 * serializes deviceId and channelId with Gson, and the Response from createResponse() maps url,
 * token, publicExpire and page from the reply.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetPublicLive extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.GetPublicLive", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public String url; 
    public String token; 
    /**
     * Primitive int, so if the reply omits it Gson leaves it at 0.
     */
    public int publicExpire; 
    public String page; 
  }
  public static class RequestData {
    public String deviceId; 
    /**
     * Left out of the request JSON when null, since Gson skips null fields by default.
     */
    public String channelId; 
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
