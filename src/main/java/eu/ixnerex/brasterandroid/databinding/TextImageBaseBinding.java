/*
 * Abstract binding base for a text-with-image item. It keeps the text view as a public field and
 * holds the bound string in value, which subclasses set through setValue. The image view is passed
 * in but not kept.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class TextImageBaseBinding extends ViewDataBinding {

@NonNull
public final MontserratRegularTextView textView;

    protected String value;

protected TextImageBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MontserratRegularTextView textView, @NonNull AppCompatImageView image
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setValue( @Nullable String value);
}
