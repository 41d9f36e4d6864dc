/*
 * Abstract binding base that holds the two title text views of a screen as public fields. The
 * subclass passes the views in, and the component, root and field count go to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

/**
 * Base for the screen title pair; the label becomes unitDescription and the detailed info becomes
 * unsentCount.
 */
public abstract class ScreenTitlesBaseBinding extends ViewDataBinding {

@NonNull
public final MontserratLightTextView unitDescription;
@NonNull
public final MontserratLightTextView unsentCount;

protected ScreenTitlesBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MontserratLightTextView screenTitleLabel, @NonNull MontserratLightTextView screenTitleDetailedInfo
        ) {
        super(bindingComponent, root, localFieldCount);
        // Both views share one type, so argument order alone decides which becomes unitDescription
        // and which becomes unsentCount.
        this.unitDescription = screenTitleLabel;
        this.unsentCount = screenTitleDetailedInfo;
    }
}
