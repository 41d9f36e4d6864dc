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

	private final ExaminationIngredientsRepository repository;

	public TutorialPagesProvider(ExaminationIngredientsRepository examinationIngredientsRepository) {
		Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");

		repository = examinationIngredientsRepository;
	}
	
    public Observable<TutorialPage> getTutorialPages() {
		
        // Deferred so the profile is read on each subscription instead of when getTutorialPages is
        // called; a profile change is seen by later subscribers.
        Observable<TutorialPage> observable = Observable.defer(new Callable() {
            @Override
            public final Observable<TutorialPage> call() {
                Observable<TutorialPage> pages;

                // Consumer profiles get seven pages; all other profiles get only the first page,
                // with a title and no description.
                if (TutorialPagesProvider.this.repository.getProfile().isConsumer()) {
                    // The first page carries a drawable and a nested one-item list built from the
                    // configured start matrix; the trailing number is the defaults mask for the
                    // constructor arguments left out.
                    TutorialPage tutorialPage1 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, R.drawable.matrix_tutorial_1, (Integer)null, false, CollectionsKt.b(new Integer[]{R.string.select_matrix_tutorial_1_title, R.string.select_matrix_tutorial_1_description}), CollectionsKt.a((Object)CollectionsKt.a(Integer.valueOf(Foil.valueOf(Settings.selectmatrix.start_with_matrix).getValue()))), null, 76, null);
                    TutorialPage tutorialPage2 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.dojazd_l_mid_2, false, CollectionsKt.a(Integer.valueOf(R.string.select_matrix_tutorial_2_title)), (List)null, null, 106, null);
                    TutorialPage tutorialPage3 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.przylozenie_big_loop_3, true, CollectionsKt.b(new Integer[]{R.string.select_matrix_tutorial_3_title, R.string.select_matrix_tutorial_3_description}), (List)null, null, 98, null);
                    // Reuses the same raw resource as the page before, with different text.
                    TutorialPage tutorialPage4 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.przylozenie_big_loop_3, true, CollectionsKt.b(new Integer[]{R.string.select_matrix_tutorial_3a_title, R.string.select_matrix_tutorial_3a_description}), (List)null, null, 98, null);
                    TutorialPage tutorialPage5 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.przycisk_l_mid_4, true, CollectionsKt.b(new Integer[]{R.string.select_matrix_tutorial_4_title, R.string.select_matrix_tutorial_4_description}), (List)null, null, 98, null);
                    TutorialPage tutorialPage6 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, R.drawable.matrix_tutorial_5, (Integer)null, false, CollectionsKt.a(R.string.select_matrix_tutorial_5_title), (List)null, null, 108, null);
                    TutorialPage tutorialPage7 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, (Integer)null, R.raw.odjazd_l_mid_6, false, CollectionsKt.a(Integer.valueOf(R.string.select_matrix_tutorial_6_title)), (List)null, null, 106, null);
                    // Pages are emitted in this order, which is the order they are shown.
                    pages = Observable.just(tutorialPage1, tutorialPage2, tutorialPage3, tutorialPage4, tutorialPage5, tutorialPage6, tutorialPage7);
                } else {
                    // The start matrix value is read from Settings here as well, so both profiles
                    // open on the same matrix.
                    TutorialPage tutorialPage1 = new TutorialPage(R.layout.screen_select_matrix_tutorial_page, R.drawable.matrix_tutorial_1, (Integer)null, false, CollectionsKt.a(R.string.select_matrix_tutorial_1_title), CollectionsKt.a((Object)CollectionsKt.a(Integer.valueOf(Foil.valueOf(Settings.selectmatrix.start_with_matrix).getValue()))), null, 76, null);
                    pages = Observable.just(tutorialPage1);
                }

                return pages;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …          }\n            }");
        return observable;
    }
}
