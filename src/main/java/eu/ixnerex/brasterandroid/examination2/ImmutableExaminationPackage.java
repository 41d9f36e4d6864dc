/*
 * Immutable value copy of an ExaminationPackage, with its fields fixed at construction. The
 * copying constructor reads all three values from any ExaminationPackage, such as a requery
 * entity. Both constructors reject a null path or device identifier with an exception.
 */
package eu.ixnerex.brasterandroid.examination2;

import kotlin.jvm.internal.Intrinsics;

public final class ImmutableExaminationPackage implements ExaminationPackage {

    private final String packagePath;
    private final String deviceIdentifier;
    private final long examinationTimestamp;

    public ImmutableExaminationPackage(String packagePath, String deviceIdentifier, long examinationTimestamp) {
        Intrinsics.checkParameterIsNotNull(packagePath, "packagePath");
        Intrinsics.checkParameterIsNotNull(deviceIdentifier, "deviceIdentifier");
        this.packagePath = packagePath;
        this.deviceIdentifier = deviceIdentifier;
        this.examinationTimestamp = examinationTimestamp;
    }

    /**
     * Copies through the getters, so the result no longer depends on its source, for example a
     * live entity proxy.
     */
    public ImmutableExaminationPackage(ExaminationPackage examinationPackage) {
        this(examinationPackage.getPackagePath(), examinationPackage.getDeviceIdentifier(), examinationPackage.getExaminationTimestamp());
    }

    @Override
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    @Override
    public long getExaminationTimestamp() {
        return examinationTimestamp;
    }

    @Override
    public String getPackagePath() {
        return packagePath;
    }
}
