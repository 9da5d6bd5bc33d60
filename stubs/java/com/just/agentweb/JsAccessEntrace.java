// Stand-in for the unserved AgentWeb library (com.just.agentweb): calls JavaScript functions of the page.
package com.just.agentweb;

public interface JsAccessEntrace {
    /** Runs method('param1','param2',...) in the page. */
    void quickCallJs(String method, String... params);
}
