// Stand-in for Firebase's InstanceIdResult (push messaging host): the app instance's push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
