/*
 * One method receives the script, command name, numeric value, argument spec and task names in a
 * single call.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

/** Told of each command that a script sends to a task. */
public interface CommandCallback {
    void onCommand(ScriptContext context, String command, long value, ArgumentSpec spec, List<String> names);
}
