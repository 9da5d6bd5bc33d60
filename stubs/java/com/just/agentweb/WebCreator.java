// Stand-in for the unserved AgentWeb library (com.just.agentweb): gives the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
