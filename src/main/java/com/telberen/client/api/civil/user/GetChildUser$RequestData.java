/*
 * GetChildUser request body; Gson always writes _nouse, as 0 unless set.
 */
package com.telberen.client.api.civil.user;

public class GetChildUser$RequestData {
    public int _nouse;
}
