/*
 * A delayed step that shows the add mini button and then calls the optional callback once that
 * show has finished.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;

import kotlin.jvm.functions.Function0;

final class HideAddMiniFabTask implements Runnable {
    final AbstractPatientSearchBinding binding;
    /**
     * May be null, in which case nothing runs after the show.
     */
    final Function0 onEnd;

    HideAddMiniFabTask(AbstractPatientSearchBinding binding, PatientSearchFabController controller, Function0 onEnd) {
        this.binding = binding;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        // The callback is tied to onShown rather than to this task running, so it fires only when
        // the show completes.
        binding.addMiniFab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(@NonNull FloatingActionButton fab) {
                super.onShown(fab);
                if (onEnd != null) {
                    onEnd.invoke();
                }

            }
        });
    }
}
