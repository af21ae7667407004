/*
 * Target type HSxml fills from a DisableWifi reply; holds one int.
 */
package com.telberen.client.api.dms.base;

public class DisableWifi$ResponseData {

    public int _nouse;

    public DisableWifi$ResponseData() {
    }
}
