/*
 * Chooses each validator used by the app: every OrDefault method returns its matching override
 * field when that field is non-null, otherwise the default instance the caller passes in. All
 * fields are final, so the overrides are fixed at construction. The no-argument constructor leaves
 * every override null, so each method then returns its argument; supplying objects to the full
 * constructor replaces specific validators. appVersionOrDefault follows the same rule but deals in
 * ForceUpdateChecker rather than Validator.
 */
package eu.ixnerex.brasterandroid.di;

import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateChecker;
import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateCheckerImpl;
import eu.ixnerex.brasterandroid.validation2.BatteryValidator;
import eu.ixnerex.brasterandroid.validation2.BreastSizeValidator;
import eu.ixnerex.brasterandroid.validation2.CreditsValidator;
import eu.ixnerex.brasterandroid.validation2.MatricesExpiryValidator;
import eu.ixnerex.brasterandroid.validation2.MemoryValidator;
import eu.ixnerex.brasterandroid.validation2.SelectedIxnerexValidator;
import eu.ixnerex.brasterandroid.validation2.UnsentExaminationValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatorModule {
    /**
     * A null field means the default is used, and a non-null field takes precedence over whatever
     * argument is passed.
     */
    private final ForceUpdateChecker appVersionOverride;
    private final Validator profileOverride;
    private final Validator dateOverride;
    private final Validator emailOverride;
    private final Validator measurementOverride;
    private final Validator inputOverride;
    private final Validator jsonOverride;
    private final Validator patientOverride;

    public ValidatorModule(ForceUpdateChecker appVersionOverride, Validator profileOverride, Validator dateOverride, Validator emailOverride, Validator measurementOverride, Validator inputOverride, Validator jsonOverride, Validator patientOverride) {
        this.appVersionOverride = appVersionOverride;
        this.profileOverride = profileOverride;
        this.dateOverride = dateOverride;
        this.emailOverride = emailOverride;
        this.measurementOverride = measurementOverride;
        this.inputOverride = inputOverride;
        this.jsonOverride = jsonOverride;
        this.patientOverride = patientOverride;
    }

    // Kotlin default-arguments constructor: each bit set in mask leaves the matching override null.
    public ValidatorModule(ForceUpdateChecker appVersionOverride, Validator profileOverride, Validator dateOverride, Validator emailOverride, Validator measurementOverride, Validator inputOverride, Validator jsonOverride, Validator patientOverride, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so appVersionOverride and dateOverride become null
        // while the other six arguments pass through. The last test is written with == 0 but gives
        // the same result: bit 128 clear keeps patientOverride, and bit 128 set drops it.
        this((mask & 1) != 0 ? null : appVersionOverride, (mask & 2) != 0 ? null : profileOverride,
                (mask & 4) != 0 ? null : dateOverride, (mask & 8) != 0 ? null : emailOverride,
                (mask & 16) != 0 ? null : measurementOverride, (mask & 32) != 0 ? null : inputOverride,
                (mask & 64) != 0 ? null : jsonOverride, (mask & 128) == 0 ? patientOverride : null);
    }

    public final ForceUpdateChecker appVersionOrDefault(ForceUpdateCheckerImpl appVersionValidator) {
        // The argument is checked before the override is consulted, so a null default throws even
        // when an override exists and would have been returned.
        Intrinsics.checkParameterIsNotNull(appVersionValidator, "appVersionValidator");
        ForceUpdateChecker override = this.appVersionOverride;
        return (ForceUpdateChecker)(override != null?override:appVersionValidator);
    }

    /**
     * Here profileOverride takes precedence, and the BatteryValidator passed in is the fallback;
     * each method below keeps its own fixed pairing of override field and default type.
     */
    public final Validator profileValidatorOrDefault(BatteryValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.profileOverride;
        return override != null?override:validator;
    }

    public final Validator dateValidatorOrDefault(BreastSizeValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.dateOverride;
        return override != null?override:validator;
    }

    public final Validator emailValidatorOrDefault(CreditsValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.emailOverride;
        return override != null?override:validator;
    }

    public final Validator measurementValidatorOrDefault(SelectedIxnerexValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.measurementOverride;
        return override != null?override:validator;
    }

    public final Validator inputValidatorOrDefault(MatricesExpiryValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.inputOverride;
        return override != null?override:validator;
    }

    public final Validator jsonValidatorOrDefault(MemoryValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.jsonOverride;
        return override != null?override:validator;
    }

    public final Validator patientValidatorOrDefault(UnsentExaminationValidator validator) {
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        Validator override = this.patientOverride;
        return override != null?override:validator;
    }

    /**
     * 255 is 1+2+4+8+16+32+64+128, so every one of the eight mask bits is set and all overrides
     * start null; each OrDefault method then returns its argument, and the marker is passed as
     * null.
     */
    public ValidatorModule() {
        this((ForceUpdateChecker)null, (Validator)null, (Validator)null, (Validator)null, (Validator)null, (Validator)null, (Validator)null, (Validator)null, 255, (DefaultConstructorMarker)null);
    }
}
