/*
 * Fetches a batch of system messages. build turns count and msgId into JSON and hands it to
 * buildCivilApi under the method name. The Response from createResponse parses the reply into a
 * list of MessagesElement entries. Callers fill data, call build, and read Response.data after
 * parsing.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetSystemMessage extends CivilApiRequest {

    public static class RequestData {
        public int count;
        public long msgId;

    }

    /**
     * Both fields default to 0 and Gson writes primitives either way, so an untouched request
     * sends {"count":0,"msgId":0}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.message.GetSystemMessage", g.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {

        public static class ResponseData {
            public static class MessagesElement {
                public long msgId;
                public String title;
                public String content;
                public String url;
                public long time;

            }

            /**
             * Gson builds ResponseData through its no-argument constructor, so this list stays
             * empty when the reply has no messages key.
             */
            public List<MessagesElement> messages = new ArrayList<MessagesElement>();

        }

        public ResponseData data;

        @Override
        public void parseData(JSONObject obj) {
            Gson g = new Gson();
            try {
                // On a JsonParseException, data keeps its previous value, which is null on a new
                // Response.
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
