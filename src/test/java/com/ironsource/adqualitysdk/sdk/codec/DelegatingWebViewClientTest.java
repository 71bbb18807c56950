/*
 * Checks DelegatingWebViewClient's fan-out rules with recording clients that share one log. The
 * primary hears each callback before the delegate, and a missing or plain delegate leaves answers
 * to WebViewClient's defaults. For shouldOverrideUrlLoading, a claim by either side wins. Calls
 * pass null views, handlers and errors, since the recorders never touch them.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingWebViewClientTest {
    private static final String URL = "https://example.test/";
    /**
     * Shared by every RecordingClient in a test, so its entries show how primary and delegate
     * calls interleave.
     */
    private final List<String> log = new ArrayList<>();

    /** Records each callback that reaches it, and answers {@code claims} where a callback asks. */
    final class RecordingClient extends WebViewClient {
        /**
         * Prefix for log entries that tells primary, delegate and chained clients apart.
         */
        private final String name;
        /**
         * Returned from every boolean callback, so a test sets whether this client claims the
         * event.
         */
        private final boolean claims;

        RecordingClient(String name, boolean claims) {
            this.name = name;
            this.claims = claims;
        }

        /**
         * Logs "name event" and returns claims, which lets each override fit on a single line.
         */
        private boolean hear(String event) {
            log.add(name + " " + event);
            return claims;
        }

        /**
         * Both URL overloads return claims, which the shouldOverrideUrlLoading tests rely on.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView v, String u) { return hear("url"); }
        @Override public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest r) { return hear("request"); }
        @Override public void doUpdateVisitedHistory(WebView v, String u, boolean r) { hear("history"); }
        @Override public void onReceivedError(WebView v, WebResourceRequest r, WebResourceError e) { hear("error"); }
        @Override public void onFormResubmission(WebView v, Message d, Message r) { hear("resubmission"); }
        @Override public void onLoadResource(WebView v, String u) { hear("resource"); }
        @Override public void onPageCommitVisible(WebView v, String u) { hear("visible"); }
        @Override public void onPageFinished(WebView v, String u) { hear("finished"); }
        @Override public void onPageStarted(WebView v, String u, Bitmap f) { hear("started"); }
        @Override public void onReceivedClientCertRequest(WebView v, ClientCertRequest r) { hear("cert"); }
        @Override public void onReceivedError(WebView v, int c, String d, String u) { hear("errorCode"); }
        @Override public void onReceivedHttpAuthRequest(WebView v, HttpAuthHandler h, String o, String r) { hear("auth"); }
        @Override public void onReceivedHttpError(WebView v, WebResourceRequest r, WebResourceResponse e) { hear("http"); }
        @Override public void onReceivedLoginRequest(WebView v, String r, String c, String a) { hear("login"); }
        @Override public void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) { hear("ssl"); }
        @Override public boolean onRenderProcessGone(WebView v, RenderProcessGoneDetail d) { return hear("gone"); }
        @Override public void onScaleChanged(WebView v, float o, float n) { hear("scale"); }
        @Override public void onTooManyRedirects(WebView v, Message c, Message n) { hear("redirects"); }
        @Override public void onUnhandledKeyEvent(WebView v, KeyEvent e) { hear("key"); }
        /**
         * Returns null whatever claims holds, so the combined interception results in the tests
         * are null.
         */
        @Override public WebResourceResponse shouldInterceptRequest(WebView v, String u) { hear("intercept"); return null; }
        @Override public WebResourceResponse shouldInterceptRequest(WebView v, WebResourceRequest r) { hear("interceptRequest"); return null; }
        @Override public boolean shouldOverrideKeyEvent(WebView v, KeyEvent e) { return hear("overrideKey"); }
    }

    /**
     * Argument order is delegate first, primary second; the empty braces build an anonymous
     * subclass.
     */
    private static DelegatingWebViewClient chain(WebViewClient delegate, WebViewClient primary) {
        return new DelegatingWebViewClient(delegate, primary) {};
    }

    @Test
    public void primaryHearsEachCallbackBeforeDelegate() {
        // The delegate claims and the primary does not, so the true results of onRenderProcessGone
        // and shouldOverrideKeyEvent come from the delegate.
        DelegatingWebViewClient client = chain(new RecordingClient("delegate", true), new RecordingClient("primary", false));
        // A fixed GET request for the request-form overloads.
        WebResourceRequest request = new WebRequest(URL);

        client.doUpdateVisitedHistory(null, URL, false);
        client.onReceivedError(null, request, null);
        client.onFormResubmission(null, null, null);
        client.onLoadResource(null, URL);
        client.onPageCommitVisible(null, URL);
        client.onPageFinished(null, URL);
        client.onPageStarted(null, URL, null);
        client.onReceivedClientCertRequest(null, null);
        client.onReceivedError(null, -2, "lookup", URL);
        client.onReceivedHttpAuthRequest(null, null, "host", "realm");
        client.onReceivedHttpError(null, request, null);
        client.onReceivedLoginRequest(null, "realm", null, "args");
        client.onReceivedSslError(null, null, null);
        assertTrue(client.onRenderProcessGone(null, null));
        client.onScaleChanged(null, 1f, 2f);
        client.onTooManyRedirects(null, null, null);
        client.onUnhandledKeyEvent(null, null);
        assertNull(client.shouldInterceptRequest(null, URL));
        assertNull(client.shouldInterceptRequest(null, request));
        assertTrue(client.shouldOverrideKeyEvent(null, null));

        List<String> expected = new ArrayList<>();
        // Expected log: each event as a primary entry immediately followed by a delegate entry, in
        // call order.
        for (String event : Arrays.asList("history", "error", "resubmission", "resource", "visible", "finished",
                "started", "cert", "errorCode", "auth", "http", "login", "ssl", "gone", "scale", "redirects", "key",
                "intercept", "interceptRequest", "overrideKey")) {
            expected.add("primary " + event);
            expected.add("delegate " + event);
        }
        assertEquals(expected, log);
    }

    @Test
    public void withoutDelegateSuperAnswers() {
        // With no delegate, the primary still hears each call, but WebViewClient's own
        // implementations supply the results.
        DelegatingWebViewClient client = chain(null, new RecordingClient("primary", true));
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };

        // WebViewClient's default onReceivedSslError cancels the handler, which is how this test
        // sees that super ran.
        client.onReceivedSslError(null, handler, null);
        // False even though the primary claims true: the result is the default false, not the
        // primary's answer.
        assertFalse(client.shouldOverrideKeyEvent(null, null));

        assertTrue(cancelled[0]);
        assertEquals(Arrays.asList("primary ssl", "primary overrideKey"), log);
    }

    @Test
    public void primaryClaimWinsAndChainedClientIsTold() {
        // A DelegatingWebViewClient used as the delegate of another, to see how far a callback
        // travels down the chain.
        DelegatingWebViewClient chained = chain(new RecordingClient("last", false), new RecordingClient("chained", false));
        DelegatingWebViewClient client = chain(chained, new RecordingClient("primary", true));

        // The primary claims, so the result is true.
        assertTrue(client.shouldOverrideUrlLoading(null, URL));
        assertTrue(client.shouldOverrideUrlLoading(null, new WebRequest(URL)));

        // The nested client's primary hears each call, but its own delegate, last, never appears.
        assertEquals(Arrays.asList("primary url", "chained url", "primary request", "chained request"), log);
    }

    @Test
    public void customDelegateDecidesWhenPrimaryDoesNotClaim() {
        DelegatingWebViewClient client = chain(new RecordingClient("delegate", true), new RecordingClient("primary", false));

        // The primary declines, so the delegate's true decides the result.
        assertTrue(client.shouldOverrideUrlLoading(null, URL));
        assertTrue(client.shouldOverrideUrlLoading(null, new WebRequest(URL)));

        assertEquals(Arrays.asList("primary url", "delegate url", "primary request", "delegate request"), log);
    }

    @Test
    public void plainDelegateLeavesItToSuper() {
        // A plain WebViewClient delegate answers with its default false.
        DelegatingWebViewClient client = chain(new WebViewClient(), new RecordingClient("primary", false));

        assertFalse(client.shouldOverrideUrlLoading(null, URL));
        assertFalse(client.shouldOverrideUrlLoading(null, new WebRequest(URL)));

        // The plain delegate records nothing, so only the primary's entries appear.
        assertEquals(Arrays.asList("primary url", "primary request"), log);
    }
}
