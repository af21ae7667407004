/*
 * Requests a stream URL. build() serializes deviceId, channelId, recordFile, streamId, type and
 * protocol under civil.device.GetDeviceStream, and the Response copies the reply's url into data.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetDeviceStream extends CivilApiRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build() {
		Gson gson = new Gson();
		String json = gson.toJson(data);
		return buildCivilApi("civil.device.GetDeviceStream", json);
	}

	@Override
	public TelberenResponse createResponse() {
		return new Response();
	}

	public static class RequestData {
		public String deviceId;
		public String channelId;
		public String recordFile;
		/**
		 * As a primitive, streamId is always sent, as 0 when unset. Null strings such as
		 * recordFile are left out by default Gson.
		 */
		public int streamId;
		public String type;
		public String protocol;
	}

	public static class ResponseData {
		public String url;
	}

	public static class Response extends CivilApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject jsonData) {
			Gson gson = new Gson();
			try {
				this.data = gson.fromJson(jsonData.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}
}
