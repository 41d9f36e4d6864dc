/*
 * Requery entity contract for one stored language string, paired with a singleton factory that
 * wraps a given non-null string in a new DocumentLanguageEntity.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.requery.Persistable;

import kotlin.jvm.internal.Intrinsics;

public interface DocumentLanguage extends Persistable {

	///
	// Property references
	///

	String getDocumentLanguage();

	///
	// Factory
	///

	/**
	 * Used to create a new entity value.
	 */
	DocumentLanguageFactory FACTORY = DocumentLanguageFactory.INSTANCE;

	final class DocumentLanguageFactory {

		static final DocumentLanguageFactory INSTANCE = new DocumentLanguageFactory();

		private DocumentLanguageFactory() {}

		/**
		 * Only builds the entity and sets its value through the proxy; nothing is inserted into
		 * the database here.
		 */
		public final DocumentLanguage create(String language) {
			Intrinsics.checkParameterIsNotNull(language, "language");
			DocumentLanguageEntity documentLanguage = new DocumentLanguageEntity();
			documentLanguage.setDocumentLanguage(language);
			return documentLanguage;
		}
	}
}
