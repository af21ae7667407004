/*
 * Target type HSxml fills from a ControlPTZ reply; holds one int.
 */
package com.telberen.client.api.dms.base;

public class ControlPTZ$ResponseData {

    public int _nouse;

    public ControlPTZ$ResponseData() {
    }
}
