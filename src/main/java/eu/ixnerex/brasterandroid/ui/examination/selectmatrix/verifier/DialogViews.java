/*
 * Finds the TextView with the id dialog_title under the given root view; findDialogTitle only
 * forwards to the private lookup.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import android.view.View;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;

import kotlin.jvm.internal.Intrinsics;

/* Contains dialog common elements search methods */
public final class DialogViews {

    private static final TextView findDialogTitleView(View view) {
        View titleView = view.findViewById(R.id.dialog_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById(R.id.dialog_title)");
        // The cast throws if the view found is not a TextView.
        return (TextView)titleView;
    }

    public static final TextView findDialogTitle(View view) {
        return findDialogTitleView(view);
    }
}
