/*
 * Snaps reply: a single snaps list, empty rather than null when the key is missing.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetGrowupSnaps$ResponseData {
        public List<GetGrowupSnaps$ResponseData$SnapsElement> snaps = new ArrayList<GetGrowupSnaps$ResponseData$SnapsElement>();
    }
