/*
 * Builds two overlay screens that tell the user the matrix moved from one foil to another. One
 * uses the second-check info strings and the other the previous-matrix info strings. Each method
 * captures both foils in a local binder that sets a formatted header, highlights a toMatrix phrase
 * within that header, and fills the content with both foil values. The two methods differ only in
 * layout, binding type and string resources. Both pass !isLast to the presenter and return its
 * Boolean Observable unchanged.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.content.res.Resources;
import android.widget.TextView;

import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.HeaderContentScreenBaseBinding;
import eu.ixnerex.brasterandroid.databinding.SurveyContentBinding;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.view.TextViewExtensionsKt;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;
import eu.ixnerex.brasterandroid.ui.fonts.FontType;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatrixChangeScreens {

    private final InteractiveViewPresenter overlayController;

    private final Resources resources;

    public MatrixChangeScreens(InteractiveViewPresenter overlayViewController,
                               Resources resources) {
        Intrinsics.checkParameterIsNotNull(overlayViewController, "overlayViewController");
        Intrinsics.checkParameterIsNotNull(resources, "resources");

        this.overlayController = overlayViewController;
        this.resources = resources;
    }

    /**
     * fromMatrix appears only in the content text, while toMatrix drives the header, its highlight
     * and the content.
     */
    public final Observable<Boolean> showChange(final Foil fromMatrix, final Foil toMatrix, boolean isLast) {
        Intrinsics.checkParameterIsNotNull(fromMatrix, "fromMatrix");
        Intrinsics.checkParameterIsNotNull(toMatrix, "toMatrix");

        InteractiveViewPresenter overlayController = this.overlayController;
        int screenResId = R.layout.screen_select_matrix_change;

        // Holds no state of its own; it reads both foils and resources from the enclosing call and
        // instance.
        final class ChangeBinder extends Lambda<Unit> implements Function1<HeaderContentScreenBaseBinding, Unit> {

            ChangeBinder() {
                super(1);
            }

            @Override
            public Unit invoke(HeaderContentScreenBaseBinding $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                TextView header = $receiver.headerText;
                Intrinsics.checkExpressionValueIsNotNull(header, "header");
                // The header is set before the highlight call below, which receives the same view
                // and a phrase also formatted from toMatrix's value.
                header.setText(ResourcesKt.getFormattedString(resources, R.string.select_matrix_second_check_info_header, toMatrix.getValue()));

                String highlightText = ResourcesKt.getFormattedString(resources, R.string.change_matrix_highlight_phrase, toMatrix.getValue());

                // Reads headerText again rather than reusing header, but it is the same view.
                TextView headerWithHighlight = $receiver.headerText;
                Intrinsics.checkExpressionValueIsNotNull(headerWithHighlight, "header");
                // The colour is passed as the resource id R.color.ixnerex, with the regular font
                // type.
                TextViewExtensionsKt.highlightPhrase(headerWithHighlight,
                        highlightText,
                        FontType.REGULAR,
                        R.color.ixnerex
                );

                TextView content = $receiver.contentText;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                // Example: for foils X and Y as fromMatrix and toMatrix, the content format gets
                // X's value first and then Y's, in that order.
                content.setText(ResourcesKt.getFormattedString(resources, R.string.select_matrix_second_check_info, fromMatrix.getValue(), toMatrix.getValue()));
                return Unit.INSTANCE;
            }

        }

        // With mask 4 only the null third argument falls back to the presenter's default, and
        // !isLast is passed as the fourth.
        Observable<Boolean> result = InteractiveViewPresenter.showInteractiveView$default(overlayController, screenResId, new ChangeBinder(), null, !isLast, 4, null);
        return result;
    }

    /**
     * Same steps as showChange, but with the before-summary layout, a SurveyContentBinding, and
     * the previous-matrix strings for header and content; the highlight phrase and its styling are
     * the same.
     */
    public final Observable<Boolean> showChangeBeforeSummary(final Foil fromMatrix, final Foil toMatrix, boolean isLast) {
        Intrinsics.checkParameterIsNotNull(fromMatrix, "fromMatrix");
        Intrinsics.checkParameterIsNotNull(toMatrix, "toMatrix");

        InteractiveViewPresenter overlayController = this.overlayController;
        int screenResId = R.layout.screen_select_matrix_change_before_summary;

        final class ChangeBeforeSummaryBinder extends Lambda<Unit> implements Function1<SurveyContentBinding, Unit> {

            ChangeBeforeSummaryBinder() {
                super(1);
            }

            @Override
            public Unit invoke(SurveyContentBinding $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                TextView header = $receiver.headerText;
                Intrinsics.checkExpressionValueIsNotNull(header, "header");
                // The header is set before the highlight below, matching the order in showChange.
                header.setText(ResourcesKt.getFormattedString(resources, R.string.select_matrix_previous_matrix_info_header, toMatrix.getValue()));

                String highlightText = ResourcesKt.getFormattedString(resources, R.string.change_matrix_highlight_phrase, toMatrix.getValue());

                TextView headerWithHighlight = $receiver.headerText;
                Intrinsics.checkExpressionValueIsNotNull(headerWithHighlight, "header");
                TextViewExtensionsKt.highlightPhrase(headerWithHighlight,
                        highlightText,
                        FontType.REGULAR,
                        R.color.ixnerex
                );

                TextView content = $receiver.contentText;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                // Arguments are fromMatrix's value and then toMatrix's, as in showChange's
                // content.
                content.setText(ResourcesKt.getFormattedString(resources, R.string.select_matrix_previous_matrix_info, fromMatrix.getValue(), toMatrix.getValue()));
                return Unit.INSTANCE;
            }

        }

        // The default mask and !isLast flag are handled exactly as in showChange.
        Observable<Boolean> result = InteractiveViewPresenter.showInteractiveView$default(overlayController, screenResId, new ChangeBeforeSummaryBinder(), null, !isLast, 4, null);
        return result;
    }
}
