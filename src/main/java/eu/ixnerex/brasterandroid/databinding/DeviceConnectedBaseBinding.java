package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

/**
 * Base for the device connected screen; only some of the views are stored.
 */
public abstract class DeviceConnectedBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView checkImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout statusLayout;

    /**
     * The progress layout, animation frame, both texts and the overlay frame are accepted but not
     * stored.
     */
    protected DeviceConnectedBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull AppCompatImageView iconImage, @NonNull LinearLayout progressLayout
            , @NonNull FrameLayout animationFrame, @NonNull MontserratRegularTextView deviceConnectedText
            , @NonNull ToolbarBinding toolbar, @NonNull CircleProgressView progressView
            , @NonNull MontserratRegularTextView descriptionText, @NonNull FrameLayout overlayFrame
            , @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView checkImage
            , @NonNull FrameLayout contentFrame, @NonNull RelativeLayout statusLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        // Only the toolbar is a child binding, so it alone is registered as contained.
        setContainedBinding(this.toolbar);
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.checkImage = checkImage;
        this.contentFrame = contentFrame;
        this.statusLayout = statusLayout;
    }
}
