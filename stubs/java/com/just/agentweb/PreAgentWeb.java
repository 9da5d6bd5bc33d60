// Stand-in for the unserved AgentWeb library (com.just.agentweb): a built AgentWeb before its first page.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** The WebView is set up when the AgentWeb is created; kept for the builder's usual shape. */
    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url (nothing when null or empty) and gives the AgentWeb. */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) agentWeb.load(url);
        return agentWeb;
    }
}
