/*
 * Parsed DeleteSubUser result; Gson calls this constructor, so results stays an empty list when
 * the JSON omits it.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class DeleteSubUser$ResponseData {
    public List<DeleteSubUser$ResponseData$ResultsElement> results;
    public DeleteSubUser$ResponseData(){
        results = new ArrayList<DeleteSubUser$ResponseData$ResultsElement>();
    }
}
