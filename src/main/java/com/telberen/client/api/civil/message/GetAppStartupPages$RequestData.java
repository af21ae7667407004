/*
 * Request body carrying only appType; a null appType is left out of the JSON.
 */
package com.telberen.client.api.civil.message;

public class GetAppStartupPages$RequestData {
        public String appType;
    }
