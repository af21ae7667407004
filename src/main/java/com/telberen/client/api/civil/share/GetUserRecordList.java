/*
 * Pages through user records via "civil.share.GetUserRecordList". build() serializes
 * data.userRecordId and data.count, and the Response from createResponse() maps the reply's data
 * node into a list of UserRecordsElement entries. userRecordId is the same field name that
 * SaveUserRecord returns and that DeleteUserRecord and PublicUserRecord send.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetUserRecordList extends CivilApiRequest {

    public static class RequestData {
        /**
         * Both fields are primitives, so if they are never set the server receives 0 for each.
         */
        public long userRecordId;
        public int count;
    }

    public static class ResponseData {
        public static class UserRecordsElement {
            public long userRecordId;
            public String username;
            public String pageUrl;
            public String coverUrl;
            public int time;
        }

        public List<UserRecordsElement> userRecords;

        /**
         * Filled in before Gson reads the reply, so an absent userRecords key leaves an empty
         * list.
         */
        public ResponseData() {
            userRecords = new ArrayList<UserRecordsElement>();
        }
    }

    public RequestData data;

    public GetUserRecordList() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.GetUserRecordList", gson.toJson(data));
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            Gson gson = new Gson();
            try {
                // On a JsonParseException only the stack trace is printed, and data remains null.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
