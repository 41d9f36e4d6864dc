/*
 * Serves as the ViewDataBinding base for ProfileImageBinding; it accepts the image view but stores
 * no field for it, and forwards only the component, root and field count.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding{
    protected ImageBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final androidx.appcompat.widget.AppCompatImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
