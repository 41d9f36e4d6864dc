/*
 * Base binding whose single stored view is the select-matrix tutorial view, passed in by the
 * subclass.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialView;

public abstract class AbstractSelectMatrixTutorialBinding extends ViewDataBinding {

    public final SelectMatrixTutorialView tutorialView;

    /**
     * int1 is forwarded unchanged to ViewDataBinding.
     */
    protected AbstractSelectMatrixTutorialBinding(Object component, View view, int int1,
                                                  SelectMatrixTutorialView tutorialView) {
        super(component, view, int1);

        this.tutorialView = tutorialView;
    }
}
