/* Stand-in for the Facebook SDK (a sign-in service; no Facebook here): only what the app calls. */
package com.facebook;

/** A request to the Graph API; with no Facebook here it only carries its path. */
public class GraphRequest {

    private final String graphPath;

    public GraphRequest(String graphPath) {
        this.graphPath = graphPath;
    }

    public String getGraphPath() {
        return graphPath;
    }
}
