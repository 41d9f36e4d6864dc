/*
 * Supplies the ordered tutorial page definitions for matrix selection as an Observable.
 * getTutorialPages defers all work until subscription, so the product line is read from the
 * repository when a subscriber arrives, not when the Observable is made. A consumer product line
 * gets seven pages that mix still drawables and raw animations; any other line gets a single page.
 * Every page uses the same page layout and passes null as the last constructor argument.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial;

import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

public class TutorialPagesProvider {

	/**
	 * Source of the product line that decides which page set is built.
	 */
	private final ExaminationIngredientsRepository repository;

	public TutorialPagesProvider(ExaminationIngredientsRepository examinationIngredientsRepository) {
		// Fails at construction if the repository is null, so the later reads in getTutorialPages
		// need no null check.
		Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");

		repository = examinationIngredientsRepository;
	}
	
    public Observable<SelectMatrixTutorialDefinition> getTutorialPages() {
		
        // defer runs the callable once per subscription, so if the product line changes between
        // subscriptions, each subscriber gets the matching page list.
        Observable<SelectMatrixTutorialDefinition> observable = Observable.defer(new Callable() {
            @Override
            public final Observable<SelectMatrixTutorialDefinition> call() {
                Observable<SelectMatrixTutorialDefinition> pages;

                if (TutorialPagesProvider.this.repository.readProductLine().isConsumer()) {
                    // The first page carries a drawable and a nested one-item list built from the
                    // configured start matrix.
                    SelectMatrixTutorialDefinition tutorialPage1 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, R.drawable.matrix_tutorial_1, (Integer)null, false, CollectionsKt.listOf(new Integer[]{R.string.select_matrix_tutorial_1_title, R.string.select_matrix_tutorial_1_description}), CollectionsKt.listOf(CollectionsKt.listOf(Integer.valueOf(Foil.valueOf(Settings.selectmatrix.start_with_matrix).getValue()))), null);
                    // Pages 2 to 7 each set either a drawable or a raw resource, never both, with
                    // the other left null. The boolean is true only for pages 3, 4 and 5, and none
                    // of these pages has a nested list.
                    SelectMatrixTutorialDefinition tutorialPage2 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.dojazd_l_mid_2, false, CollectionsKt.listOf(Integer.valueOf(R.string.select_matrix_tutorial_2_title)), (List)null, null);
                    SelectMatrixTutorialDefinition tutorialPage3 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.przylozenie_big_loop_3, true, CollectionsKt.listOf(new Integer[]{R.string.select_matrix_tutorial_3_title, R.string.select_matrix_tutorial_3_description}), (List)null, null);
                    // Reuses page 3's raw resource with different title and description strings.
                    SelectMatrixTutorialDefinition tutorialPage4 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.przylozenie_big_loop_3, true, CollectionsKt.listOf(new Integer[]{R.string.select_matrix_tutorial_3a_title, R.string.select_matrix_tutorial_3a_description}), (List)null, null);
                    SelectMatrixTutorialDefinition tutorialPage5 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.przycisk_l_mid_4, true, CollectionsKt.listOf(new Integer[]{R.string.select_matrix_tutorial_4_title, R.string.select_matrix_tutorial_4_description}), (List)null, null);
                    SelectMatrixTutorialDefinition tutorialPage6 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, R.drawable.matrix_tutorial_5, (Integer)null, false, CollectionsKt.listOf(R.string.select_matrix_tutorial_5_title), (List)null, null);
                    SelectMatrixTutorialDefinition tutorialPage7 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.odjazd_l_mid_6, false, CollectionsKt.listOf(Integer.valueOf(R.string.select_matrix_tutorial_6_title)), (List)null, null);
                    // Emits the seven pages in argument order, then completes.
                    pages = Observable.just(tutorialPage1, tutorialPage2, tutorialPage3, tutorialPage4, tutorialPage5, tutorialPage6, tutorialPage7);
                } else {
                    // Matches the consumer first page, except that its text list holds only the
                    // title string.
                    SelectMatrixTutorialDefinition tutorialPage1 = new SelectMatrixTutorialDefinition(R.layout.screen_select_matrix_tutorial_page, R.drawable.matrix_tutorial_1, (Integer)null, false, CollectionsKt.listOf(R.string.select_matrix_tutorial_1_title), CollectionsKt.listOf(CollectionsKt.listOf(Integer.valueOf(Foil.valueOf(Settings.selectmatrix.start_with_matrix).getValue()))), null);
                    pages = Observable.just(tutorialPage1);
                }

                return pages;
            }
        });
        // Throws if defer returned null, before the Observable is handed out.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …          }\n            }");
        return observable;
    }
}
