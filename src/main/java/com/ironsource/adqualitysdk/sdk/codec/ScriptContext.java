/*
 * Keeps the tag given at construction, unchanged for the object's life and returned by getTag.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** The running script, named by its tag. */
public class ScriptContext {
    private final String tag;

    public ScriptContext(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
