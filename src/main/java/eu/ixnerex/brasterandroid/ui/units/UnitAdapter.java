/*
 * Builds, at construction, a list pairing each unit of the examiner's profile with its count of
 * unsent examinations, using blocking RxJava calls, and shows the pairs as selectable rows.
 * currentUnit marks the highlighted row, and lastSelectedUnit keeps the last non-null choice; both
 * change only through setCurrentUnit. A row click sets the unit, invokes the callback given to
 * setOnUnitSelected and rebinds every row so that only the chosen row stays highlighted. The click
 * path invokes the callback directly, so setOnUnitSelected has to run before rows can be clicked.
 */
package eu.ixnerex.brasterandroid.ui.units;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ScreenTitlesBaseBinding;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.service.ResourcesKt;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the examiner's medical units together with the number of unsent examinations of each unit.
 */
public final class UnitAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    /**
     * setCurrentUnit never resets this to null, so the previous unit is still returned after a
     * null update.
     */
    private eu.ixnerex.brasterandroid.features.units.unitnames.UnitName lastSelectedUnit;
    /**
     * The unit drawn as selected; when null, no row's unit equals it and nothing is highlighted.
     */
    private eu.ixnerex.brasterandroid.features.units.unitnames.UnitName currentUnit;
    private kotlin.jvm.functions.Function0<kotlin.Unit> selectionCallback;
    /**
     * Filled once in the constructor in profile order; this class does not refresh the counts
     * later.
     */
    private final java.util.List<kotlin.Pair<eu.ixnerex.brasterandroid.features.units.unitnames.UnitName, java.lang.Integer>> unitCounts;
    private final android.view.LayoutInflater inflater;

    /**
     * Method used to inject callback on selected UnitName change.
     * The callback is invoked at once if a unit is already selected.
     */
    public final void setOnUnitSelected(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> selectionCallback) {
        this.selectionCallback = selectionCallback;
        // A caller that registers after the constructor has restored a stored unit is told about
        // that selection once, right away.
        if (currentUnit != null) {
            selectionCallback.invoke();
        }
    }

    /**
     * @return The last non-null unit that was selected.
     */
    @org.jetbrains.annotations.NotNull()
    public final eu.ixnerex.brasterandroid.features.units.unitnames.UnitName getSelectedUnit() {
        return lastSelectedUnit;
    }

    /**
     * Update the current unit with a new unit being selected.
     **/
    private final void setCurrentUnit(eu.ixnerex.brasterandroid.features.units.unitnames.UnitName unit) {
        this.currentUnit = unit;
        // A null unit only clears the highlight, while the last real choice is kept.
        if (unit != null) {
            lastSelectedUnit = unit;
        }
    }

    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Pair<UnitName, Integer> unitCount = unitCounts.get(position);
        // A click makes the clicked unit current, notifies the registered callback, and then
        // redraws the rows.
        Function1<UnitName, kotlin.Unit> selectionAction = selectedUnitName -> {
            setCurrentUnit(selectedUnitName);
            selectionCallback.invoke();
            // The whole list is refreshed because two rows change look: the new selection and the
            // one it replaces.
            notifyDataSetChanged();
            return Unit.INSTANCE;
        };
        ((UnitViewHolder) holder).bind(unitCount.getFirst(), unitCount.getFirst().equals(currentUnit), selectionAction,
                unitCount.getSecond().intValue());
    }

    @java.lang.Override()
    public int getItemCount() {
        return unitCounts.size();
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ScreenTitlesBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.unit_item, parent, false);
        return new UnitViewHolder(binding);
    }

    public UnitAdapter(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.NotNull()
    eu.ixnerex.brasterandroid.examiner.ExaminerInteractor examinerContext, @org.jetbrains.annotations.NotNull()
    eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository unsentExaminationRepository) {
        super();
        this.inflater = inflater;
        List<Pair<UnitName, Integer>> counts = new ArrayList<>();
        // blockingGet holds the calling thread until the units arrive, and again for each unit's
        // count. A count is the size of the collected unsent list, e.g. three unsent examinations
        // for unit 12 give the pair (unit 12, 3).
        for (UnitName unitName : examinerContext.getProfileUnits().blockingGet()) {
            counts.add(new Pair<>(unitName, Integer.valueOf(unsentExaminationRepository
                    .findByUnitId(Integer.valueOf(unitName.getId())).toList().blockingGet().size())));
        }
        this.unitCounts = counts;
        // Going through setCurrentUnit also seeds lastSelectedUnit from the stored selection.
        setCurrentUnit(examinerContext.getSelectedUnit().blockingGet());
    }

    public static final class UnitViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final eu.ixnerex.brasterandroid.databinding.ScreenTitlesBaseBinding binding;

        public final void bind(@org.jetbrains.annotations.NotNull()
        eu.ixnerex.brasterandroid.features.units.unitnames.UnitName unitName, boolean isSelected, @org.jetbrains.annotations.NotNull()
        kotlin.jvm.functions.Function1<? super eu.ixnerex.brasterandroid.features.units.unitnames.UnitName, kotlin.Unit> selectionAction, int count) {
            View rootView = binding.getRoot().getRootView();
            // The highlight is shown through the view's selected state, not through any change of
            // text.
            rootView.setSelected(isSelected);
            TextView description = binding.unitDescription;
            Context context = description.getContext();
            Resources resources = context.getResources();
            // The description combines the unit's id and name through a format string resource.
            description.setText(ResourcesKt.getFormattedString(resources, R.string.medical_unit_description_format,
                    Integer.valueOf(unitName.getId()), unitName.getName()));
            binding.getRoot().getRootView().setOnClickListener(view -> selectionAction.invoke(unitName));
            TextView countView = binding.unsentCount;
            countView.setText(String.valueOf(count));
            // A count of zero or below hides the badge, so 0 shows nothing while 4 shows "4".
            countView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        }

        public UnitViewHolder(@org.jetbrains.annotations.NotNull()
        eu.ixnerex.brasterandroid.databinding.ScreenTitlesBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
