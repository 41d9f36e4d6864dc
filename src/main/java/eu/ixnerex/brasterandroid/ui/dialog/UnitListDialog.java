/*
 * Shows a selectable list of unit names in a RecyclerView and hands the chosen one to the action
 * carried by its UnitSelectionDefinition. The adapter comes from the application component's
 * injection in inflateLayout, or from setUnitListAdapter. attach wires the list, the divider, the
 * layout manager and the positive button before the base attach runs. The buttons start disabled
 * and are enabled only when the adapter reports a selection. Pressing the positive button passes
 * the adapter's selected unit to the stored action and dismisses the dialog.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.units.UnitAdapter;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Reflection;

public final class UnitListDialog extends DialogView {

    /**
     * Property references for the two bindings: index 0 is the recycler view and index 1 the
     * positive button. The getters must use these indices.
     */
    static final kotlin.reflect.KProperty[] delegates;
    /**
     * Never assigned, so it stays false and isDismissOnTouchOutside returns false.
     */
    private boolean cancelable;
    private final kotlin.properties.ReadOnlyProperty positiveButtonBinding;
    private final kotlin.properties.ReadOnlyProperty recyclerViewBinding;
    /**
     * Copied from the definition at construction. The positive button's listener invokes it with
     * the adapter's selected unit.
     */
    private kotlin.jvm.functions.Function1<? super UnitName, kotlin.Unit> selectedUnitAction;
    public UnitAdapter unitListAdapter;

    static {
        kotlin.jvm.internal.PropertyReference1Impl recyclerViewProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnitListDialog.class),
                "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;");
        Reflection.property1(recyclerViewProperty);
        kotlin.jvm.internal.PropertyReference1Impl positiveButtonProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnitListDialog.class),
                "positiveButton", "getPositiveButton()Landroid/widget/Button;");
        Reflection.property1(positiveButtonProperty);
        delegates = new kotlin.reflect.KProperty[]{recyclerViewProperty, positiveButtonProperty};
    }

    public UnitListDialog(Context context, UnitSelectionDefinition unitSelectionDefinition) {
        super(context, unitSelectionDefinition);
        this.recyclerViewBinding = ViewBindings.bindView(this, R.id.unit_list);
        this.positiveButtonBinding = ViewBindings.bindView(this, R.id.dialog_button_positive);
        this.selectedUnitAction = unitSelectionDefinition.getSelectedUnitAction();
    }

    /**
     * Requires unitListAdapter to be non-null already, because it registers a callback on the
     * adapter and installs it in the recycler view.
     */
    private final void bindUnitList() {
        // The buttons start disabled, so nothing can be confirmed until the adapter's selection
        // callback fires.
        setButtonsEnable(false);
        UnitAdapter unitAdapter = this.unitListAdapter;
        // Re-enables the buttons when the adapter invokes this callback.
        final class EnableButtonsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            EnableButtonsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                setButtonsEnable(true);
                return kotlin.Unit.INSTANCE;
            }
        }
        unitAdapter.setOnUnitSelected(new EnableButtonsAction());
        getRecyclerView().setAdapter(this.unitListAdapter);
        Drawable drawable = getContext().getDrawable(R.drawable.unit_item_divider);
        // If the divider drawable is missing, the list is shown without separators instead of
        // failing.
        if (drawable != null) {
            // 1 is the vertical orientation, which matches the vertical LinearLayoutManager set
            // below.
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
            divider.setDrawable(drawable);
            getRecyclerView().addItemDecoration(divider);
        }
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the selection at click time, so the latest choice is passed on. dismiss
                // runs only after the action returns.
                selectedUnitAction.invoke(getUnitListAdapter().getSelectedUnit());
                dismiss();
            }
        });
    }

    /**
     * Keeps the base class's clickable flag and the positive button's enabled state in step.
     */
    private final void setButtonsEnable(boolean z) {
        setButtonsClickable(z);
        getPositiveButton().setEnabled(z);
    }

    @Override
    public boolean isDismissOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    protected void animateIn() {
        // Unlike the document's other dialogs, the fade-in does not make the buttons clickable;
        // that waits for a unit to be selected.
        ViewUtils.fadeIn(this).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    protected void animateOut() {
        // On completion the view is removed. Errors and emitted values are logged, and all signals
        // are forwarded to the dialog-dismissed subject.
        ViewUtils.fadeOut(this).doOnComplete(new Action() {
            @Override
            public final void run() {
                removeFromParent();
            }
        }).doOnError(UnitFadeErrorLogger.INSTANCE).doOnNext(UnitDismissLogger.INSTANCE).subscribeOn(AndroidSchedulers.mainThread()).subscribe(getDialogDismissedSubject());
    }

    @Override
    protected void inflateLayout() {
        // Injection happens here, ahead of attach, which needs unitListAdapter to be non-null when
        // bindUnitList runs.
        IxnerexApplication.Companion.getAppComponent().inject(this);
        inflate(getContext(), R.layout.dialog_select_unit, this);
    }

    public final UnitAdapter getUnitListAdapter() {
        return this.unitListAdapter;
    }

    public final void setUnitListAdapter(UnitAdapter unitAdapter) {
        this.unitListAdapter = unitAdapter;
    }

    @Override
    protected void setupContent(Integer num, String str) {
    }

    @Override
    public void attach(ViewGroup viewGroup) {
        // Binds the list and disables the buttons first, then lets the base class attach the view
        // to viewGroup.
        bindUnitList();
        super.attach(viewGroup);
    }

    private final Button getPositiveButton() {
        return (Button) this.positiveButtonBinding.getValue(this, delegates[1]);
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewBinding.getValue(this, delegates[0]);
    }
}
