/*
 * Target type HSxml fills from an EnableWifi reply; holds one int.
 */
package com.telberen.client.api.dms.base;

public class EnableWifi$ResponseData {

    public int _nouse;

    public EnableWifi$ResponseData() {
    }
}
