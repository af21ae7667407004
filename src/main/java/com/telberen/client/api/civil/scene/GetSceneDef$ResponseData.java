/*
 * Holds the defs list, which stays empty rather than null when the reply has no defs key.
 */
package com.telberen.client.api.civil.scene;

import java.util.ArrayList;
import java.util.List;

public class GetSceneDef$ResponseData {
    public List<GetSceneDef$ResponseData$DefsElement> defs = new ArrayList<>();
}
