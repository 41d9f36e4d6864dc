/*
 * Abstract binding base for a layout with one bound view: a non-null title text view that a
 * concrete subclass passes into the protected constructor.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView titleText;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
