/*
 * Static binding helpers that set text, visibility and tint on dashboard summary views from
 * counts, strings, unit names and NetworkState. Counts share one format: 1000 or more shows as
 * 999+, and setCountText also shows -1 as a question mark. Visibility goes through ViewUtils.show
 * and goAway. Views are hidden for blank text, for counts of zero or less, and for the ONLINE
 * state.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SummaryViews {

    private static final String formatCount(int count) {
        // Caps the label: 1500 gives "999+" and 42 gives "42".
        return count >= 1000?"999+":String.valueOf(count);
    }

	private static final void setCountText(TextView view, int count) {
        // -1 means unknown and shows "?". Every other value, including 0 and other negatives, goes
        // through formatCount, so -5 prints "-5".
        view.setText((CharSequence)(count == -1?"?":formatCount(count)));
    }

	public static final void setVisibilityByText(View view, String content) {
        Intrinsics.checkParameterIsNotNull(view, "view");
		Intrinsics.checkParameterIsNotNull(content, "content");
        // Text made only of whitespace counts as blank, so "  " hides the view.
        if (!StringsKt.isBlank((CharSequence)content)) {
            ViewUtils.show(view);
        } else {
            ViewUtils.goAway(view);
		}

    }

    public static final void setVisibilityByCount(View view, int count) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Zero and negatives hide the view, so -1 is hidden here, while setCountText shows it as
        // "?".
        if (count <= 0) {
            ViewUtils.goAway(view);
        } else {
            ViewUtils.show(view);
        }

    }

    public static final void setUnitCountView(TextView textView, int count) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        // Text is set only for positive counts. A hidden view keeps its previous text.
        if (count <= 0) {
            ViewUtils.goAway((View)textView);
        } else {
			textView.setText((CharSequence) formatCount(count));
            ViewUtils.show((View)textView);
        }

    }

    public static final void setNetworkIcon(ImageView image, NetworkState networkState) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(networkState, "networkState");
        // The icon shows only for LIMIT and OFFLINE; ONLINE hides it.
        switch(networkState) {
		case ONLINE:
            ViewUtils.goAway((View)image);
            break;
		case LIMIT:
        case OFFLINE:
            ViewUtils.show((View)image);
        }

    }

	private static final int colorFor(NetworkState networkState) {
        int colorRes;
        // Green for ONLINE, yellow for LIMIT, red for OFFLINE. The result is a colour resource id,
        // which tintByNetworkState resolves against the image.
        switch(networkState) {
		case ONLINE:
            colorRes = R.color.global_green;
            break;
        case LIMIT:
            colorRes = R.color.global_yelow;
            break;
        case OFFLINE:
            colorRes = R.color.global_red;
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

		return colorRes;
    }

	public static final void tintByNetworkState(ImageView image, NetworkState networkState) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(networkState, "networkState");
        image.setColorFilter(ViewAnimKt.getColor(image, colorFor(networkState)));
    }

    public static final void setUnitDescription(TextView textView, UnitName unitName) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        // A null unit shows the "not selected" string. Otherwise the format string gets the unit
        // id first, then its name.
        if (unitName != null) {
            Context context = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "textView.context");
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "textView.context.resources");
            textView.setText(ResourcesKt.getFormattedString(resources, R.string.medical_unit_description_format, Integer.valueOf(unitName.getId()), unitName.getName()));
        } else {
            textView.setText(R.string.medical_unit_not_selected);
        }

    }

    public static final void setUnitCountText(TextView textView, int count) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        setCountText(textView, count);
    }
}
