/*
 * Holds the device list, which stays empty rather than null when the reply omits devices.
 */
package com.telberen.client.api.civil.open;

import java.util.ArrayList;
import java.util.List;

public class GetDevices$ResponseData {
    public List<GetDevices$ResponseData$DevicesElement> devices = new ArrayList<>();
}
