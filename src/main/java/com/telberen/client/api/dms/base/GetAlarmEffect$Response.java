/*
 * Reads a GetAlarmEffect reply into data through HSxml when parse is called.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class GetAlarmEffect$Response extends DmsApiResponse {

    public GetAlarmEffect$ResponseData data;

    public GetAlarmEffect$Response(){
    }

    @Override
    public void parse(){
        HSxml xml = new HSxml();
        String body = Utils.getSubString(this.getBody(), "<body>", "</body>");
        // data stays null unless getSubString finds text between <body> and </body>.
        if (body != null) {
            data = xml.fromXml(this.getBody(), GetAlarmEffect$ResponseData.class);
        }
    }
}
