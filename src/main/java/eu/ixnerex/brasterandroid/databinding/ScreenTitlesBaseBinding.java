package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

/**
 * Base for the screen title pair; the label becomes titleText and the detailed info becomes
 * subtitleText.
 */
public abstract class ScreenTitlesBaseBinding extends ViewDataBinding {

@NonNull
public final MontserratLightTextView titleText;
@NonNull
public final MontserratLightTextView subtitleText;

protected ScreenTitlesBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MontserratLightTextView screenTitleLabel, @NonNull MontserratLightTextView screenTitleDetailedInfo
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = screenTitleLabel;
        this.subtitleText = screenTitleDetailedInfo;
    }
}
