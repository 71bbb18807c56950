package com.ironsource.adqualitysdk.sdk.codec;

import org.json.JSONObject;

/** Parses each entry of {@link AdConfig}'s mapping as an {@link AdRule}. */
public final class AdConfig$RuleParser implements JsonParser.Parser<AdRule> {
    @Override
    public AdRule parse(Object value) {
        return new AdRule((JSONObject) value);
    }
}
