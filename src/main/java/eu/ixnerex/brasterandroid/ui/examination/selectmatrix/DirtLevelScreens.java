/*
 * Builds the two overlay screens shown once a matrix is determined: a success screen that names
 * the determined foil, and a dirt-level summary with either error or warning texts. Each public
 * method creates a local binder that fills the layout's text views and hands it to the presenter
 * with the layout id. It then returns the presenter's Boolean Observable as is. The success text
 * depends on the product line read from the examination ingredients repository. Both methods pass
 * !isLast as the presenter's fourth argument, so the last screen of a run passes false.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.content.res.Resources;
import android.widget.TextView;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractConnectionSuccessBinding;
import eu.ixnerex.brasterandroid.databinding.DialogBaseBinding;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirtLevelScreens {

    private final InteractiveViewPresenter overlayController;

    private final Resources resources;

    private final ExaminationIngredientsRepository examinationIngredientsRepository;

    public DirtLevelScreens(InteractiveViewPresenter overlayViewController,
                            Resources resources,
                            ExaminationIngredientsRepository examinationIngredientsRepository) {
        Intrinsics.checkParameterIsNotNull(overlayViewController, "overlayViewController");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");

        this.overlayController = overlayViewController;
        this.resources = resources;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
    }

    // Only a dirty decision gets the error texts, every other level the warning ones
    private final int headerResIdOf(DirtLevel level) {
        int resId;
        // Switching on an enum dereferences it, so a null level would throw; the only callers pass
        // the dirtLevel already checked in showDirtLevelSummary.
        switch (level) {
            case DIRT_DECISION_DIRTY:
                resId = R.string.dirt_level_error_header;
                break;
            default:
                resId = R.string.dirt_level_warning_header;
                break;
        }
        return resId;
    }

    /**
     * The binder captures determinedMatrix and formats it into the content text, while
     * doOnAnimatioEnd goes straight to the presenter.
     */
    public final Observable<Boolean> showSuccess(final Foil determinedMatrix,
                                        Function0<Unit> doOnAnimatioEnd,
                                        boolean isLast) {
        Intrinsics.checkParameterIsNotNull(determinedMatrix, "determinedMatrix");
        Intrinsics.checkParameterIsNotNull(doOnAnimatioEnd, "doOnAnimatioEnd");
        InteractiveViewPresenter overlayController = this.overlayController;
        int screenResId = R.layout.screen_select_matrix_success;

        // Captures determinedMatrix, the repository and resources from the enclosing instance; it
        // holds no state of its own.
        final class SuccessBinder extends Lambda<Unit> implements Function1<AbstractConnectionSuccessBinding, Unit> {

            SuccessBinder() {
                super(1);
            }

            @Override
            public Unit invoke(AbstractConnectionSuccessBinding $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                TextView content = $receiver.content;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                // This is read each time the binder runs, not in the constructor, so the text
                // follows whatever product line the repository holds at bind time.
                boolean isConsumer = examinationIngredientsRepository.readProductLine().isConsumer();
                // Example: a consumer product line formats select_matrix_success_screen_content
                // with the foil's value, and any other line uses the pro_ variant with that same
                // argument.
                content.setText(ResourcesKt.getFormattedString(resources,
                        isConsumer
                                ? R.string.select_matrix_success_screen_content
                                : R.string.pro_select_matrix_success_screen_content,
                        determinedMatrix.getValue())
                );
                return Unit.INSTANCE;
            }

        }

        // Unlike the other screens, this calls showInteractiveView directly, so the animation-end
        // callback and !isLast are both passed as given rather than defaulted.
        Observable<Boolean> result = overlayController.showInteractiveView(screenResId, new SuccessBinder(), doOnAnimatioEnd, !isLast);
        return result;
    }

    /**
     * dirtLevel alone decides the title and body strings; it is captured by the local binder
     * below.
     */
    public final Observable<Boolean> showDirtLevelSummary(final DirtLevel dirtLevel, boolean isLast) {
        Intrinsics.checkParameterIsNotNull(dirtLevel, "dirtLevel");

        InteractiveViewPresenter overlayController = this.overlayController;
        int screenResId = R.layout.screen_select_matrix_dirt_level_summary;

        final class DirtLevelBinder extends Lambda<Unit> implements Function1<DialogBaseBinding, Unit> {

            DirtLevelBinder() {
                super(1);
            }

            @Override
            public Unit invoke(DialogBaseBinding $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // Title and body use the same switch rule, so they always agree:
                // DIRT_DECISION_DIRTY gives the error pair, and any other level gives the warning
                // pair.
                $receiver.dialogTitle.setText(headerResIdOf(dirtLevel));
                $receiver.dialogContent.setText(contentResIdOf(dirtLevel));
                return Unit.INSTANCE;
            }

        }

        // Mask 4 sets only bit 2, so the null third argument takes the presenter's default
        // callback while !isLast is passed through as the fourth.
        Observable<Boolean> result = InteractiveViewPresenter.showInteractiveView$default(overlayController, screenResId, new DirtLevelBinder(), null, !isLast, 4, null);
        return result;
    }

    /**
     * Same mapping as headerResIdOf, but for the body text. A level added to DirtLevel falls into
     * the warning branch in both methods unless each gets its own case.
     */
    private final int contentResIdOf(DirtLevel level) {
        int resId;
        switch (level) {
            case DIRT_DECISION_DIRTY:
                resId = R.string.dirt_level_error_content;
                break;
            default:
                resId = R.string.dirt_level_warning_content;
                break;
        }
        return resId;
    }

}
