/*
 * Binds a list row that switches between a tappable reload icon and a spinning circular progress
 * indicator, reporting the row's adapter position to a caller-supplied callback on tap.
 */
package eu.ixnerex.brasterandroid.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.databinding.ItemLoadingBaseBinding;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    private final ItemLoadingBaseBinding binding;
    private final Function1<Integer, Unit> onClick;

    @SuppressWarnings("unchecked")
    public LoadingViewHolder(ItemLoadingBaseBinding binding, Function1<? super Integer, Unit> onClick) {
        super(binding.getRoot());
        // The cast only narrows the wildcard, because a function accepting any supertype of
        // Integer also accepts an Integer.
        this.onClick = (Function1<Integer, Unit>) onClick;
        this.binding = binding;
    }

    public final void setLoading(boolean isLoading) {
        final ItemLoadingBaseBinding loadingBinding = binding;
        // When true, the reload icon is shown and made clickable while the spinner is put away and
        // stopped. When false, the icon is hidden and the spinner is shown and started.
        if (isLoading) {
            View imageView = loadingBinding.reloadIcon;
            ViewUtils.show(imageView);
            // This replaces any listener set by an earlier call. The position is read at tap time,
            // so it follows item moves but is RecyclerView.NO_POSITION if the holder is unbound.
            loadingBinding.reloadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reports this holder's position to the click callback.
                    onClick.invoke(getAdapterPosition());
                }
            });
            CircleProgressView circleProgressView = loadingBinding.progressIndicator;
            ViewUtils.goAway(circleProgressView);
            loadingBinding.progressIndicator.stopSpinning();

        } else {
            View imageView = loadingBinding.reloadIcon;
            ViewUtils.hide(imageView);

            CircleProgressView circleProgressView = loadingBinding.progressIndicator;
            ViewUtils.show(circleProgressView);
            loadingBinding.progressIndicator.spin();
        }
    }
}
