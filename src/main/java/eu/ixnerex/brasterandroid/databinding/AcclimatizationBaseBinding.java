/*
 * Abstract data-binding base for the acclimatization screen. AcclimatizationBinding calls its
 * constructor with the header, sub-header and guideline views, which it casts from its mapped view
 * array.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class AcclimatizationBaseBinding extends ViewDataBinding {

/**
 * The three views arrive in header, sub-header, guideline order, and only the component, root and
 * field count reach ViewDataBinding.
 */
protected AcclimatizationBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MontserratRegularTextView acclimatizationHeader, @NonNull MontserratLightTextView acclimatizationSubHeader
        , @NonNull Guideline horizontalCenterGuideline
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
