/*
 * Base binding for the connection-success layout. The subclass maps the layout's views and hands
 * them to this constructor. Of these, only the content text view and the root relative layout are
 * kept as public fields.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class AbstractConnectionSuccessBinding extends ViewDataBinding {

    public final MontserratLightTextView content;
    public final RelativeLayout connectionLayout;

    /**
     * The button, scroll view, marker image and subheader are accepted to match the subclass's
     * call but are not stored, so they can only be reached through the view tree. int1 is passed
     * unchanged to ViewDataBinding.
     */
    protected AbstractConnectionSuccessBinding(Object component, View view, int int1,
                                               MontserratRegularButton button,
                                               ScrollView connectionSuccessScrollView,
                                               MontserratLightTextView content,
                                               ImageView marker,
                                               RelativeLayout connectionLayout,
                                               MontserratLightTextView subheader) {
        super(component, view, int1);

        this.content = content;
        this.connectionLayout = connectionLayout;
    }
}
