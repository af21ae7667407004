/*
 * Sends the "civil.share.DeleteUserRecord" call. A caller sets data.userRecordId, then build()
 * turns data into JSON with Gson and passes it with the method name to buildCivilApi.
 * createResponse() supplies the Response whose parseData maps the returned data node. ResponseData
 * holds only a placeholder field, so the reply carries nothing for the caller to read.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class DeleteUserRecord extends CivilApiRequest {

    public static class RequestData {
        /**
         * Gson writes primitive fields even when they hold their default, so an unset id goes out
         * as 0.
         */
        public long userRecordId;
    }

    public static class ResponseData {
        //unused.
        public int _nouse;
    }

    public RequestData data;

    public DeleteUserRecord() {
        data = new RequestData();
    }

    /**
     * A new Gson reads data as it is at call time, so fill data before calling; the result is
     * whatever buildCivilApi returns.
     */
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.DeleteUserRecord", gson.toJson(data));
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
                // On malformed JSON the exception is only printed and data stays null, so callers
                // must null-check it.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
