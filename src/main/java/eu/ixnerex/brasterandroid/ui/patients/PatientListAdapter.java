/*
 * Feeds a RecyclerView with patient rows, each shown collapsed or expanded, plus a trailing
 * loading row while more pages may follow. getItemViewType picks the holder kind from the
 * expandedPositions list and the endReached flag. onCreateViewHolder wires each holder's callbacks
 * back into that shared state, so tapping an arrow changes the list and rebinds the row as the
 * other kind. Binding the trailing row asks loadMoreListener for the next page, while replaceItems
 * starts a new list and appendItems adds a page to it. A row tap records selectedPosition, which
 * getSelectedItem reads and each bind turns into the row's selected state.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientItemBinding;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientItemViewBinding;
import eu.ixnerex.brasterandroid.databinding.ItemLoadingBaseBinding;
import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.search.PatientFeaturesMapper;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.ui.adapter.LoadingViewHolder;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final PatientFeaturesMapper featuresMapper;
    private final List<PatientData> items = new ArrayList<>();
    /**
     * Adapter positions of rows shown expanded; getItemViewType checks membership, and only
     * replaceItems empties the whole list.
     */
    private final List<Integer> expandedPositions = new ArrayList<>();

    /**
     * Position of the row tapped last, or NO_POSITION when none; each bind compares it with the
     * bound position to set the row's selected state.
     */
    private int selectedPosition;
    /**
     * Called when the trailing row is bound and no page request is running; replaceItems sets it.
     */
    private Function0<Unit> loadMoreListener;
    /**
     * When false, getItemCount adds one trailing loading row after the items.
     */
    private boolean endReached;
    /**
     * True from startLoading until appendItems, replaceItems or the loading holder's callback
     * clears it; while true, binding the trailing row asks for no new page.
     */
    private boolean loading;

    /**
     * Receives true on each row tap, before the selection changes; it is invoked without a null
     * check, so setClickListener must be called before any row can be tapped.
     */
    private Function1<? super Boolean, Unit> clickListener;

    /**
     * Starts with nothing selected and endReached false, so an empty adapter already reports one
     * row, the loading row.
     */
    public PatientListAdapter(LayoutInflater inflater, PatientFeaturesMapper patientFeaturesMapper) {
        this.inflater = inflater;
        this.featuresMapper = patientFeaturesMapper;
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type codes come from ItemType and must match those getItemViewType returns; any
        // other code ends in the IllegalArgumentException below.
        if (viewType == ItemType.COLLAPSED.getCode()) {
            AbstractPatientItemBinding collapsed = (AbstractPatientItemBinding) DataBindingUtil.inflate(
                    inflater, R.layout.item_patient_collapsed, parent, false
            );
            return new CollapsedViewHolder(
                    collapsed,
                    position -> {
                        expandedPositions.add(position);
                        notifyItemChanged(position);
                        return Unit.INSTANCE;
                    },
                    CollapsedEndNoOp.INSTANCE,
                    position -> {
                        clickListener.invoke(true);
                        selectedPosition = position;
                        notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
            );
        }
        if (viewType == ItemType.EXPANDED.getCode()) {
            AbstractPatientItemViewBinding expanded = (AbstractPatientItemViewBinding) DataBindingUtil.inflate(
                    inflater, R.layout.item_patient_expanded, parent, false
            );
            return new ExpandedViewHolder(
                    expanded,
                    position -> {
                        // The Integer cast selects List.remove(Object), removing the position
                        // value; without it remove(int) would remove whatever entry sits at that
                        // index.
                        expandedPositions.remove((Integer) position);
                        notifyItemChanged(position);
                        return Unit.INSTANCE;
                    },
                    ExpandedEndNoOp.INSTANCE,
                    position -> {
                        clickListener.invoke(true);
                        selectedPosition = position;
                        notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
            );
        }
        if (viewType == ItemType.LOADING.getCode()) {
            ItemLoadingBaseBinding loadingBinding = (ItemLoadingBaseBinding) DataBindingUtil.inflate(
                    inflater, R.layout.item_loading, parent, false
            );
            // Clearing loading and rebinding the trailing row lets onBindViewHolder call
            // loadMoreListener again.
            return new LoadingViewHolder(loadingBinding, position -> {
                loading = false;
                notifyItemChanged(position);
                return Unit.INSTANCE;
            });
        }
        throw new IllegalArgumentException();
    }

    /**
     * Marks a page request as running and rebinds the trailing row, which sits at index
     * items.size(), so the loading holder receives setLoading(true).
     */
    public final void startLoading() {
        loading = true;
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The row after the last item is the loading footer while more pages may follow
        if ((position == items.size()) && !endReached) {
            return ItemType.LOADING.getCode();
        }
        // Every other row: EXPANDED when an expand recorded its position, COLLAPSED otherwise.
        boolean containsPosition = expandedPositions.contains(position);
        int positionTag;
        if (containsPosition) {
            positionTag = ItemType.EXPANDED.getCode();
        } else if (!containsPosition) {
            positionTag = ItemType.COLLAPSED.getCode();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return positionTag;
    }

    @Override
    public int getItemCount() {
        // Items plus the trailing row when more may follow: 20 items with endReached false give
        // 21, the loading row being at position 20.
        return items.size() + (!endReached ? 1 : 0);
    }

    /**
     * Turns the stored features string into display text through featuresMapper, once on every
     * bind.
     */
    private String mapFeatures(String features) {
        return this.featuresMapper.resolveNames(features);
    }

    /**
     * Starts a fresh list; selection and expanded positions are dropped because they refer to
     * positions in the old items.
     */
    public final void replaceItems(List<PatientData> list, boolean reachedEnd, Function0<Unit> updateListener) {
        this.selectedPosition = RecyclerView.NO_POSITION;
        this.expandedPositions.clear();
        this.items.clear();
        this.loadMoreListener = updateListener;
        this.items.addAll(list);
        this.endReached = reachedEnd;
        this.loading = false;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is selected, otherwise the item at the tapped position.
     */
    public final PatientData getSelectedItem() {
        int selectedPosition = this.selectedPosition;
        return selectedPosition != RecyclerView.NO_POSITION ? this.items.get(this.selectedPosition): null;
    }

    /**
     * Adds a page at the end; expanded and selected rows keep their positions because nothing is
     * inserted before them.
     */
    public final void appendItems(List<PatientData> list, boolean reachedEnd) {
        // beforeSize must be read before addAll. With 20 existing items and 10 appended,
        // beforeSize is 20 and afterSize is 10.
        int beforeSize = this.items.size();
        int afterSize = list.size();
        boolean footerShown = !this.endReached;
        this.items.addAll(list);
        this.endReached = reachedEnd;
        this.loading = false;
        // The new rows go in where the trailing row stood, so that row moves down to beforeSize +
        // afterSize.
        notifyItemRangeInserted(beforeSize, afterSize);
        // On the last page the loading footer, now after the new rows, leaves.
        if (footerShown && reachedEnd) {
            notifyItemRemoved(beforeSize + afterSize);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding the loading footer asks for the next page unless a request is already running
        if (((position == items.size()) && !endReached) && !loading) {
            // Nothing here sets loading, so until startLoading runs every further bind of the
            // trailing row invokes the listener again.
            Function0<Unit> listener = this.loadMoreListener;
            if (listener != null) {
                Unit result = listener.invoke();
            }
        }
        if (holder instanceof CollapsedViewHolder) {
            // A null external id is shown as an empty string; the dates reach the holder as stored
            // and are formatted there.
            PatientData patient = this.items.get(position);
            CollapsedViewHolder holderForBinding = (CollapsedViewHolder) holder;
            String externalPatientId = patient.getExternalPatientId();
            holderForBinding.bind(
                    externalPatientId != null ? externalPatientId : "",
                    patient.getPatientBirthDate(),
                    patient.getLastExaminationDate(),
                    mapFeatures(patient.getPatientFeatures()),
                    (selectedPosition == position)
            );
        } else if (holder instanceof ExpandedViewHolder) {
            PatientData patient = this.items.get(position);
            ExpandedViewHolder holderForBinding = (ExpandedViewHolder) holder;
            String externalPatientId = patient.getExternalPatientId();
            holderForBinding.bind(
                    externalPatientId != null ? externalPatientId : "",
                    patient.getPatientBirthDate(),
                    patient.getLastExaminationDate(),
                    mapFeatures(patient.getPatientFeatures()),
                    (selectedPosition == position)
            );
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).setLoading(loading);
        }
    }

    public final void setClickListener(Function1<? super Boolean, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holder for an expanded row: all text lines may wrap, the features line is visible and the
     * arrow sits at 180 degrees. Tapping its arrow starts a collapse, reported through onStart and
     * onEnd with the row's adapter position.
     */
    public static final class ExpandedViewHolder extends RecyclerView.ViewHolder {

        private final AbstractPatientItemViewBinding binding;
        /**
         * Called with the adapter position when the collapse animation starts; the adapter's
         * callback removes that position from expandedPositions.
         */
        private final Function1<? super Integer, Unit> onStart;
        /**
         * Called when the animation ends; the adapter passes ExpandedEndNoOp here.
         */
        private final Function1<? super Integer, Unit> onEnd;
        private final Function1<? super Integer, Unit> onSelected;

        public ExpandedViewHolder(
                AbstractPatientItemViewBinding binding,
                Function1<? super Integer, Unit> onStart,
                Function1<? super Integer, Unit> onEnd,
                Function1<? super Integer, Unit> onSelected
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.onStart = onStart;
            this.onEnd = onEnd;
            this.onSelected = onSelected;
        }

        /**
         * Fills the four text views from string resources, passing both dates through
         * DateUtils.formatIsoDateTime, then resets the expanded layout and attaches the arrow and
         * row click handlers.
         */
        public final void bind(
                String externalPatientId,
                String birthDate,
                String lastExamination,
                String features,
                boolean selected
        ) {
            AbstractPatientItemViewBinding itemBinding = this.binding;

            TextView idText = itemBinding.featuresText;
            idText.setText(idText.getContext().getString(R.string.patient_card_id, externalPatientId));

            TextView birthText = itemBinding.idText;
            birthText.setText(birthText.getContext().getString(
                    R.string.patient_card_date_of_birth, DateUtils.formatIsoDateTime(birthDate)
            ));

            TextView lastExaminationText = itemBinding.lastExaminationText;
            lastExaminationText.setText(lastExaminationText.getContext().getString(
                    R.string.patient_card_last_examination, DateUtils.formatIsoDateTime(lastExamination)
            ));

            // dateOfBirthText carries the features string, and this is the view the layout methods
            // show or hide.
            TextView viewText = itemBinding.dateOfBirthText;
            viewText.setText(viewText.getContext().getString(R.string.patient_card_features, features));

            itemBinding.arrowImage.setOnClickListener(it -> collapseItem(binding));
            // Rebinding restores the expanded look without animation, undoing any single-line or
            // hidden state a collapse left on a recycled holder.
            applyExpandedLayout(this.binding);

            itemBinding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time, so it reflects where the row sits then rather
                // than at bind.
                onSelected.invoke(getAdapterPosition());
            });

            View rootView = itemBinding.getRoot();
            rootView.setSelected(selected);
        }

        /**
         * Sets the expanded look directly with CHANGING transitions disabled on both containers,
         * so the bind itself does not animate; both containers must carry a LayoutTransition, as
         * getLayoutTransition is used without a null check.
         */
        private void applyExpandedLayout(AbstractPatientItemViewBinding bindingItem) {
            setSingleLine(bindingItem, false);
            MontserratLightTextView featuresTextView = bindingItem.dateOfBirthText;
            ViewUtils.show(featuresTextView);
            ImageView arrow = bindingItem.arrowImage;
            arrow.setRotation(180.f);
            ViewGroup expandedItem = bindingItem.expandedItem;
            expandedItem.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
            LinearLayout patientItem = bindingItem.patientItemLayout;
            patientItem.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
            return;
        }

        private void setSingleLine(AbstractPatientItemViewBinding itemBinding, boolean singleLine) {
            itemBinding.featuresText.setSingleLine(singleLine);
            itemBinding.idText.setSingleLine(singleLine);
            itemBinding.lastExaminationText.setSingleLine(singleLine);
            itemBinding.dateOfBirthText.setSingleLine(singleLine);
            return;
        }

        /**
         * Animates the arrow toward 0 degrees, the angle applyCollapsedLayout uses, while
         * prepareCollapse switches the texts to single line and hides the features line.
         */
        private void collapseItem(AbstractPatientItemViewBinding itemBinding) {
            AppCompatImageView arrow = itemBinding.arrowImage;
            ObjectAnimator arrowAnim = ViewAnimKt.rotate(arrow, 0.f);
            prepareCollapse(itemBinding);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(arrowAnim);
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The adapter switches the row to collapsed here, so the view type changes as
                    // soon as the animation begins rather than when it ends.
                    onStart.invoke(getAdapterPosition());
                }
            });
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    onEnd.invoke(getAdapterPosition());
                }
            });
            animatorSet.start();
        }

        /**
         * Same view changes as applyCollapsedLayout, but with CHANGING transitions enabled so the
         * containers animate the size change.
         */
        private void prepareCollapse(AbstractPatientItemViewBinding itemBinding) {
            setSingleLine(itemBinding, true);
            MontserratLightTextView featuresTextView = itemBinding.dateOfBirthText;
            ViewUtils.goAway(featuresTextView);
            ViewGroup expandedItem = itemBinding.expandedItem;
            expandedItem.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            LinearLayout patientItem = itemBinding.patientItemLayout;
            patientItem.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    /**
     * Holder for a collapsed row, mirroring ExpandedViewHolder: single-line texts, the features
     * line gone, the arrow at 0 degrees, and an arrow tap that starts an expand.
     */
    public static final class CollapsedViewHolder extends RecyclerView.ViewHolder {

        private final AbstractPatientItemBinding binding;
        private final Function1<? super Integer, Unit> onStart;
        private final Function1<? super Integer, Unit> onEnd;
        private final Function1<? super Integer, Unit> onSelected;

        public CollapsedViewHolder(
                AbstractPatientItemBinding binding,
                Function1<? super Integer, Unit> onStart,
                Function1<? super Integer, Unit> onEnd,
                Function1<? super Integer, Unit> onSelected
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.onStart = onStart;
            this.onEnd = onEnd;
            this.onSelected = onSelected;
        }

        public final void bind(
                String externalPatientId,
                String birthDate,
                String lastExamination,
                String features,
                boolean selected
        ) {
            AbstractPatientItemBinding itemBinding = this.binding;

            TextView idText = itemBinding.featuresText;
            idText.setText(idText.getContext().getString(R.string.patient_card_id, externalPatientId));

            TextView birthText = itemBinding.idText;
            birthText.setText(birthText.getContext().getString(
                    R.string.patient_card_date_of_birth, DateUtils.formatIsoDateTime(birthDate)
            ));

            TextView lastExaminationText = itemBinding.lastExaminationText;
            lastExaminationText.setText(lastExaminationText.getContext().getString(
                    R.string.patient_card_last_examination, DateUtils.formatIsoDateTime(lastExamination)
            ));

            TextView viewText = itemBinding.dateOfBirthText;
            viewText.setText(viewText.getContext().getString(R.string.patient_card_features, features));

            itemBinding.arrowImage.setOnClickListener(it -> expandItem(binding));
            // Resets the collapsed look without animation, undoing what an earlier prepareExpand
            // may have left on a recycled holder.
            applyCollapsedLayout(this.binding);

            itemBinding.getRoot().setOnClickListener(v -> {
                onSelected.invoke(getAdapterPosition());
            });

            View rootView = itemBinding.getRoot();
            rootView.setSelected(selected);
        }

        private void applyCollapsedLayout(AbstractPatientItemBinding itemBinding) {
            setSingleLine(itemBinding, true);
            MontserratLightTextView featuresTextView = itemBinding.dateOfBirthText;
            ViewUtils.goAway(featuresTextView);
            ImageView arrow = itemBinding.arrowImage;
            arrow.setRotation(0.0f);
            ViewGroup collapsedItem = itemBinding.collapsedItem;
            collapsedItem.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
            LinearLayout patientItem = itemBinding.patientItemLayout;
            patientItem.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
        }

        private void setSingleLine(AbstractPatientItemBinding itemBinding, boolean singleLine) {
            itemBinding.featuresText.setSingleLine(singleLine);
            itemBinding.idText.setSingleLine(singleLine);
            itemBinding.lastExaminationText.setSingleLine(singleLine);
            itemBinding.dateOfBirthText.setSingleLine(singleLine);
            return;
        }

        /**
         * Rotates the arrow toward 180 degrees, the angle applyExpandedLayout sets, while
         * prepareExpand reveals the features line with CHANGING transitions enabled.
         */
        private void expandItem(AbstractPatientItemBinding itemBinding) {
            AppCompatImageView arrow = itemBinding.arrowImage;
            ObjectAnimator arrowAnim = ViewAnimKt.rotate(arrow, 180.f);
            prepareExpand(itemBinding);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(arrowAnim);
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The adapter's onStart adds the position to expandedPositions and rebinds the
                    // row, turning it into an expanded row.
                    onStart.invoke(getAdapterPosition());
                }
            });
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // The adapter passes CollapsedEndNoOp as onEnd, so nothing happens when the
                    // animation finishes.
                    onEnd.invoke(getAdapterPosition());
                }
            });
            animatorSet.start();
        }

        private void prepareExpand(AbstractPatientItemBinding itemBinding) {
            setSingleLine(itemBinding, false);
            MontserratLightTextView featuresTextView = itemBinding.dateOfBirthText;
            ViewUtils.show(featuresTextView);
            ViewGroup collapsedItem = itemBinding.collapsedItem;
            collapsedItem.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            LinearLayout patientItem = itemBinding.patientItemLayout;
            patientItem.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; each kind needs its own
     * distinct code.
     */
    private enum ItemType {
        COLLAPSED(0),
        EXPANDED(1),
        LOADING(2);

        private final int code;

        private ItemType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }
}
