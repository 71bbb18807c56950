package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

/** The task that {@link BridgeCommands#createTask} makes: it tells its callback each command. */
public final class BridgeCommands$Task implements CommandResult {
    private final List<String> names;
    private final ArgumentSpec spec;
    private final CommandCallback callback;
    private final ScriptContext context;

    public BridgeCommands$Task(List<String> names, ArgumentSpec spec, CommandCallback callback, ScriptContext context) {
        this.names = names;
        this.spec = spec;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCommand(String command, long value) {
        callback.onCommand(context, command, value, spec, names);
    }
}
