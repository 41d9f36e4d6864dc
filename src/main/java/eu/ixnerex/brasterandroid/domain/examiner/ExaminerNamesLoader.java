/*
 * Lazy initializer for ExaminerNameProvider that copies the examiner's units into a list and maps
 * each one, in order, to its document language string. The result has one entry per unit,
 * duplicates included, and is empty when there are no units.
 */
package eu.ixnerex.brasterandroid.domain.examiner;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class ExaminerNamesLoader extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    final ExaminerInteractor examinerContext;

    @NotNull
    @Override
    public final List<String> invoke() {
        Iterable units = kotlin.collections.CollectionsKt.toList(this.examinerContext.getUnits());
        // The capacity hint is the source size, or 10 when the source is not a Collection; toList
        // returns a Collection here, so the size is used.
        Collection names = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(units, 10)));
        Iterator iterator = units.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            DocumentLanguage unit = (DocumentLanguage)item;
            names.add(unit.getDocumentLanguage());
        }

        return (List)names;
    }

    ExaminerNamesLoader(ExaminerInteractor examinerContext) {
        super(0);
        this.examinerContext = examinerContext;
    }
}
