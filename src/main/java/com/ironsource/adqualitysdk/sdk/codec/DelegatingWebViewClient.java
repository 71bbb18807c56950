/*
 * Forwards each WebView callback to two wrapped clients: primaryClient sees it first inside a
 * try/catch that passes any failure to ErrorReporter, and then delegate handles it, or the base
 * WebViewClient does when there is no delegate. In most callbacks primaryClient's return value is
 * ignored and only the delegate's or the base class's result reaches the WebView. The two
 * URL-override paths are the exception: a true answer from primaryClient settles the result and is
 * passed down a chain of nested DelegatingWebViewClient delegates. Static counters, lookup tables
 * and lock objects are shared by every instance. call() exposes either wrapped client by name.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.List;

public abstract class DelegatingWebViewClient extends WebViewClient implements JsBridge.Handler, JsCallable {

    /**
     * Client whose result is returned to the WebView. It may be null, in which case the base
     * WebViewClient behaviour is used. It may also be another DelegatingWebViewClient, which forms
     * a chain that the URL-override methods walk with forceHandled set.
     */
    private WebViewClient delegate;
    /**
     * Observer client that receives every callback before delegate. Every call to it sits inside a
     * try/catch, so an exception it throws, including a NullPointerException when it is null, is
     * reported and does not reach the WebView.
     */
    private WebViewClient primaryClient;

    /**
     * Stores both references without checks. Either one may be null, and each callback then
     * handles that case as its own code shows.
     */
    public DelegatingWebViewClient(WebViewClient delegate, WebViewClient primaryClient) {
        this.delegate = delegate;
        this.primaryClient = primaryClient;
    }

    // Counters stepped by most methods; branches on their parity end in deliberate traps.
    private static int lastSlot = 0;
    /**
     * lastSlot and nextSlot are static, so all instances and threads update the same pair without
     * synchronization. Every update takes a non-negative sum modulo 128, which keeps both in the
     * range 0 to 127.
     */
    private static int nextSlot = 1;
    /**
     * Source array whose slices decodeString copies out. Reads are bounded by params[0] and
     * params[1], so a slice must lie inside this array.
     */
    private static char[] encodedChars = {};
    /**
     * Checked by decodeChars only when useByteMode is false. It selects the charSource path over
     * the int[] codes path.
     */
    private static boolean useCharArrayMode = true;
    /**
     * Checked first by decodeChars. With its initial value true, the byteSource path is taken and
     * the other two inputs are ignored.
     */
    private static boolean useByteMode = true;
    /**
     * Subtracted from every keyTable entry that decodeChars reads, before the value is narrowed to
     * a char.
     */
    private static int keyOffset = 141;
    /**
     * Lookup table indexed by decodeChars. Every computed index must fall inside it, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static char[] keyTable = {};

    /**
     * Legacy string-URL callback. It passes forceHandled = false, so only primaryClient's own
     * answer can claim the load before the delegate is consulted.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int slot = lastSlot + 73;
        nextSlot = slot % 128;
        boolean handled = overrideUrlLoading(view, url, false);
        int next = nextSlot + 31;
        lastSlot = next % 128;
        if (next % 2 != 0) {
            int trap = 95 / 0;
        }
        return handled;
    }

    /**
     * Passes the URL to the primary client first. If it or the caller handled the event, the
     * delegate chain is told and loading is overridden; otherwise a custom delegate decides.
     */
    private boolean overrideUrlLoading(WebView view, String url, boolean forceHandled) {
        int slot = nextSlot + 35;
        lastSlot = slot % 128;
        try {
            if (slot % 2 != 0) {
                primaryClient.shouldOverrideUrlLoading(view, url);
                throw null;
            }
            // The nested call's return value is discarded. Once this level decides to override,
            // the decision is final.
            if (primaryClient.shouldOverrideUrlLoading(view, url) || forceHandled) {
                WebViewClient client = delegate;
                if (client instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) client).overrideUrlLoading(view, url, true);
                }
                return true;
            }
            nextSlot = (lastSlot + 119) % 128;
        } catch (Throwable throwable) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern(), throwable, false);
        }
        // A delegate whose runtime class is exactly WebViewClient is skipped. Its answer would
        // come from the same WebViewClient method that super reaches, so the super call at the end
        // gives the same result.
        if (hasCustomDelegate()) {
            lastSlot = (nextSlot + 19) % 128;
            boolean handled;
            try {
                handled = delegate.shouldOverrideUrlLoading(view, url);
            } catch (Throwable throwable) {
                ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                        decodeChars(null, null, AndroidCharacter.getMirror('0') + 79, "").intern(), throwable, false);
                return super.shouldOverrideUrlLoading(view, url);
            }
            int next = lastSlot + 29;
            nextSlot = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return handled;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * True only when delegate is non-null and its runtime class is not exactly WebViewClient. The
     * check uses exact class equality, not instanceof, so any subclass, including an anonymous
     * one, counts as custom.
     */
    private boolean hasCustomDelegate() {
        WebViewClient client = delegate;
        if (client != null) {
            int slot = lastSlot + 3;
            nextSlot = slot % 128;
            Class<?> clientClass = client.getClass();
            if (slot % 2 == 0) {
                clientClass.equals(WebViewClient.class);
                throw null;
            }
            if (!clientClass.equals(WebViewClient.class)) {
                nextSlot = (lastSlot + 65) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Request-based callback for API 24 and later. Like the string variant, it starts the chain
     * with forceHandled = false.
     */
    @Override
    @RequiresApi(api = 24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        lastSlot = (nextSlot + 67) % 128;
        boolean handled = overrideRequestLoading(view, request, false);
        nextSlot = (lastSlot + 115) % 128;
        return handled;
    }

    /**
     * Shows the pattern used by most void callbacks: primaryClient is notified under a guard, then
     * delegate replaces the base call rather than running alongside it. The delegate call is not
     * guarded, so an exception there propagates to the WebView.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", false, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            lastSlot = (nextSlot + 99) % 128;
            delegate.doUpdateVisitedHistory(view, url, isReload);
            return;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
        int slot = nextSlot + 47;
        lastSlot = slot % 128;
        if (slot % 2 != 0) {
            throw null;
        }
    }

    /**
     * Resource-error callback for API 23 and later. primaryClient is notified first under the
     * guard, then delegate replaces the base WebViewClient call. An exception from delegate is not
     * caught here and reaches the WebView.
     */
    @Override
    @RequiresApi(api = 23)
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        nextSlot = (lastSlot + 91) % 128;
        try {
            primaryClient.onReceivedError(view, request, error);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onReceivedError(view, request, error);
            nextSlot = (lastSlot + 29) % 128;
            return;
        }
        super.onReceivedError(view, request, error);
    }

    /**
     * Unlike the other callbacks, the delegate and base calls here sit inside a catch for Error
     * only. An Error from them is reported, while a RuntimeException still propagates.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend,
                                   Message resend) {
        nextSlot = (lastSlot + 125) % 128;
        try {
            primaryClient.onFormResubmission(view, dontResend, resend);
            lastSlot = (nextSlot + 87) % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern(), t, false);
        }
        try {
            WebViewClient delegate = this.delegate;
            if (delegate == null) {
                // Without a delegate, the base implementation answers the resubmission with its
                // default of not resending. Both Message objects go to primaryClient and delegate
                // alike, so either of them may send one.
                super.onFormResubmission(view, dontResend, resend);
                int slot = nextSlot + 33;
                lastSlot = slot % 128;
                if (slot % 2 != 0) {
                    throw null;
                }
                return;
            }
            nextSlot = (lastSlot + 49) % 128;
            delegate.onFormResubmission(view, dontResend, resend);
            int slot = lastSlot + 113;
            nextSlot = slot % 128;
            if (slot % 2 == 0) {
                throw null;
            }
        } catch (Error e) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, TextUtils.indexOf("", "", 0) + 127, "").intern(), e, false);
        }
    }

    /**
     * Called for each loaded resource. primaryClient is notified first under the guard, then
     * delegate replaces the base WebViewClient call. An exception from delegate is not caught here
     * and reaches the WebView.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        lastSlot = (nextSlot + 53) % 128;
        try {
            primaryClient.onLoadResource(view, url);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 103) % 128;
            delegate.onLoadResource(view, url);
            return;
        }
        super.onLoadResource(view, url);
    }

    /**
     * Page-commit callback for API 23 and later. primaryClient is notified first under the guard,
     * then delegate replaces the base WebViewClient call. An exception from delegate is not caught
     * here and reaches the WebView.
     */
    @Override
    @RequiresApi(api = 23)
    public void onPageCommitVisible(WebView view, String url) {
        nextSlot = (lastSlot + 47) % 128;
        try {
            primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", false, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            int slot = lastSlot + 103;
            nextSlot = slot % 128;
            if (slot % 2 == 0) {
                delegate.onPageCommitVisible(view, url);
                int trap = 87 / 0;
                return;
            }
            delegate.onPageCommitVisible(view, url);
            return;
        }
        super.onPageCommitVisible(view, url);
    }

    /**
     * Page-finished callback. primaryClient is notified first under the guard, then delegate
     * replaces the base WebViewClient call. An exception from delegate is not caught here and
     * reaches the WebView.
     */
    @Override
    @SuppressWarnings("deprecation") // Intentionally calling deprecated methods on WebViewClient.
    public void onPageFinished(WebView view, String url) {
        try {
            primaryClient.onPageFinished(view, url);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, KeyEvent.keyCodeFromString("") + 127, "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 23) % 128;
            delegate.onPageFinished(view, url);
            int slot = lastSlot + 91;
            nextSlot = slot % 128;
            if (slot % 2 == 0) {
                int trap = 13 / 0;
            }
            return;
        }
        super.onPageFinished(view, url);
    }

    /**
     * The favicon Bitmap is passed unchanged to both primaryClient and delegate. The same Bitmap
     * reference is shared between them.
     */
    @Override
    @SuppressWarnings("deprecation") // Intentionally calling deprecated methods on WebViewClient.
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", false, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            int slot = nextSlot + 23;
            lastSlot = slot % 128;
            if (slot % 2 != 0) {
                delegate.onPageStarted(view, url, favicon);
                throw null;
            }
            delegate.onPageStarted(view, url, favicon);
            int next = lastSlot + 51;
            nextSlot = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * The same ClientCertRequest reaches both primaryClient and delegate, so either may proceed,
     * ignore or cancel it, and neither is told what the other did. Only when delegate is null does
     * the base class handle it.
     */
    @Override
    @RequiresApi(api = 21)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        lastSlot = (nextSlot + 117) % 128;
        try {
            primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 21) % 128;
            delegate.onReceivedClientCertRequest(view, request);
            return;
        }
        super.onReceivedClientCertRequest(view, request);
    }

    /**
     * Deprecated error callback that takes an error code and description. primaryClient is
     * notified first under the guard, then delegate replaces the base WebViewClient call. An
     * exception from delegate is not caught here and reaches the WebView.
     */
    @Override
    @SuppressWarnings("deprecation") // Intentionally calling deprecated methods on WebViewClient.
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        int slot = nextSlot + 33;
        lastSlot = slot % 128;
        try {
            if (slot % 2 != 0) {
                primaryClient.onReceivedError(view, errorCode, description, failingUrl);
                throw null;
            }
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            int next = lastSlot + 45;
            nextSlot = next % 128;
            if (next % 2 == 0) {
                delegate.onReceivedError(view, errorCode, description, failingUrl);
                throw null;
            }
            delegate.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The HttpAuthHandler is shared by primaryClient and delegate, so either one may answer the
     * challenge. The base class, which cancels by default, runs only when there is no delegate.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host, String realm) {
        lastSlot = (nextSlot + 25) % 128;
        try {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 83) % 128;
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * HTTP-error callback for API 23 and later. primaryClient is notified first under the guard,
     * then delegate replaces the base WebViewClient call. An exception from delegate is not caught
     * here and reaches the WebView.
     */
    @Override
    @RequiresApi(api = 23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        int slot = nextSlot + 97;
        lastSlot = slot % 128;
        try {
            if (slot % 2 != 0) {
                primaryClient.onReceivedHttpError(view, request, errorResponse);
                throw null;
            }
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", true, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            int next = lastSlot + 103;
            nextSlot = next % 128;
            if (next % 2 == 0) {
                delegate.onReceivedHttpError(view, request, errorResponse);
                int trap = 98 / 0;
                return;
            }
            delegate.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * Login-request callback. primaryClient is notified first under the guard, then delegate
     * replaces the base WebViewClient call. An exception from delegate is not caught here and
     * reaches the WebView.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm,
                                       String account, String args) {
        int slot = nextSlot + 85;
        lastSlot = slot % 128;
        try {
            if (slot % 2 != 0) {
                primaryClient.onReceivedLoginRequest(view, realm, account, args);
                throw null;
            }
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
            nextSlot = (lastSlot + 13) % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onReceivedLoginRequest(view, realm, account, args);
            lastSlot = (nextSlot + 27) % 128;
            return;
        }
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * SslErrorHandler goes to both primaryClient and delegate, so either can proceed or cancel.
     * The base class, which cancels by default, is reached only when delegate is null.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        nextSlot = (lastSlot + 9) % 128;
        try {
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", true, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            lastSlot = (nextSlot + 115) % 128;
            delegate.onReceivedSslError(view, handler, error);
            return;
        }
        super.onReceivedSslError(view, handler, error);
        int slot = nextSlot + 27;
        lastSlot = slot % 128;
        if (slot % 2 != 0) {
            throw null;
        }
    }

    /**
     * primaryClient's boolean is ignored and delegate's is returned. With no delegate this returns
     * true, which tells the platform the crash was handled, instead of the base class's false,
     * which lets the platform kill the app.
     */
    @Override
    @RequiresApi(api = 26)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        nextSlot = (lastSlot + 55) % 128;
        try {
            primaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", true, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            lastSlot = (nextSlot + 103) % 128;
            return delegate.onRenderProcessGone(view, detail);
        }
        return true;
    }

    /**
     * Scale-change callback. primaryClient is notified first under the guard, then delegate
     * replaces the base WebViewClient call. An exception from delegate is not caught here and
     * reaches the WebView.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        lastSlot = (nextSlot + 111) % 128;
        try {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable t) {
            String name = decodeString("", false, new int[]{}).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(name,
                    decodeChars(null, null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            lastSlot = (nextSlot + 7) % 128;
            delegate.onScaleChanged(view, oldScale, newScale);
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Deprecated redirect-limit callback. Both Message objects are handed to primaryClient and
     * then to delegate, so either one may send cancel or continue.
     */
    @Override
    @SuppressWarnings("deprecation") // Intentionally calling deprecated methods on WebViewClient.
    public void onTooManyRedirects(WebView view, Message cancelMsg,
                                   Message continueMsg) {
        int slot = lastSlot + 121;
        nextSlot = slot % 128;
        try {
            if (slot % 2 == 0) {
                primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
                int trap = 98 / 0;
            } else {
                primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            }
        } catch (Throwable t) {
            String name = decodeString("", false, new int[]{}).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(name,
                    decodeChars(null, null, 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 59) % 128;
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * Key events the WebView did not consume. primaryClient is notified first under the guard,
     * then delegate replaces the base WebViewClient call. An exception from delegate is not caught
     * here and reaches the WebView.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        nextSlot = (lastSlot + 11) % 128;
        try {
            primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 45) % 128;
            delegate.onUnhandledKeyEvent(view, event);
            return;
        }
        super.onUnhandledKeyEvent(view, event);
    }

    /**
     * The response from primaryClient is discarded. Only delegate's response, or the base response
     * when there is no delegate, is served, so primaryClient can observe requests but not replace
     * them.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int slot = lastSlot + 71;
        nextSlot = slot % 128;
        try {
            if (slot % 2 == 0) {
                primaryClient.shouldInterceptRequest(view, url);
                throw null;
            }
            primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", true, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            lastSlot = (nextSlot + 67) % 128;
            WebResourceResponse response = delegate.shouldInterceptRequest(view, url);
            int next = lastSlot + 67;
            nextSlot = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return response;
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        nextSlot = (lastSlot + 21) % 128;
        return response;
    }

    /**
     * Request-based interception for API 21 and later. As with the string form, only the
     * delegate's or the base response is returned, and an exception from delegate is not caught.
     */
    @Override
    @RequiresApi(api = 21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int slot = nextSlot + 7;
        lastSlot = slot % 128;
        try {
            if (slot % 2 != 0) {
                primaryClient.shouldInterceptRequest(view, request);
                throw null;
            }
            primaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", true, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 15) % 128;
            return delegate.shouldInterceptRequest(view, request);
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        nextSlot = (lastSlot + 113) % 128;
        return response;
    }

    /**
     * Unlike the URL-override paths, primaryClient's answer here has no effect. Only delegate's or
     * the base class's decision is returned.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        nextSlot = (lastSlot + 75) % 128;
        try {
            primaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeString("", true, new int[]{}).intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            int slot = lastSlot + 83;
            nextSlot = slot % 128;
            boolean handled;
            if (slot % 2 == 0) {
                handled = delegate.shouldOverrideKeyEvent(view, event);
                int trap = 84 / 0;
            } else {
                handled = delegate.shouldOverrideKeyEvent(view, event);
            }
            return handled;
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Request-based variant of {@link #overrideUrlLoading}: the primary client goes first,
     * then the delegate decides if the event is still open.
     */
    private boolean overrideRequestLoading(WebView view, WebResourceRequest request, boolean forceHandled) {
        int slot = lastSlot + 93;
        nextSlot = slot % 128;
        try {
            if (slot % 2 == 0) {
                primaryClient.shouldOverrideUrlLoading(view, request);
                throw null;
            }
            // With forceHandled true, as passed from a parent in the chain, this level returns
            // true even when its own primaryClient answers false. primaryClient is still notified
            // first.
            if (primaryClient.shouldOverrideUrlLoading(view, request) || forceHandled) {
                WebViewClient client = delegate;
                if (client instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) client).overrideRequestLoading(view, request, true);
                }
                return true;
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                    decodeChars(null, null, KeyEvent.keyCodeFromString("") + 127, "").intern(), t, false);
        }
        WebViewClient delegate = this.delegate;
        if (delegate != null) {
            nextSlot = (lastSlot + 85) % 128;
            try {
                return delegate.shouldOverrideUrlLoading(view, request);
            } catch (Throwable t) {
                ErrorReporter.report(decodeString("", false, new int[]{}).intern(),
                        decodeChars(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern(), t, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Accessor used by call(). It returns the delegate reference itself, which may be null.
     */
    private WebViewClient getDelegate() {
        nextSlot = (lastSlot + 101) % 128;
        return delegate;
    }

    /**
     * Accessor used by call() for the other name. It returns primaryClient typed as Object.
     */
    private Object getPrimaryClient() {
        int next = nextSlot + 11;
        lastSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return primaryClient;
    }

    /**
     * Decodes a slice of {@link #encodedChars} described by {@code params}
     * (offset, length, shift, rotation), using {@code flags} as per-character bits.
     */
    private static String decodeString(String flags, boolean reverse, int[] params) {
        byte[] bytes = null;
        if (flags != null) {
            try {
                bytes = flags.getBytes("");
            } catch (Throwable throwable) {
                // rethrow lets a checked exception from getBytes escape without a throws clause.
                // The throwable propagates unchanged.
                throw rethrow(throwable);
            }
        }
        // SliceDecodeState.index is shared static scratch, so the lock keeps concurrent callers
        // from overwriting each other's loop position.
        synchronized (SliceDecodeState.lock) {
            int offset = params[0], length = params[1], shift = params[2], rotation = params[3];
            char[] decodedChars = new char[length];

            // copy the slice out of encodedChars
            System.arraycopy(encodedChars, offset, decodedChars, 0, length);

            if (bytes != null) {
                char[] unpacked = new char[length];
                SliceDecodeState.index = 0;
                char state = '\0';
                while (SliceDecodeState.index < length) {
                    int index = SliceDecodeState.index;
                    // Each output depends on the previous output: out = 2*in + bit - prev.
                    // Example: inputs 3 and 4 with bits 1 and 0 give 6+1-0 = 7, then 8-7 = 1.
                    if (bytes[index] == 1) {
                        unpacked[index] = (char) ((decodedChars[index] << 1) + 1 - state);
                    } else {
                        unpacked[index] = (char) ((decodedChars[index] << 1) - state);
                    }
                    state = unpacked[index];
                    SliceDecodeState.index = index + 1;
                }
                decodedChars = unpacked;
            }

            // rotate the array left by rotation entries
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decodedChars, 0, copy, 0, length);
                System.arraycopy(copy, 0, decodedChars, length - rotation, rotation);
                System.arraycopy(copy, rotation, decodedChars, 0, length - rotation);
            }

            // reverse the array if requested
            if (reverse) {
                char[] reversed = new char[length];
                SliceDecodeState.index = 0;
                while (SliceDecodeState.index < length) {
                    int index = SliceDecodeState.index;
                    reversed[index] = decodedChars[length - index - 1];
                    SliceDecodeState.index = index + 1;
                }
                decodedChars = reversed;
            }

            // subtract the shift from every character
            if (shift > 0) {
                SliceDecodeState.index = 0;
                while (SliceDecodeState.index < length) {
                    int index = SliceDecodeState.index;
                    decodedChars[index] -= shift;
                    SliceDecodeState.index = index + 1;
                }
            }

            return new String(decodedChars);
        }
    }

    /**
     * Exactly one input is used: byteSource when useByteMode is set, else charSource when
     * useCharArrayMode is set, else codes. Each mode reads its input back to front and maps every
     * element through keyTable minus keyOffset.
     */
    private static String decodeChars(String charSource, int[] codes, int shift, String byteSource) {
        byte[] bytes = null;
        if (byteSource != null) {
            try {
                bytes = byteSource.getBytes("");
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        char[] chars = null;
        if (charSource != null) {
            chars = charSource.toCharArray();
        }
        // DecodeLock.length and DecodeLock.index are shared scratch fields, so all three modes run
        // under this one lock.
        synchronized (DecodeLock.lock) {
            if (useByteMode) {
                DecodeLock.length = bytes.length;
                char[] result = new char[DecodeLock.length];
                DecodeLock.index = 0;
                while (DecodeLock.index < DecodeLock.length) {
                    // Byte mode adds the shift to the index. Example: bytes [2,5] with shift 10
                    // read keyTable[15] and then keyTable[12], each minus 141.
                    result[DecodeLock.index] = (char) (keyTable[(bytes[(DecodeLock.length - 1) - DecodeLock.index] + shift)] - keyOffset);
                    DecodeLock.index++;
                }
                return new String(result);
            }
            if (useCharArrayMode) {
                DecodeLock.length = chars.length;
                char[] result = new char[DecodeLock.length];
                DecodeLock.index = 0;
                while (DecodeLock.index < DecodeLock.length) {
                    // Char mode subtracts the shift from each character before the lookup, the
                    // opposite direction from byte mode.
                    result[DecodeLock.index] = (char) (keyTable[chars[(DecodeLock.length - 1) - DecodeLock.index] - shift] - keyOffset);
                    DecodeLock.index++;
                }
                return new String(result);
            }
            DecodeLock.length = codes.length;

            char[] result = new char[DecodeLock.length];
            DecodeLock.index = 0;
            while (DecodeLock.index < DecodeLock.length) {
                // The int[] mode runs only when both mode flags are false. It follows the same
                // reversed, shift-subtracting lookup.
                result[DecodeLock.index] = (char) (keyTable[codes[(DecodeLock.length - 1) - DecodeLock.index] - shift] - keyOffset);
                DecodeLock.index++;
            }
            return new String(result);
        }
    }

    @Override
    public final Object call(String name, List<Object> list, CallbackContext context) {
        nextSlot = (lastSlot + 69) % 128;
        int c = 0;
        switch (name.hashCode()) {
            case 368095040:
                if (name.equals(decodeString("", false, new int[]{}).intern())) {
                    nextSlot = (lastSlot + 65) % 128;
                    c = 1;
                    break;
                } else {
                    c = -1;
                    break;
                }
            case 381550901:
                if (name.equals(decodeChars(null, null, (ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern())) {
                    nextSlot = (lastSlot + 91) % 128;
                    c = 0;
                    break;
                } else {
                    c = -1;
                    break;
                }
            default:
                c = -1;
                break;
        }
        // c = 0 selects the delegate and c = 1 selects primaryClient. Any other value yields null,
        // and the list and context arguments are never read.
        switch (c) {
            case 0:
                return getDelegate();
            case 1:
                return getPrimaryClient();
            default:
                return null;
        }
    }

    /**
     * Generic sneaky throw: T is inferred as an unchecked type at the call site, and the cast is
     * erased, so the original throwable propagates as is. The RuntimeException return type lets
     * callers write throw rethrow(e) so the compiler treats that path as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
