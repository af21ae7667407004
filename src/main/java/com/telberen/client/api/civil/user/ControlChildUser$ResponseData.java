/*
 * Parsed ControlChildUser result; Gson calls this constructor, so results stays an empty list when
 * the JSON omits it.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class ControlChildUser$ResponseData {
    public List<ControlChildUser$ResponseData$ResultsElement> results;
    public ControlChildUser$ResponseData(){
        results = new ArrayList<ControlChildUser$ResponseData$ResultsElement>();
    }
}
