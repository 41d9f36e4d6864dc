/*
 * Supplies the ViewDataBinding base for LauncherImageBinding; it takes the image argument without
 * storing it and passes only the component, root and field count to the superclass.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LauncherImageBindingBase extends ViewDataBinding{
    protected LauncherImageBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final androidx.appcompat.widget.AppCompatImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
