/*
 * A minimal WebResourceRequest for tests: a main-frame GET with no redirect, gesture or headers,
 * whose URL is parsed afresh on each getUrl call.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

/** A GET request for a URL, as a WebView hands one to its client. */
final class WebRequest implements WebResourceRequest {
    private final String url;

    WebRequest(String url) {
        this.url = url;
    }

    /**
     * Uri.parse does no validation, so any string is accepted.
     */
    @Override public Uri getUrl() { return Uri.parse(url); }
    @Override public boolean isForMainFrame() { return true; }
    @Override public boolean isRedirect() { return false; }
    @Override public boolean hasGesture() { return false; }
    @Override public String getMethod() { return "GET"; }
    @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
}
