/*
 * Sends a civil.chat.GetAddFriendMessage query built from msgId, mode and count, serialized with
 * Gson when build() runs and passed to buildCivilApi. The reply is parsed by the Response from
 * createResponse() into a list of MessagesElement entries, each with a nested InitiatorInfo, so
 * callers walk data.messages after checking data is not null.
 */
package com.telberen.client.api.civil.chat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetAddFriendMessage extends CivilApiRequest {
    public RequestData data = new RequestData();
    @Override
    public boolean build() {
        return buildCivilApi("civil.chat.GetAddFriendMessage", new Gson().toJson(data));
    }
    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
    public static class RequestData {
        /**
         * All three are primitives, so Gson always writes them; an untouched request goes out as
         * {"msgId":0,"mode":0,"count":0}.
         */
        public long msgId;
        public int mode;
        public int count;
    }
    public static class ResponseData {
        public static class MessagesElement {
            public static class InitiatorInfo {
                public String userIcon;
                public String nickname;
            }
            public long msgId;
            public String initiatorUsername;
            /**
             * Gson creates this class through its no-arg constructor, so an entry with no
             * initiatorInfo key keeps this empty object rather than null.
             */
            public InitiatorInfo initiatorInfo = new InitiatorInfo();
            public String acceptUsername;
            public int status;
            /**
             * Held as int: a reply value outside the int range makes Gson throw
             * JsonSyntaxException, caught in parseData, leaving data unset.
             */
            public int originalTime;
            public int lastTime;
        }
        /**
         * A reply without a messages key yields this empty list, not null.
         */
        public List<MessagesElement> messages = new ArrayList<>();
    }
    public static class Response extends CivilApiResponse {
        public ResponseData data;
        @Override
        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
