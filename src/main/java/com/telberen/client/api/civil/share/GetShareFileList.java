/*
 * Requests a list of shared-file summaries through "civil.share.GetShareFileList". build() sends
 * data.fileId and data.count as JSON. The Response from createResponse() turns the returned data
 * node into ResponseData, whose files list holds one FilesElement per JSON array entry, in array
 * order.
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

public class GetShareFileList extends CivilApiRequest {

    public static class RequestData {
        /**
         * fileId and count are both always written, so leaving them unset sends 0 for each;
         * nothing here bounds either value.
         */
        public long fileId;
        public int count;
    }

    public static class ResponseData {
        /**
         * Compared with GetShareFile's ResponseData, each entry lacks fileUrl and fileKey and adds
         * its own fileId.
         */
        public static class FilesElement {
            public long fileId;
            public String sender;
            public String senderNickname;
            public String title;
            public String thumbUrl;
            public String thumbKey;
            public String desc;
            public int time;
            public int fileType;
        }
        public List<FilesElement> files;

        /**
         * Gson uses this no-arg constructor, so a reply with no files key yields an empty list
         * rather than null.
         */
        public ResponseData() {
            files = new ArrayList<FilesElement>();
        }
    }

    public RequestData data;

    public GetShareFileList() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.GetShareFileList", gson.toJson(data));
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    static public class Response extends CivilApiResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            Gson gson = new Gson();
            try {
                // A parse failure is only printed and leaves data null, not an empty ResponseData.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
