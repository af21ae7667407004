/*
 * Holds the Resource text read from a GetTransferStream reply.
 */
package com.telberen.client.api.dms.base;

public class GetTransferStream$ResponseData {

    public String Resource;

    public GetTransferStream$ResponseData() {
    }
}
