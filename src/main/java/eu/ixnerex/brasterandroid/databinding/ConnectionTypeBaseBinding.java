/*
 * Abstract binding base that holds six views of a connection-type item, each stored under a public
 * name that differs from its constructor parameter. No binding logic lives here: the subclass
 * supplies the views, and the base forwards only the component, root and field count to
 * ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

public abstract class ConnectionTypeBaseBinding extends ViewDataBinding {

@NonNull
public final LinearLayout container;
@NonNull
public final MontserratLightTextView ixnerexDeviceSsid;
@NonNull
public final AppCompatImageView icon;
@NonNull
public final RadioButton deleteRadioButton;
@NonNull
public final RelativeLayout tutorialLayout;
@NonNull
public final ConstraintLayout viewForeground;

protected ConnectionTypeBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout connectionTypeLayout, @NonNull MontserratLightTextView connectionTypeText
        , @NonNull AppCompatImageView connectionTypeIcon, @NonNull RadioButton connectionTypeRadioButton
        , @NonNull RelativeLayout connectionTutorialMoreInfoLayout, @NonNull ConstraintLayout connectionTypeLayout1
        ) {
        super(bindingComponent, root, localFieldCount);
        // Each field takes the parameter of matching type. For example, connectionTypeText becomes
        // ixnerexDeviceSsid, connectionTypeRadioButton becomes deleteRadioButton and
        // connectionTypeLayout1 becomes viewForeground.
        this.container = connectionTypeLayout;
        this.ixnerexDeviceSsid = connectionTypeText;
        this.icon = connectionTypeIcon;
        this.deleteRadioButton = connectionTypeRadioButton;
        this.tutorialLayout = connectionTutorialMoreInfoLayout;
        this.viewForeground = connectionTypeLayout1;
    }
}
