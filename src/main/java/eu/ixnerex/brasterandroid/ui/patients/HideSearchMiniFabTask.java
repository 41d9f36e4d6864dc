/*
 * A delayed step that hides the search mini button and then calls the optional callback once that
 * hide has finished.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;

import kotlin.jvm.functions.Function0;

final class HideSearchMiniFabTask implements Runnable {
    final AbstractPatientSearchBinding binding;
    /**
     * May be null, in which case nothing runs after the hide.
     */
    final Function0 onEnd;

    HideSearchMiniFabTask(AbstractPatientSearchBinding binding, PatientSearchFabController controller, Function0 onEnd) {
        this.binding = binding;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        // The callback is tied to onHidden rather than to this task running, so it fires only when
        // the hide completes.
        binding.searchMiniFab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(@NonNull FloatingActionButton fab) {
                super.onHidden(fab);
                if (onEnd != null) {
                    onEnd.invoke();
                }

            }
        });
    }
}
