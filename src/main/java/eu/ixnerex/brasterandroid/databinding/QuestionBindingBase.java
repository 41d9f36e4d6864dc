/*
 * Base for QuestionBinding. The constructor takes the buttons container, shadow view, paragraph
 * view and question text, stores none of them, and passes only the component, root and field count
 * to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionBindingBase extends ViewDataBinding{
    protected QuestionBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final android.widget.LinearLayout buttonsContainer
                                    , final android.view.View fakeCurvedShadowView
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView questionParagraphView
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView questionText
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
