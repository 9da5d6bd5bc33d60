// Stand-in for the unserved AgentWeb library (com.just.agentweb): follows the host's lifecycle with the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
