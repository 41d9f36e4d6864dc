/*
 * Shows saved device credentials as a RecyclerView list and tracks which rows the user has picked.
 * setDevices loads the list, ordered by SSID with the repository's selected SSID on top, and
 * onBindViewHolder gives each row its SSID, whether it is that selected device, whether its
 * position is picked, and the adapter's mode flags. Each DeviceViewHolder reports clicks, long
 * clicks and the end of its slide through lambdas built in onCreateViewHolder. Those lambdas
 * change the shared selection state, rebind every row and call the listeners set by
 * setClickListener and setLongClickListener. Outside selection mode a click keeps at most one
 * picked row; a long click enters selection mode, where several rows can be picked and
 * getSelectedDevices returns them.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.databinding.ItemDeviceBinding;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.ui.fonts.FontType;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.r.view.TextViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * SSID read from the repository at the last setDevices call; the row whose SSID equals it gets
     * the icon and the highlighted name.
     */
    private String selectedSsid;
    /**
     * Called after each row click with the selection mode and whether any row is picked; it is
     * invoked without a null check, so it must be set before the first click.
     */
    private Function2<? super Boolean, ? super Boolean, Unit> clickListener;
    /**
     * Its result becomes the return value of a long click outside selection mode, deciding whether
     * the event is consumed; it must be set before a long click.
     */
    private Function0<Boolean> longClickListener;
    private boolean selectionMode;
    /**
     * When true, binds slide rows to their offset instead of placing them there;
     * enterSelectionMode sets it, and clearSelection or the end of a slide clears it.
     */
    private boolean deleteEnabled;
    private final LayoutInflater inflater;
    private final SelectedIxnerexRepository selectedRepository;
    /**
     * Holds indices into devices, not device objects, so each entry means whatever device sits at
     * that index now.
     */
    private List<Integer> selectedPositions;
    private List<IxnerexCredentials> devices;

    public DeviceListAdapter(LayoutInflater inflater, SelectedIxnerexRepository selectedIxnerexRepository) {
        this.inflater = inflater;
        this.selectedRepository = selectedIxnerexRepository;
        this.selectedPositions = new ArrayList<>();
        this.devices = new ArrayList<>();
    }

    /**
     * Maps each picked position to its device in the current list and orders the result by SSID,
     * highest first; for example, picks on SSIDs a and c give [c, a].
     */
    public final List<IxnerexCredentials> getSelectedDevices() {
        Iterable<Integer> positions = this.selectedPositions;
        Collection<IxnerexCredentials> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (Integer item : positions) {
            int index = item.intValue();
            selected.add(this.devices.get(index));
        }
        return CollectionsKt.sortedWith(selected, new SsidDescendingComparator<IxnerexCredentials>());
    }

    public final IxnerexCredentials getDevice(int position) {
        // Queues a rebind of that row as a side effect before returning the device.
        this.notifyItemChanged(position);
        return this.devices.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_device, parent, false);
        ItemDeviceBinding binding = (ItemDeviceBinding) viewDataBinding;
        // The position arrives as a boxed Integer, so remove below deletes that value from the
        // list, not the element at that index.
        Function1<Integer, Unit> onSelected = position -> {
            if (this.selectedPositions.contains(position)) {
                this.selectedPositions.remove(position);
            } else {
                // outside of selection mode only one device can be selected
                if (!this.selectionMode) {
                    this.selectedPositions.clear();
                }
                this.selectedPositions.add(position);
            }
            // Every row is rebound because clearing the set in single mode can unpick a row other
            // than the one clicked.
            this.notifyDataSetChanged();
            this.clickListener.invoke(this.selectionMode, this.selectedPositions.size() > 0);
            return Unit.INSTANCE;
        };
        // Entering selection mode first clears the picks and turns on the slide for the rebind
        // that follows.
        Function0<Boolean> onLongClicked = () -> {
            this.enterSelectionMode(true);
            return this.longClickListener.invoke();
        };
        // The flag is cleared without notifying, so only rows bound later skip the slide; rows
        // already animating finish normally.
        Function0<Unit> onAnimationEnd = () -> {
            this.deleteEnabled = false;
            return Unit.INSTANCE;
        };
        return new DeviceViewHolder(binding, onSelected, onLongClicked, onAnimationEnd);
    }

    /**
     * Leaves selection mode without the slide: rows rebind with deleteEnabled false, so they jump
     * straight to their normal offset.
     */
    public final void clearSelection() {
        this.selectedPositions.clear();
        this.selectionMode = false;
        this.deleteEnabled = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    public final void setDevices(List<IxnerexCredentials> deviceList) {
        // blockingGet waits on the calling thread until the repository yields the SSID.
        this.selectedSsid = (String) this.selectedRepository.observeSsid().blockingGet();
        // sorted by SSID, with the currently selected device first
        this.devices = CollectionsKt.toMutableList(CollectionsKt.sortedWith(
                CollectionsKt.sortedWith(deviceList, new SsidAscendingComparator<IxnerexCredentials>()),
                new Comparator<IxnerexCredentials>() {
                    @Override
                    public final int compare(IxnerexCredentials t1, IxnerexCredentials t2) {
                        // sortedWith is stable, so this second pass only moves the matching SSID
                        // to the front and keeps the rest ascending. For example, b, a, c with c
                        // selected become a, b, c, then c, a, b. The arguments are swapped so that
                        // a match, compared as true against false, sorts first.
                        return ComparisonsKt.compareValues(
                                Boolean.valueOf(Intrinsics.areEqual(t2.getNetworkSSID(), DeviceListAdapter.this.selectedSsid)),
                                Boolean.valueOf(Intrinsics.areEqual(t1.getNetworkSSID(), DeviceListAdapter.this.selectedSsid)));
                    }
                }));
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String ssid = this.devices.get(position).getNetworkSSID();
        ((DeviceViewHolder) holder).bind(ssid, Intrinsics.areEqual(ssid, this.selectedSsid), this.selectedPositions.contains(Integer.valueOf(position)), this.selectionMode, this.deleteEnabled);
    }

    public final void setClickListener(Function2<? super Boolean, ? super Boolean, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public final void setLongClickListener(Function0<Boolean> longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Clears the picks whichever way enter goes and always turns on the slide, so the rebind
     * animates rows toward the offset for the new mode.
     */
    public final void enterSelectionMode(boolean enter) {
        this.selectionMode = enter;
        this.selectedPositions.clear();
        this.deleteEnabled = true;
        this.notifyDataSetChanged();
    }

    public static final class DeviceViewHolder
    extends RecyclerView.ViewHolder {
        private final View foregroundView;
        private final ItemDeviceBinding binding;
        private final Function1<Integer, Unit> onSelected;
        private final Function0<Boolean> onLongClicked;
        private final Function0<Unit> onAnimationEnd;

        public DeviceViewHolder(ItemDeviceBinding binding, Function1<? super Integer, Unit> onSelected, Function0<Boolean> onLongClicked, Function0<Unit> onAnimationEnd) {
            super(binding.getRoot());
            this.binding = binding;
            this.onSelected = (Function1<Integer, Unit>) onSelected;
            this.onLongClicked = onLongClicked;
            this.onAnimationEnd = onAnimationEnd;
            ConstraintLayout constraintLayout = this.binding.viewForeground;
            this.foregroundView = constraintLayout;
        }

        public final View getForegroundView() {
            return this.foregroundView;
        }

        /**
         * Sets every part of the row from the arguments, listeners included, because a holder is
         * reused for other positions.
         */
        public final void bind(String ssid, boolean selected, boolean checked, final boolean selectionMode, boolean deleteEnabled) {
            ConstraintLayout constraintLayout = this.binding.viewForeground;
            constraintLayout.setSelected(checked);
            RadioButton radioButton = this.binding.deleteRadioButton;
            // The radio shows a pick only in selection mode; outside it, the pick shows only
            // through the foreground's selected state.
            radioButton.setChecked(selectionMode && checked);
            MontserratLightTextView montserratLightTextView = this.binding.ixnerexDeviceSsid;
            montserratLightTextView.setText(ssid);
            ItemDeviceBinding itemDeviceBinding = this.binding;
            AppCompatImageView appCompatImageView = itemDeviceBinding.icon;
            if (selected) {
                MontserratLightTextView montserratLightTextView2 = itemDeviceBinding.ixnerexDeviceSsid;
                TextViewExtensionsKt.highlightPhrase(montserratLightTextView2, ssid, FontType.REGULAR, R.color.global_ixnerex_purple);
                ViewUtils.show(appCompatImageView);
            } else {
                ViewUtils.goAway(appCompatImageView);
            }
            LinearLayout linearLayout = this.binding.container;
            // With d as the dimension, the content is shifted to -d in selection mode and to +d
            // otherwise.
            float translationX = linearLayout.getResources().getDimension(R.dimen.device_management_item_name_layout_init_transition_x) * (selectionMode ? -1 : 1);
            if (deleteEnabled) {
                this.slideView(linearLayout, translationX);
            } else {
                linearLayout.setTranslationX(translationX);
            }
            this.foregroundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time, so it stays current if rows moved after
                    // this bind.
                    DeviceViewHolder.this.onSelected.invoke(DeviceViewHolder.this.getAdapterPosition());
                }
            });
            this.foregroundView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    // In selection mode the long click is not consumed and cannot re-enter the
                    // mode; selectionMode is the value captured at this bind.
                    return !selectionMode ? DeviceViewHolder.this.onLongClicked.invoke() : false;
                }
            });
        }

        public final void slideView(View view, float translationX) {
            ObjectAnimator animator = ViewAnimKt.translationX(view, translationX);
            // The view starts from the mirrored offset: on entering selection mode it is placed at
            // +d while the animator from ViewAnimKt.translationX is built with -d.
            view.setTranslationX(translationX * -1);
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Tells the adapter to stop sliding on later binds; each row's slide calls
                    // this, and the first one to end turns the flag off.
                    DeviceViewHolder.this.onAnimationEnd.invoke();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            set.start();
        }
    }
}
