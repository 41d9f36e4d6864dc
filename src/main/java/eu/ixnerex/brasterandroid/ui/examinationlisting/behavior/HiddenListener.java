/*
 * Visibility listener that the scroll behavior passes to show(); once the button is shown it makes
 * the stored button clickable again.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.behavior;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HiddenListener extends FloatingActionButton.OnVisibilityChangedListener {
    final FloatingActionButton child;

    HiddenListener(FloatingActionButton child) {
        super();
        this.child = child;
    }

    @Override
    public void onShown(FloatingActionButton fab) {
        super.onShown(fab);
        // Acts on the button stored at construction rather than on fab, though the behavior passes
        // the same instance for both.
        this.child.setClickable(true);
    }
}
