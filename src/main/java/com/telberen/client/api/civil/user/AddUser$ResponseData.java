/*
 * Parsed AddUser result; _nouse stays 0 when the JSON omits it.
 */
package com.telberen.client.api.civil.user;

public class AddUser$ResponseData {
    public int _nouse;
}
