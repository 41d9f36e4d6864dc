/*
 * Runs once after a layout pass of the patient search screen. It resets the search and more
 * buttons to no vertical offset and lifts the two mini buttons to resting positions computed by
 * the controller. It then unregisters itself so that later layout passes leave animated positions
 * alone.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;

public final class FabPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AbstractPatientSearchBinding binding;
    final PatientSearchFabController controller;
    final Context context;

    FabPositionListener(AbstractPatientSearchBinding binding, PatientSearchFabController controller, Context context) {
        this.binding = binding;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        // Place the buttons once their sizes are known, then stop listening

        binding.searchFab.setTranslationY(0.0F);
        binding.moreFab.setTranslationY(0.0F);

        FloatingActionButton miniFab = binding.searchMiniFab;
        // A negative translation moves the button up, so the search mini button sits one
        // more-button height plus one and a half margins above its layout spot.
        miniFab.setTranslationY(-controller.getMoreFabOffset(context));

        miniFab = binding.addMiniFab;
        miniFab.setTranslationY(-controller.getAddFabOffset(context));

        View root = binding.getRoot();
        // Without this removal, every later layout pass would snap the buttons back over whatever
        // positions the animations had set.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
