/*
 * Tints an image view with one color from the app's color resources, applied to every view state
 * through a single-color ColorStateList.
 */
package eu.ixnerex.brasterandroid.r.view;

import static eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt.getColor;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import eu.ixnerex.brasterandroid.R;

public final class ImageViewTintKt {
    public static final void setDisableTint(ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(getColor(imageView, R.color.global_white_highlighted_purple_frame)));
    }
}
