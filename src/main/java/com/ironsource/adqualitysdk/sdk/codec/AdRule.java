/*
 * Holds one JSONObject, stored by reference exactly as the constructor receives it, null included.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import org.json.JSONObject;

/** One entry of the config's mapping, kept as given. */
public final class AdRule {
    private final JSONObject json;

    public AdRule(JSONObject json) {
        this.json = json;
    }
}
