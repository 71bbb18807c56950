/*
 * Drives BridgeCommands' handlers with hand-built argument lists and checks where each command
 * lands: on the CommandCallback, with the spec, value and names unpacked, or on a CommandResult
 * given as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeCommandsTest {
    private final ScriptContext script = new ScriptContext("player");
    private final ArgumentSpec spec = new ArgumentSpec("ctx", new JSONObject());
    private final List<String> names = Arrays.asList("intro", "outro");
    private final List<String> heard = new ArrayList<>();
    /**
     * The callback asserts that it receives the very script and spec objects passed in, then
     * records "command value" for the ordering check.
     */
    private final CommandCallback callback = (context, command, value, spec, names) -> {
        assertSame(script, context);
        assertSame(this.spec, spec);
        assertEquals(this.names, names);
        heard.add(command + " " + value);
    };
    private final BridgeCommands commands = new BridgeCommands();

    /**
     * A fresh ArrayList gives each handler its own mutable copy of the arguments.
     */
    private List<Object> args(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void eachCommandReachesTheCallback() {
        commands.handleStop(script, args(spec, names), callback);
        commands.handlePause(script, args(spec, 3, names), callback);
        commands.handleResume(script, args(spec, names), callback);
        commands.handleSeek(script, args(spec, 1500, names), callback);
        commands.handleRelease(script, args(spec, names), callback);
        commands.handleFlush(script, args(spec, names), callback);

        // Commands without a number report 0; pause and seek report the int at index 1.
        assertEquals(Arrays.asList("stop 0", "pause 3", "resume 0", "seek 1500", "release 0", "flush 0"), heard);
    }

    @Test
    public void numberIsReadAtIndexOneThenTwoElseZero() {
        List<String> told = new ArrayList<>();
        CommandResult task = (command, value) -> told.add(command + " " + value);

        commands.handleSeek(script, args(spec, 7, names), callback);
        // With a task first and a string at index 1, the number is taken from index 2, and the
        // task, not the callback, hears it.
        commands.handleSeek(script, args(task, "intro", 9), callback);
        // No number anywhere gives 0.
        commands.handlePause(script, args(spec, names), callback);

        assertEquals(Arrays.asList("seek 7", "pause 0"), heard);
        assertEquals(Arrays.asList("seek 9"), told);
    }

    @Test
    public void givenTaskIsHandedOn() {
        List<String> told = new ArrayList<>();
        CommandResult task = (command, value) -> told.add(command + " " + value);

        commands.handleStop(script, args(task), callback);
        commands.handleRelease(script, args(task), callback);

        assertEquals(Arrays.asList("stop 0", "release 0"), told);
        // A task in first position bypasses the callback entirely.
        assertEquals(0, heard.size());
    }
}
