/*
 * Parsed AddChildUser result; Gson calls this constructor, so results stays an empty list when the
 * JSON omits it.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class AddChildUser$ResponseData {
    public List<AddChildUser$ResponseData$ResultsElement> results;
    public AddChildUser$ResponseData(){
        results = new ArrayList<AddChildUser$ResponseData$ResultsElement>();
    }
}
