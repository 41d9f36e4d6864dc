package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.reactivex.Maybe;

import java.util.List;

/**
 * The repository of document languages.
 */
public interface DocumentLanguageRepository {

  /**
   * Deletes every stored language; it is meant to run before saveLanguages replaces the set.
   */
  void invalidate();

  /**
   * Stores languages.
   *
   * @param languages list of languages to save
   */
  void saveLanguages(List<? extends DocumentLanguage> languages);

  /**
   * Load all stored languages.
   * @return Maybe of List of languages stored in the db.
   */
  Maybe<List<DocumentLanguage>> loadLanguages();
}
