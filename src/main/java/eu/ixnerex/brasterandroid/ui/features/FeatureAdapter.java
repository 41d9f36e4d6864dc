/*
 * Shows the examiner's patient features as a name-sorted list of rows and tracks which of them are
 * selected. The constructor sorts the examination records once, and the rows index straight into
 * that sorted list. selectedFeatures is the mutable state shared by three methods:
 * updateSelectedFeatures, the click handler built in onBindViewHolder and
 * getSortedSelectedFeatures. Each bound row gets its name, a checked flag found by matching names
 * against the selection, and a callback that toggles the selection and redraws the row.
 */
package eu.ixnerex.brasterandroid.ui.features;

import androidx.databinding.DataBindingUtil;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.FeatureItemBinding;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class FeatureAdapter
    extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
{

    /**
     * Sorted by name in the constructor, so list order is on-screen order and a row position is
     * used directly as an index here.
     */
    private final java.util.List<eu.ixnerex.brasterandroid.patientfeatures.PatientFeature> items;
    /**
     * Kept in the order features were added rather than sorted, and filled with the adapter's own
     * item objects, not with those passed in from outside.
     */
    private final java.util.List<eu.ixnerex.brasterandroid.patientfeatures.PatientFeature> selectedFeatures;
    private final android.view.LayoutInflater inflater;

    @java.lang.Override()
    public int getItemCount() {
        return items.size();
    }

    public final java.util.List<eu.ixnerex.brasterandroid.patientfeatures.PatientFeature> getItems() {
        return items;
    }

    /**
     * Returns a new name-sorted copy and leaves selectedFeatures in insertion order, e.g. a
     * selection of [Pain, Age] yields [Age, Pain].
     */
    public final java.util.List<eu.ixnerex.brasterandroid.patientfeatures.PatientFeature> getSortedSelectedFeatures() {
        return kotlin.collections.CollectionsKt.sortedWith(selectedFeatures,
                (Comparator<PatientFeature>) (first, second) -> kotlin.comparisons.ComparisonsKt.compareValues(first.getName(), second.getName()));
    }

    /**
     * Selects the adapter's features whose names appear in the given list.
     */
    public final void updateSelectedFeatures(@org.jetbrains.annotations.Nullable()
    java.util.List<? extends eu.ixnerex.brasterandroid.patientfeatures.PatientFeature> featureList) {
        // A null list leaves the current selection untouched, while an empty list clears it.
        if (featureList != null) {
            // Only names are taken from the input, so matching against items works even when the
            // caller holds different objects for the same features.
            List<String> featureNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(featureList, 10));
            for (PatientFeature feature : featureList) {
                featureNames.add(feature.getName());
            }
            // Clearing before refilling replaces the selection instead of merging into it; the
            // method itself sends no change notification to the view.
            selectedFeatures.clear();
            // Walking items rather than featureList keeps only features this adapter lists, so
            // names it does not know are dropped.
            for (PatientFeature feature : items) {
                if (featureNames.contains(feature.getName())) {
                    selectedFeatures.add(feature);
                }
            }
        }
    }

    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The row's checked flag is found by mapping the selection to names and testing whether
        // this feature's name is among them.
        PatientFeature feature = items.get(position);
        // Toggles the clicked feature's selection
        Function1<Integer, kotlin.Unit> itemClick = itemPosition -> {
            PatientFeature featureItem = getItems().get(itemPosition);
            // Presence is tested by name, while remove then matches featureItem with the list's
            // own object equality.
            if (SequencesKt.contains(SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(selectedFeatures), FeatureNameAccessor.INSTANCE), featureItem.getName())) {
                selectedFeatures.remove(featureItem);
            } else {
                selectedFeatures.add(featureItem);
            }
            // Redraws the row at the position captured when it was bound, so its radio button
            // shows the new state.
            notifyItemChanged(position);
            return Unit.INSTANCE;
        };
        ((FeatureViewHolder) holder).bind(feature.getName(),
                SequencesKt.contains(SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(selectedFeatures), FeatureNameProperty.INSTANCE), feature.getName()),
                itemClick);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        // Not attached to parent here because the RecyclerView adds the row view itself.
        FeatureItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_feature, parent, false);
        return new FeatureViewHolder(binding);
    }

    public FeatureAdapter(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.NotNull()
    eu.ixnerex.brasterandroid.examiner.ExaminerInteractor examinerContext) {
        super();
        this.inflater = inflater;
        // Sorting uses String ordering, which puts uppercase before lowercase: Weight, Age, pain
        // become Age, Weight, pain.
        this.items = kotlin.collections.CollectionsKt.sortedWith(examinerContext.getExaminationRecords(),
                (Comparator<PatientFeature>) (first, second) -> kotlin.comparisons.ComparisonsKt.compareValues(first.getName(), second.getName()));
        this.selectedFeatures = new ArrayList<>();
    }

    public static final class FeatureViewHolder
        extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final eu.ixnerex.brasterandroid.databinding.FeatureItemBinding binding;

        public final void bind(@org.jetbrains.annotations.NotNull()
        java.lang.String featureName, boolean isSelected, @org.jetbrains.annotations.NotNull()
        kotlin.jvm.functions.Function1<? super java.lang.Integer, kotlin.Unit> itemClick) {
            binding.featureName.setText(featureName);
            binding.featureRadioButton.setChecked(isSelected);
            // The position is read when the click happens, not when the row is bound.
            binding.getRoot().setOnClickListener(view -> itemClick.invoke(getAdapterPosition()));
        }

        public FeatureViewHolder(@org.jetbrains.annotations.NotNull()
        eu.ixnerex.brasterandroid.databinding.FeatureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
