/*
 * Gives the language question binding its ViewDataBinding base. The constructor receives the
 * buttons container, shadow view, language picker and question text, keeps none of them as fields,
 * and forwards only the component, root and local field count.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageQuestionBindingBase extends ViewDataBinding{
    protected LanguageQuestionBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final android.widget.LinearLayout buttonsContainer
                                    , final android.view.View fakeCurvedShadowView
                                    , final eu.ixnerex.brasterandroid.ui.LanguagePicker languagePicker
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView questionText
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
