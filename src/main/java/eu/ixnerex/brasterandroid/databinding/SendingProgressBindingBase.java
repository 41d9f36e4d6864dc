/*
 * Holds the sending progress views for SendingProgressBinding. Of the five views its constructor
 * receives, only the CircleProgressView and the root ConstraintLayout are stored, as public final
 * fields. The image, info text and title are accepted without being kept, and the component, root
 * and field count go to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SendingProgressBindingBase extends ViewDataBinding{
    /**
     * Public final; set from slot 1 of SendingProgressBinding's array.
     */
    public final at.grabner.circleprogress.CircleProgressView sendingProgressView;
    /**
     * Receives slot 0, the root; SendingProgressBinding depends on it being set here when it
     * clears the root's tag.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected SendingProgressBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final androidx.appcompat.widget.AppCompatImageView sendingImage
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView sendingInfo
                                    , final at.grabner.circleprogress.CircleProgressView sendingProgressView
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView sendingTitle
                                    , final androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendingProgressView = sendingProgressView;
        this.rootLayout = rootLayout;
    }

}
