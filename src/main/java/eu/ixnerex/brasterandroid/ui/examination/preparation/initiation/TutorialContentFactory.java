/*
 * Builds the acclimatization tutorial pages for the product line read from the repository.
 * Non-consumer lines get a single page and consumer lines get five. Every page uses the same
 * layout, only the last page in either list has a button label, and no page has a click listener
 * yet.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class TutorialContentFactory {
    private final boolean isConsumer;

    public TutorialContentFactory(ExaminationIngredientsRepository examinationIngredientsRepository) {
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");
        // Read once, so a later change to the repository's product line does not change which list
        // createTutorials returns.
        this.isConsumer = examinationIngredientsRepository.readProductLine().isConsumer();
    }

    public final List<TutorialDefinition> createTutorials() {
        if (!this.isConsumer) {
            // Mask 40 sets bits 8 and 32, so the passed gravity 0 becomes the default 1 and the
            // listener becomes null, while the button text is kept.
            return CollectionsKt.listOf(new TutorialDefinition(R.layout.screen_acclimatization_tutorial, R.drawable.global_acclimatization_preparation_image, new Integer[]{Integer.valueOf(R.string.pro_acclimatization_tutorial_title)}, 0, Integer.valueOf(R.string.pro_acclimatization_tutorial_button), null, 40, null));
        }
        // Mask 48 keeps gravity 8388611 on the first page and sets the button text and listener to
        // null. Mask 56 on pages two to four also resets gravity to 1. The last page uses mask 40,
        // like the single page above. Each call builds new definition objects.
        return CollectionsKt.listOf(new TutorialDefinition(R.layout.screen_acclimatization_tutorial, R.drawable.ill_aklim_tut_1, new Integer[]{Integer.valueOf(R.string.acclimatization_tutorial_step1_title), Integer.valueOf(R.string.acclimatization_tutorial_step1_item1), Integer.valueOf(R.string.acclimatization_tutorial_step1_item2), Integer.valueOf(R.string.acclimatization_tutorial_step1_item3), Integer.valueOf(R.string.acclimatization_tutorial_step1_item4)}, 8388611, null, null, 48, null), new TutorialDefinition(R.layout.screen_acclimatization_tutorial, R.drawable.ill_aklim_tut_2, new Integer[]{Integer.valueOf(R.string.acclimatization_tutorial_step2_title)}, 0, null, null, 56, null), new TutorialDefinition(R.layout.screen_acclimatization_tutorial, R.drawable.ill_aklim_tut_3, new Integer[]{Integer.valueOf(R.string.acclimatization_tutorial_step3_title)}, 0, null, null, 56, null), new TutorialDefinition(R.layout.screen_acclimatization_tutorial, R.drawable.ill_aklim_tut_4, new Integer[]{Integer.valueOf(R.string.acclimatization_tutorial_step4_title)}, 0, null, null, 56, null), new TutorialDefinition(R.layout.screen_acclimatization_tutorial, R.drawable.global_acclimatization_preparation_image, new Integer[]{Integer.valueOf(R.string.acclimatization_tutorial_step5_title), Integer.valueOf(R.string.acclimatization_tutorial_step5_description)}, 0, Integer.valueOf(R.string.acclimatization_tutorial_step5_button), null, 40, null));
    }
}
