/*
 * A shared one-argument function object that accepts a ViewDataBinding, checks only that it is not
 * null, and returns Unit, so the binding it gets stays untouched.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DoNothingBindingAction extends Lambda implements Function1 {
    public static final DoNothingBindingAction INSTANCE = new DoNothingBindingAction();

    DoNothingBindingAction() {
        super(1);
    }

    public final void doNothing(ViewDataBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$receiver");
    }

    @Override
    public Object invoke(Object binding) {
        doNothing((ViewDataBinding)binding);
        return Unit.INSTANCE;
    }
}
