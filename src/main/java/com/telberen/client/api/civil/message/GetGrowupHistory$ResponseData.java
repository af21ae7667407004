/*
 * History reply with two lists, snaps and videos, each starting empty. Gson replaces a list only
 * when its key appears in the reply.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetGrowupHistory$ResponseData {
        public List<GetGrowupHistory$ResponseData$SnapsElement> snaps = new ArrayList<GetGrowupHistory$ResponseData$SnapsElement>();
        public List<GetGrowupHistory$ResponseData$VideosElement> videos = new ArrayList<GetGrowupHistory$ResponseData$VideosElement>();
    }
