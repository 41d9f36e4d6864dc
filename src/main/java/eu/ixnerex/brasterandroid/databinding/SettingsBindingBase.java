/*
 * Serves as the ViewDataBinding base for a settings layout. Its constructor takes twelve views:
 * the connection settings container, text scroll and two guidelines, two dnD guidelines, the
 * overlay switch container, main container and thumb, a next button, a settings text and a switch
 * label. It stores none of them and forwards only the binding component, root and local field
 * count, so it adds no state beyond what ViewDataBinding keeps.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding{
    /**
     * Four parameters share the Guideline type, so a caller that swaps two guidelines still
     * compiles; the arguments must follow this exact order.
     */
    protected SettingsBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final android.widget.LinearLayout connectionSettingsContainer
                                    , final androidx.constraintlayout.widget.Guideline connectionSettingsEndGuideline
                                    , final androidx.constraintlayout.widget.Guideline connectionSettingsStartGuideline
                                    , final android.widget.ScrollView connectionSettingsTextScroll
                                    , final androidx.constraintlayout.widget.Guideline dnDSettingsEndGuideline
                                    , final androidx.constraintlayout.widget.Guideline dnDSettingsStartGuideline
                                    , final android.widget.RelativeLayout overlaySwitchContainer
                                    , final android.widget.FrameLayout overlaySwitchMainContainer
                                    , final android.widget.ImageView overlaySwitchThumb
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton settingsNextButton
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView settingsText
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView switchLabel
    ) {
        // Only these three arguments reach the superclass.
        super(bindingComponent, root, localFieldCount);
    }

}
