/*
 * Reply with a version string and startupPagesUrls, which is an empty list when the key is
 * missing.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetAppStartupPages$ResponseData {
        public String version ;
        public List<String> startupPagesUrls = new ArrayList<String>();
    }
