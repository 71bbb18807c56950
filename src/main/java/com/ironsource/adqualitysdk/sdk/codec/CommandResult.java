/*
 * A lambda of command name and value can serve as a task.
 */
package com.ironsource.adqualitysdk.sdk.codec;

/** A running command that {@link JsBridge} acts on. */
public interface CommandResult {
    void onCommand(String command, long value);
}
