/*
 * Reads a DisableWifi reply into data through HSxml when parse is called.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class DisableWifi$Response extends DmsApiResponse {

    public DisableWifi$ResponseData data;

    public DisableWifi$Response(){
    }

    @Override
    public void parse(){
        HSxml xml = new HSxml();
        String body = Utils.getSubString(this.getBody(), "<body>", "</body>");
        // data stays null unless getSubString finds text between <body> and </body>.
        if (body != null) {
            data = xml.fromXml(this.getBody(), DisableWifi$ResponseData.class);
        }
    }
}
