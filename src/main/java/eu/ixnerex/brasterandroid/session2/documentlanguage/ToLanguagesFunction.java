/*
 * RxJava map function that turns a list of language strings into new, unsaved DocumentLanguage
 * entities, one for each string, in the same order.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class ToLanguagesFunction<T, R> implements Function {
	public static final ToLanguagesFunction INSTANCE = new ToLanguagesFunction();

	@Override
	public Object apply(Object value) {
		return toLanguages((List) value);
	}

	public final List<DocumentLanguage> toLanguages(List<String> languages) {
		Intrinsics.checkParameterIsNotNull(languages, "languages");
		Iterable source = languages;
		// Presizes the result to the source size; since a List is a Collection, the fallback of 10
		// is never used here.
		Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

		Object item;
		// The loop's update step adds each entity after next(), so an empty input returns an empty
		// list.
		for (Iterator iterator = source.iterator(); iterator.hasNext(); destination.add(DocumentLanguage.FACTORY.create((String) item))) {
			item = iterator.next();
		}

		return (List) destination;
	}

	ToLanguagesFunction() {  
	}
}
