/*
 * Parsed DeleteChildUser result; Gson calls this constructor, so results stays an empty list when
 * the JSON omits it.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class DeleteChildUser$ResponseData {
    public List<DeleteChildUser$ResponseData$ResultsElement> results;
    public DeleteChildUser$ResponseData(){
        results = new ArrayList<DeleteChildUser$ResponseData$ResultsElement>();
    }
}
