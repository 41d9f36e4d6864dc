/*
 * A one-argument function, handed by CheckFailOverlay to the overlay presenter as the screen
 * binder, that makes the bound notification layout's action button run the stored cancel callback
 * on each click.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.view.View;

import eu.ixnerex.brasterandroid.databinding.AbstractNotificationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CancelButtonBinder extends Lambda<Unit> implements Function1<AbstractNotificationBinding, Unit> {

    final Function0<Unit> cancelAction;

    CancelButtonBinder(Function0<Unit> cancelAction) {
        // Arity 1 matches the single binding argument that invoke takes.
        super(1);
        this.cancelAction = cancelAction;
    }

    @Override
    public Unit invoke(AbstractNotificationBinding bindOnNextButton) {
        Intrinsics.checkParameterIsNotNull(bindOnNextButton, "$receiver");
        // The listener reads cancelAction at click time, so every tap calls it again.
        bindOnNextButton.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAction.invoke();
            }
        });
        return Unit.INSTANCE;
    }

}
