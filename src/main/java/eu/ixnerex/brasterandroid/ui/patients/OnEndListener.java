/*
 * An animator listener that calls an optional callback when the animation ends. A null callback
 * makes it do nothing.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener;

import kotlin.jvm.functions.Function0;

public final class OnEndListener extends AnimatorEndListener {
    final Function0 onEnd;

    public OnEndListener(@Nullable Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        Function0 localOnEnd = onEnd;
        // With a null callback, the end of the animation passes silently.
        if (localOnEnd != null) {
            localOnEnd.invoke();
        }
    }
}
