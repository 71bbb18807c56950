package com.ironsource.adqualitysdk.sdk.codec;

import org.json.JSONObject;

/** Parses each of {@link AdConfig}'s items as an {@link AdUnitInfo}. */
public final class AdConfig$AdUnitParser implements JsonParser.Parser<AdUnitInfo> {
    @Override
    public AdUnitInfo parse(Object value) {
        return new AdUnitInfo((JSONObject) value);
    }
}
