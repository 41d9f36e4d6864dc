/*
 * Stateless singleton that turns a file and device-info pair into a new ExaminationPackageEntity
 * holding the package path, the device identifier and the creation time.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.brasterandroid.examination2.ExaminationPackageEntity;
import eu.ixnerex.a.device.DeviceInfo;

import io.reactivex.functions.Function;

import kotlin.Pair;

import java.io.File;

final class TouchdownMapper<T, R> implements Function<Pair<? extends File, DeviceInfo>, ExaminationPackageEntity> {
    public static final TouchdownMapper INSTANCE;

    static {
        TouchdownMapper touchdownMapper = new TouchdownMapper();
        INSTANCE = touchdownMapper;
    }

    TouchdownMapper() {
    }

    @Override
    public final ExaminationPackageEntity apply(Pair<? extends File, DeviceInfo> pair) {
        ExaminationPackageEntity examinationPackageEntity = new ExaminationPackageEntity();
        // Stores the absolute path, so the record does not depend on the process working
        // directory.
        examinationPackageEntity.setPackagePath(pair.getFirst().getAbsolutePath());
        examinationPackageEntity.setDeviceIdentifier(String.valueOf(pair.getSecond().getPcbaSerial()));
        // Wall-clock time in epoch milliseconds at the moment of mapping, which comes just after
        // the file write, not when the examination ended.
        examinationPackageEntity.setExaminationTimestamp(System.currentTimeMillis());
        return examinationPackageEntity;
    }
}
