/*
 * Builds the fixed, ordered list of seven tutorial pages for the matrix-selection tutorial, all
 * using the same pager layout. Most pages are fixed; the sixth page takes its image and title from
 * the breast size, which is reduced to a cup size by the two private lookups. Pages use the
 * mask-taking constructors of TutorialDefinition and TextIdsHolder, so the mask, not the literal
 * arguments, decides which fields end up null or false.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.BreastSize;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TutorialContentFactory {

    /**
     * The result always has seven entries, so a provider built on it reports 6 as its last index.
     * Masks decode as bit 2 imageId null, bit 4 videoId null, bit 8 looping false and bit 32
     * listener null. Example: 42 = 2 + 8 + 32 gives a video-only page that does not loop, 44 = 4 +
     * 8 + 32 gives an image-only page that does not loop, and 2 | 32 = 34 keeps looping true for
     * the looping video pages. The breastSize argument is read only for the sixth page.
     */
    public final List<TutorialDefinition> getTutorialPages(BreastSize breastSize) {
        // The mask 2 passed to each single-argument TextIdsHolder leaves those pages without a
        // description. A listener is never set here, so callers must attach one with
        // setOnButtonClickedListener if a page needs its button to react.
        return CollectionsKt.listOf(
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        (Integer)null,
                        R.raw.dojazd_l_mid_2,
                        false,
                        new TextIdsHolder(R.string.select_matrix_tutorial_2_title, (Integer)null, 2, (DefaultConstructorMarker)null),
                        (Function0)null,
                        42,
                        (DefaultConstructorMarker)null
                ),
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        (Integer) null,
                        R.raw.przylozenie_big_loop_3,
                        true,
                        new TextIdsHolder(
                                R.string.select_matrix_tutorial_3_title,
                                R.string.select_matrix_tutorial_3_description),
                        (Function0) null,
                        2 | 32,
                        (DefaultConstructorMarker) null
                ),
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        (Integer) null,
                        R.raw.przylozenie_big_loop_3,
                        true,
                        new TextIdsHolder(
                                R.string.select_matrix_tutorial_3a_title,
                                R.string.select_matrix_tutorial_3a_description),
                        (Function0) null,
                        2 | 32,
                        (DefaultConstructorMarker) null
                ),
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        (Integer)null,
                        R.raw.przycisk_l_mid_4,
                        true,
                        new TextIdsHolder(R.string.select_matrix_tutorial_4_title, R.string.select_matrix_tutorial_4_description),
                        (Function0)null,
                        2 | 32,
                        (DefaultConstructorMarker)null
                ),
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        R.drawable.matrix_tutorial_5,
                        (Integer)null,
                        false,
                        new TextIdsHolder(R.string.select_matrix_tutorial_5_title, (Integer)null, 2, (DefaultConstructorMarker)null),
                        (Function0)null,
                        44,
                        (DefaultConstructorMarker)null
                ),
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        this.getImageId(breastSize),
                        (Integer)null,
                        false,
                        new TextIdsHolder(this.getTitleId(breastSize), (Integer)null, 2, (DefaultConstructorMarker)null),
                        (Function0)null,
                        44,
                        (DefaultConstructorMarker)null
                ),
                new TutorialDefinition(
                        R.layout.screen_select_matrix_tutorial_page,
                        (Integer)null,
                        R.raw.odjazd_l_mid_6,
                        false,
                        new TextIdsHolder(R.string.select_matrix_tutorial_6_title, (Integer)null, 2, (DefaultConstructorMarker)null),
                        (Function0)null,
                        42,
                        (DefaultConstructorMarker)null
                )
        );
    }

    private final int getTitleId(BreastSize breastSize) {
        int titleId;
        // MEDIUM maps to the three-applications title and BIG to the five-applications title. This
        // must stay in step with getImageId so that the sixth page's title and picture describe
        // the same cup size.
        switch(breastSize.toCupSize()) {
            case MEDIUM:
                titleId = R.string.examination_tutorial_three_applications_title;
                break;
            case BIG:
                titleId = R.string.examination_tutorial_five_applications_title;
                break;
            // Any cup size other than MEDIUM or BIG throws NoWhenBranchMatchedException, which
            // aborts building the whole page list and not just the sixth page.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return titleId;
    }

    private final int getImageId(BreastSize breastSize) {
        int drawableId;
        // Gives the drawable for the sixth page and mirrors the cup-size branches of getTitleId.
        switch(breastSize.toCupSize()) {
            case MEDIUM:
                drawableId = R.drawable.pozycja_l_m_i_d;
                break;
            case BIG:
                drawableId = R.drawable.pozycja_l_b_i_g;
                break;
            // An unmatched cup size throws here too, and getImageId runs before getTitleId while
            // the list is built, so this throw is the one a caller sees first.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return drawableId;
    }
}
