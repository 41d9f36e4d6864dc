/*
 * Declares the public view fields that success-screen bindings expose, each filled once by the
 * subclass constructor. The constructor receives every view of the layout but stores only the
 * continue button, the root container and one text label; the other arguments are accepted and not
 * kept.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

abstract public class SuccessScreenBinding2 extends ViewDataBinding {

    final public MontserratRegularButton continueButton;
    /**
     * Holds the view passed as successText, not the one passed as mainLabel.
     */
    final public MontserratLightTextView mainLabel;

    // Layout.
    final public RelativeLayout container;

    protected SuccessScreenBinding2(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    LinearLayout buttonContainer,
                                    MontserratRegularButton continueButton,
                                    MontserratRegularTextView mainLabel,
                                    ScrollView scrollView,
                                    RelativeLayout container,
                                    ImageView successIcon,
                                    LinearLayout successScreenContainer,
                                    MontserratLightTextView successText) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its listener slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.container = container;
        this.mainLabel = successText;
    }
}
