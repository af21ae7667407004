/*
 * Requests the pano picture URL of one device via civil.device.GetPanoPictureUrl. build() turns
 * data into JSON with Gson and passes it with the method name to buildCivilApi, and the Response
 * created by createResponse() reads the reply's url.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetPanoPictureUrl extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.GetPanoPictureUrl", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {
    public String url; 
  }
  public static class RequestData {
    /**
     * Gson omits null fields by default, so an unset deviceId is left out of the request JSON
     * entirely.
     */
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
       e.printStackTrace();
        }
      }
    }
}
