// Stand-in for the unserved AgentWeb library (com.just.agentweb): gives the WebView and the frame holding it.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
