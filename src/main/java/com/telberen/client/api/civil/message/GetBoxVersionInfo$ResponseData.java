/*
 * Box version reply: keyVersion and minimalVersion strings plus the versions list, which stays
 * empty rather than null when absent.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetBoxVersionInfo$ResponseData {
        public String keyVersion ;
        public String minimalVersion ;
        public List<GetBoxVersionInfo$ResponseData$VersionsElement> versions = new ArrayList<GetBoxVersionInfo$ResponseData$VersionsElement>();
    }
