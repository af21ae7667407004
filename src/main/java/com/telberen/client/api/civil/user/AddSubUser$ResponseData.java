/*
 * Parsed AddSubUser result; Gson calls this constructor, so results stays an empty list when the
 * JSON omits it.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class AddSubUser$ResponseData {
    public List<AddSubUser$ResponseData$ResultsElement> results;
    public AddSubUser$ResponseData(){
        results = new ArrayList<AddSubUser$ResponseData$ResultsElement>();
    }
}
