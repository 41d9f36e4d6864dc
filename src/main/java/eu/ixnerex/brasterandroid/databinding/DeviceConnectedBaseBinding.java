/*
 * Abstract binding base for the device-connected screen. Its constructor takes eleven views and an
 * included toolbar binding, and keeps six of the views and the toolbar as public fields. The
 * toolbar binding is registered as a contained child of this binding. The progress field is a
 * CircleProgressView, and the other kept fields are plain layouts and image views.
 */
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

public abstract class DeviceConnectedBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView examinationImage;
    @NonNull
    public final ToolbarBinding navigationToolbarLayout;
    @NonNull
    public final CircleProgressView progress;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView touchdownAreaImage;
    @NonNull
    public final FrameLayout videoHiderLayer;
    @NonNull
    public final RelativeLayout viewHider;

    /**
     * The views arrive by position. Several parameters share a type (four frame layouts, two image
     * views, two text views), so only argument order decides which view ends up in which field.
     */
    protected DeviceConnectedBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull AppCompatImageView examinationImage, @NonNull LinearLayout progressLayout
            , @NonNull FrameLayout animationFrame, @NonNull MontserratRegularTextView deviceConnectedText
            , @NonNull ToolbarBinding navigationToolbarLayout, @NonNull CircleProgressView progress
            , @NonNull MontserratRegularTextView descriptionText, @NonNull FrameLayout overlayFrame
            , @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView touchdownAreaImage
            , @NonNull FrameLayout videoHiderLayer, @NonNull RelativeLayout viewHider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.examinationImage = examinationImage;
        this.navigationToolbarLayout = navigationToolbarLayout;
        // Makes this binding the toolbar's containing binding, so a rebind the toolbar requests is
        // forwarded here. It follows the assignment, so the stored child is passed rather than a
        // null field.
        setContainedBinding(this.navigationToolbarLayout);
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.touchdownAreaImage = touchdownAreaImage;
        this.videoHiderLayer = videoHiderLayer;
        this.viewHider = viewHider;
    }
}
