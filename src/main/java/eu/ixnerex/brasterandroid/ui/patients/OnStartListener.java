/*
 * An animator listener that calls an optional callback when the animation starts. Only
 * onAnimationStart is overridden here.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener;

import kotlin.jvm.functions.Function0;

public final class OnStartListener extends AnimatorEndListener {
    final Function0 onStart;

    public OnStartListener(@Nullable Function0 onStart) {
        this.onStart = onStart;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        Function0 localOnStart = onStart;
        // With a null callback, the start of the animation passes silently.
        if (localOnStart != null) {
            localOnStart.invoke();
        }
    }
}
