/*
 * Holds the defs to send; an untouched list serializes as {"defs":[]}.
 */
package com.telberen.client.api.civil.scene;

import java.util.ArrayList;
import java.util.List;

public class SetSceneDef$RequestData {
    public List<SetSceneDef$RequestData$DefsElement> defs = new ArrayList<>();
}
