/* Stand-in for Firebase's InstanceIdResult (Firebase is not served by Maven Central). */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
