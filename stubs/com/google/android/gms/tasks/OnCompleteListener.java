// Stand-in for Google Play services' OnCompleteListener (push messaging host, not served).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
