/*
 * Sends deviceId, channelId and publicExpire to civil.device.SetPublicLive via Gson JSON built in
 * build(). The Response from createResponse() decodes url, token and page from the reply.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SetPublicLive extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.SetPublicLive", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public String url; 
    public String token; 
    public String page; 
  }
  public static class RequestData {
    public String deviceId; 
    public String channelId; 
    /**
     * Sent as 0 when not set, since Gson writes primitive fields regardless.
     */
    public int publicExpire; 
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
       // Parse errors are printed only, so data stays null on a fresh Response and callers must
       // check it.
       e.printStackTrace();
        }
      }
    }
}
