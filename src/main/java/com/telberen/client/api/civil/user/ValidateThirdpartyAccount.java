/*
 * Sends the civil.user.ValidateThirdpartyAccount call with a third-party type, token, id and name.
 * build() serializes data with Gson and passes it with the method name to buildCivilApi, returning
 * its result. The Response from createResponse() reads the bound user id and username from the
 * reply in parseData.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class ValidateThirdpartyAccount extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        return buildCivilApi("civil.user.ValidateThirdpartyAccount", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        /**
         * Strings left null are dropped from the JSON, so unset fields are absent rather than sent
         * as null.
         */
        public String type;
        public String token;// 客户端获取第三方鉴权token；
        public String accountId;// 第三方账号id；
        public String accountName;// 第三方账号名称；
    }

    public static class ResponseData {
        /**
         * Both fields keep their defaults, 0 and null, when the reply omits them.
         */
        public long bindUserId;// 第三方账号已经绑定本用户id
        public String bindUsername;// 第三方账号已经绑定本用户帐号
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
