/*
 * Abstract binding base for the connection tutorial layout. Of the three views its constructor
 * receives, it keeps only the cancel-connection button, exposed as actionButton.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class ConnectionTutorialBaseBinding extends ViewDataBinding {

@NonNull
public final MontserratRegularButton actionButton;

protected ConnectionTutorialBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MontserratRegularTextView activityConnectionTutorialTitle, @NonNull LinearLayout buttonContainder
        , @NonNull MontserratRegularButton cancelConnectionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        // The button passed as cancelConnectionButton is what callers see as actionButton; the
        // title and the container are not kept.
        this.actionButton = cancelConnectionButton;
    }
}
