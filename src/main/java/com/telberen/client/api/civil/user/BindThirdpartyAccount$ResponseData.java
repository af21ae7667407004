/*
 * Parsed BindThirdpartyAccount result; _nouse stays 0 when the JSON omits it.
 */
package com.telberen.client.api.civil.user;

public class BindThirdpartyAccount$ResponseData {
    public int _nouse;
}
