// Stand-in for FirebaseInstanceId (push messaging host). The served firebase-iid gets its token
// from Google Play services and the FCM servers, which this machine has not; here the instance
// id and its push token are made once per process from random UUIDs, and
// deleteInstanceId drops them so the next call makes new ones.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private String id;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        final String currentId = getId();
        if (token == null) {
            token = currentId + ":" + UUID.randomUUID();
        }
        final String currentToken = token;
        return Task.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return currentId;
            }

            @Override
            public String getToken() {
                return currentToken;
            }
        });
    }

    /**
     * Only clears the fields here; Firebase's deleteInstanceId blocks, throws IOException and must
     * not be called on the main thread.
     */
    public synchronized void deleteInstanceId() {
        id = null;
        token = null;
    }
}
