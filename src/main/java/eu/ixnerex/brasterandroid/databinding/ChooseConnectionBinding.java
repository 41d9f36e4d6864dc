/*
 * Abstract binding base for the connection choice screen. It holds non-null references to the
 * prompt texts, the text container and the child bindings for the USB and Wi-Fi circle buttons. A
 * concrete subclass finds these views and passes them in through the protected constructor, which
 * stores them and registers both child bindings as contained in this one.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseConnectionBinding extends ViewDataBinding {

    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView turnOnText;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.ImageBindingBase usbCircleButton;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.LauncherImageBindingBase wifiCircleButton;
    @NonNull
    public final android.widget.LinearLayout textContainer;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView usbHostNotSupportedText;

    /**
     * chooseConnectionText and the root are accepted here but not kept as fields.
     */
    protected ChooseConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView turnOnText
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView chooseConnectionText
        , eu.ixnerex.brasterandroid.databinding.ImageBindingBase usbCircleButton
        , eu.ixnerex.brasterandroid.databinding.LauncherImageBindingBase wifiCircleButton
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.LinearLayout textContainer
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView usbHostNotSupportedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.turnOnText = turnOnText;
        this.usbCircleButton = usbCircleButton;
        // Registering a child as contained makes rebind requests from that child go to this
        // parent. The call must come after the field is assigned, because it reads the field.
        setContainedBinding(this.usbCircleButton);
        this.wifiCircleButton = wifiCircleButton;
        setContainedBinding(this.wifiCircleButton);
        this.textContainer = textContainer;
        this.usbHostNotSupportedText = usbHostNotSupportedText;
    }
}
