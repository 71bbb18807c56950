/*
 * Runnable walk-through that prints rather than asserts. It shows script commands routed by
 * BridgeCommands to a callback or a given task, then two PrintingClients chained through
 * DelegatingWebViewClient.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What an app or a script engine does with this library. Run: mvn -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // A script's commands reach the task they name; the callback is told each one.
        BridgeCommands commands = new BridgeCommands();
        // The tag shows up in each callback line.
        ScriptContext script = new ScriptContext("player");
        ArgumentSpec spec = new ArgumentSpec("main", new JSONObject());
        // Handed through to the callback as its task names.
        List<String> names = Arrays.asList("intro", "outro");
        // Receives commands whose first argument is the ArgumentSpec; context.getTag() is "player"
        // here.
        CommandCallback callback = (context, command, value, argumentSpec, taskNames) ->
                System.out.println("task of " + context.getTag() + " " + taskNames + ": " + command + " " + value);
        CommandResult task = (command, value) -> System.out.println("given task: " + command + " " + value);

        // Prints "task of player [intro, outro]: pause 250", with the number taken from index 1.
        commands.handlePause(script, new ArrayList<>(Arrays.asList(spec, 250, names)), callback);
        // There is no number in the list, so resume reports 0.
        commands.handleResume(script, new ArrayList<>(Arrays.asList(spec, names)), callback);
        commands.handleSeek(script, new ArrayList<>(Arrays.asList(spec, 1500, names)), callback);
        // The task sits first, so only it prints "given task: stop 0" and the callback stays
        // silent.
        commands.handleStop(script, new ArrayList<>(Collections.singletonList(task)), callback);

        // Two clients chained: the primary hears each callback first, then the delegate.
        DelegatingWebViewClient client = new DelegatingWebViewClient(new PrintingClient("delegate", true),
                new PrintingClient("primary", false)) {};
        client.onPageStarted(null, "https://example.test/", null);
        client.onPageFinished(null, "https://example.test/");
        // The primary answers false and the delegate true, so this prints true.
        System.out.println("url form returns " + client.shouldOverrideUrlLoading(null, "https://example.test/a"));
        // Same outcome as the URL form: true.
        System.out.println("request form returns " + client.shouldOverrideUrlLoading(null, new WebRequest("https://example.test/b")));
    }

    /** Prints what reaches it, and answers {@code claims} when asked to take a URL. */
    static final class PrintingClient extends WebViewClient {
        private final String name;
        /**
         * What both shouldOverrideUrlLoading overloads return.
         */
        private final boolean claims;

        PrintingClient(String name, boolean claims) {
            this.name = name;
            this.claims = claims;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            System.out.println(name + ": page started " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println(name + ": page finished " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(name + ": asked for " + url + ", answers " + claims);
            return claims;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Turns the request into its URL string and reuses the String overload, so both forms
            // print and answer alike.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }
}
