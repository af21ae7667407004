/*
 * Asks the civil API method civil.device.GetDeviceUpgradeVersion for upgrade details of the
 * devices in data.deviceIds. build() serializes data with Gson at the moment it runs, and the
 * Response from createResponse() maps the reply's versionList into typed elements.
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

public class GetDeviceUpgradeVersion extends CivilApiRequest {

  public RequestData data = new RequestData();
  @Override
  public boolean build() {
    return buildCivilApi("civil.device.GetDeviceUpgradeVersion", new Gson().toJson(data));
  }
  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class ResponseData {

    public static class VersionListElement {
      public String deviceId; 
      public String version; 
      public String description; 
      public String url; 
    }
    /**
     * Gson builds this class through its no-argument constructor, so a reply without versionList
     * leaves this empty list in place instead of null.
     */
    public List<VersionListElement> versionList = new ArrayList<>();
  }
  public static class RequestData {
    public List<String> deviceIds = new ArrayList<>();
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
       // On malformed data the error is only printed, and this.data keeps its prior value, which
       // is null on a new Response.
       e.printStackTrace();
        }
      }
    }
}
