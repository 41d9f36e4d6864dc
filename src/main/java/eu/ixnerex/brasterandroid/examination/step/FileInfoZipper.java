/*
 * Stateless zipper, shared as a singleton, that pairs a written package file with the device info
 * emitted at the same position into a Kotlin Pair for the next mapping step.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.a.device.DeviceInfo;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

import java.io.File;

final class FileInfoZipper<T1, T2, R> implements BiFunction<File, DeviceInfo, Pair<? extends File, ? extends DeviceInfo>> {
    public static final FileInfoZipper INSTANCE;

    static {
        FileInfoZipper fileInfoZipper = new FileInfoZipper();
        INSTANCE = fileInfoZipper;
    }

    FileInfoZipper() {
    }

    @Override
    public final Pair<File, DeviceInfo> apply(File examinationPackage, DeviceInfo deviceInfo) {
        return new Pair<>(examinationPackage, deviceInfo);
    }
}
