/*
 * Abstract binding base for survey content, exposing non-null header and content text views. The
 * protected constructor also receives a button and a constraint layout, but it stores only the two
 * text views.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SurveyContentBinding extends ViewDataBinding {

    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView headerText;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView contentText;

    protected SurveyContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton button
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView headerText
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView contentText
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.contentText = contentText;
    }

}
