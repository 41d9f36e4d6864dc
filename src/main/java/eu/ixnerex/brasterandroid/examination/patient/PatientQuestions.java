/*
 * Immutable patient answers used in an examination: a required breast size plus an optional birth
 * date, identifier and document language. The static initializer fixes the birth-date format,
 * builds DEFAULT with an unspecified size and all optional fields null, and copies retry settings
 * from AppConfig. The companion exposes these values. The two mask-taking members follow the
 * default-argument pattern, where each bit selects one argument: 1 breastSize, 2 dateOfBirth, 4
 * patientIdentifier, 8 documentLanguage.
 */
package eu.ixnerex.brasterandroid.examination.patient;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.examination.BreastSize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PatientQuestions {

    private final BreastSize breastSize;

    private final String dateOfBirth;
    private final String patientIdentifier;
    private final String documentLanguage;

    /**
     * Pattern for dateOfBirth text. PatientQuestionsMapper converts profile dates into it.
     */
    private static String dateFormat;

    /**
     * Declared before the static block, so it exists first. Its getters read the static fields at
     * call time, not when the companion is created.
     */
    public static final PatientQuestions.PatientQuestionsCompanion Companion = new PatientQuestions.PatientQuestionsCompanion(null);

    public final BreastSize getBreastSize() {
        return this.breastSize;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getPatientIdentifier() {
        return this.patientIdentifier;
    }

    public final String getDocumentLanguage() {
        return this.documentLanguage;
    }

    /**
     * Only breastSize is checked for null; the three string fields may be null.
     */
    public final PatientQuestions copy(BreastSize breastSize, String dateOfBirth, String patientIdentifier, String documentLanguage) {
        Intrinsics.checkParameterIsNotNull(breastSize, "breastSize");
        return new PatientQuestions(breastSize, dateOfBirth, patientIdentifier, documentLanguage);
    }

    // Copies with the source's values for every argument whose bit is set in mask
    public static PatientQuestions copy(PatientQuestions source, BreastSize breastSize, String dateOfBirth, String patientIdentifier, String documentLanguage, int mask, Object marker) {
        // Example: mask 6 (2+4) takes dateOfBirth and patientIdentifier from source and keeps the
        // caller's breastSize and documentLanguage. Mask 0 uses every argument as given.
        if ((mask & 1) != 0) {
            breastSize = source.breastSize;
        }

        if ((mask & 2) != 0) {
            dateOfBirth = source.dateOfBirth;
        }

        if ((mask & 4) != 0) {
            patientIdentifier = source.patientIdentifier;
        }

        if ((mask & 8) != 0) {
            documentLanguage = source.documentLanguage;
        }

        return source.copy(breastSize, dateOfBirth, patientIdentifier, documentLanguage);
    }

    @Override
    public String toString() {
        return "PatientQuestions(breastSize=" + this.breastSize + ", dateOfBirth=" + this.dateOfBirth + ", patientIdentifier=" + this.patientIdentifier + ", documentLangauge=" + this.documentLanguage + ")";
    }

    @Override
    public int hashCode() {
        BreastSize breastSize = this.breastSize;
        // 31-multiplier chain over the four fields in declaration order, with null strings
        // counting as 0.
        int result = (breastSize != null ? breastSize.hashCode() : 0) * 31;
        String value = this.dateOfBirth;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.patientIdentifier;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.documentLanguage;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PatientQuestions) {
                PatientQuestions other = (PatientQuestions) o;
                // Field-wise, null-safe comparison, so two instances with equal sizes and all
                // optional fields null are equal.
                if (Intrinsics.areEqual(this.breastSize, other.breastSize) && Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth) && Intrinsics.areEqual(this.patientIdentifier, other.patientIdentifier) && Intrinsics.areEqual(this.documentLanguage, other.documentLanguage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public PatientQuestions(BreastSize breastSize, String dateOfBirth, String patientIdentifier, String documentLanguage) {
        Intrinsics.checkParameterIsNotNull(breastSize, "breastSize");

        this.breastSize = breastSize;
        this.dateOfBirth = dateOfBirth;
        this.patientIdentifier = patientIdentifier;
        this.documentLanguage = documentLanguage;
    }

    // Default-arguments constructor: every argument whose bit is set in mask becomes null
    public PatientQuestions(BreastSize breastSize, String dateOfBirth, String patientIdentifier, String documentLanguage, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not handled here: breastSize is always passed through and checked for null.
        this(breastSize, (mask & 2) != 0 ? null : dateOfBirth, (mask & 4) != 0 ? null : patientIdentifier,
                (mask & 8) != 0 ? null : documentLanguage);
    }

    /**
     * Copied once from AppConfig.retrySettings at class load, so later changes there are not seen
     * here.
     */
    private static final Integer retryAttempts;

    private static final Integer retryDelay;

    private static final Integer retryBackoff;

    public static final PatientQuestions DEFAULT;

    public static final class PatientQuestionsCompanion {

        public final PatientQuestions getDefaultPatientQuestions() {
            return PatientQuestions.DEFAULT;
        }

        public final String getDateFormat() {
            return PatientQuestions.dateFormat;
        }

        /**
         * getMinAge, getMaxAge and getDefaultAge return the attempts, delay and backoff values
         * copied from AppConfig.retrySettings, in that order.
         */
        public final Integer getMinAge() {
            return PatientQuestions.retryAttempts;
        }

        public final Integer getMaxAge() {
            return PatientQuestions.retryDelay;
        }

        public final Integer getDefaultAge() {
            return PatientQuestions.retryBackoff;
        }

        private PatientQuestionsCompanion() {
        }

        public PatientQuestionsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        dateFormat = "dd-MM-yyyy";
        // Mask 14 (2+4+8) nulls dateOfBirth, patientIdentifier and documentLanguage, leaving only
        // the unspecified breast size.
        DEFAULT = new PatientQuestions(BreastSize.Companion.getUnspecified(), (String) null, (String) null, (String) null, 14, (DefaultConstructorMarker) null);
        dateFormat = "dd-MM-yyyy";
        AppConfig.RetrySettings retrySettings = AppConfig.retrySettings;
        retryAttempts = retrySettings.attempts;
        retryDelay = retrySettings.delay;
        retryBackoff = retrySettings.backoff;
    }
}
