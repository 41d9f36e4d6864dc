// Stand-in for Anko's AnkoAsyncContext (org.jetbrains.anko), which the registry does not serve:
// the receiver of a doAsync task, holding its owner weakly.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

public final class AnkoAsyncContext<T> {
    private final WeakReference<T> weakRef;

    public AnkoAsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }

    public WeakReference<T> getWeakRef() {
        return weakRef;
    }
}
