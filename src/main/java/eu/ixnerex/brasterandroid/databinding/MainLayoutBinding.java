/*
 * Abstract binding base for the main screen layout. It exposes a content container frame and four
 * child bindings: the navigation toolbar, the examination confirmation progress, the sending
 * progress and the success screen. The protected constructor stores each reference a concrete
 * subclass passes in.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbarLayout;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding progressView;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.SendingProgressBindingBase screenExaminationSending;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding successContainer;

    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbarLayout
        , android.widget.FrameLayout contentContainer
        , eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding progressView
        , eu.ixnerex.brasterandroid.databinding.SendingProgressBindingBase screenExaminationSending
        , eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding successContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationToolbarLayout = navigationToolbarLayout;
        // Each child binding is registered as contained right after its field is set, so its
        // rebind requests are forwarded to this parent. The plain frame needs no such call.
        setContainedBinding(this.navigationToolbarLayout);
        this.contentContainer = contentContainer;
        this.progressView = progressView;
        setContainedBinding(this.progressView);
        this.screenExaminationSending = screenExaminationSending;
        setContainedBinding(this.screenExaminationSending);
        this.successContainer = successContainer;
        setContainedBinding(this.successContainer);
    }

}
