/*
 * Abstract binding base for a feature row. It keeps non-null references to the row's name text and
 * radio button, which a concrete subclass supplies through the protected constructor.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureItemBinding extends ViewDataBinding {

    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView featureName;
    @NonNull
    public final android.widget.RadioButton featureRadioButton;

    protected FeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView featureName
        , android.widget.RadioButton featureRadioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureName = featureName;
        this.featureRadioButton = featureRadioButton;
    }

}
