/*
 * Replacement for the data binding runtime's ViewStubProxy (androidx.databinding): stands for a
 * ViewStub in a binding and binds the layout the stub inflates.
 */
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding containingBinding;
    private ViewDataBinding binding;

    public ViewStubProxy(ViewStub viewStub) {
        // Only the binding is kept from the inflation; the library's proxy also keeps the inflated
        // root and passes the event on to a listener set through it.
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                binding = DataBindingUtil.bind(containingBinding == null ? null : containingBinding.getBindingComponent(),
                        inflated, stub.getLayoutResource());
                if (binding != null && containingBinding != null) {
                    containingBinding.setContainedBinding(binding);
                    containingBinding.requestRebind();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
