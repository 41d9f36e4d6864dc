/*
 * Decides whether and how a firmware update can run, using a FirmwareInfo of target versions and
 * packet sizes, the app's assets and the wlan0 MTU. Version checks compare a component's reported
 * FourPartVersion with the matching target Firmware. Protocol checks compare a MajorMinorVersion
 * with fixed 1.5, 1.6 and 2.0 thresholds. The Observable methods do their work at subscription
 * time, so the MTU is read and errors are raised per subscriber. getWlanMtu feeds both
 * checkProtocolVersion and observeChunkSize, and readFirmwareBinary loads image bytes from a
 * FirmwareType's asset path.
 */
package eu.ixnerex.firmware;

import timber.log.Timber;

import android.content.Context;

import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.a.protocol.MajorMinorVersion;

import eu.ixnerex.device.error.FirmwareException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public class FirmwareUpdateHelper {
    /**
     * Used only to open firmware binaries from the app's assets.
     */
    private final Context context;

    /**
     * Source of all target versions and packet sizes, read by the version checks and by
     * observeChunkSize.
     */
    private final FirmwareInfo firmwareInfo;

    static {
        new Companion(null);
    }

    /**
     * The thresholds are compared with compareTo and the checks are inclusive, so 1.5 itself
     * passes isProtocolAtLeast1_5.
     */
    private static final MajorMinorVersion PROTOCOL_1_5 = new MajorMinorVersion(1, 5);
    private static final MajorMinorVersion PROTOCOL_1_6 = new MajorMinorVersion(1, 6);
    private static final MajorMinorVersion PROTOCOL_2_0 = new MajorMinorVersion(2, 0);

    public final Observable<Boolean> checkProtocolVersion(final MajorMinorVersion protocolVersion) {
        Observable<Boolean> result;
        result = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() throws SocketException {
                // Fails with BlacklistedFirmwareException below 1.5. From 1.5 up to but not
                // including 1.6 it also fails when the wlan0 MTU is under 1500; otherwise it emits
                // a single true. The MTU is read only for protocols below 1.6, and a
                // SocketException from that read becomes an error of the returned stream.
                return !FirmwareUpdateHelper.this.isProtocolAtLeast1_5(protocolVersion) ? Observable.<Boolean>error(
                        (Throwable) (new FirmwareException.BlacklistedFirmwareException(
                                "Old protocol version " +
                                        String.valueOf(protocolVersion)))) : (!FirmwareUpdateHelper.this.isProtocolAtLeast1_6(protocolVersion) &&
                        FirmwareUpdateHelper.this.getWlanMtu() < 1500 ? Observable.<Boolean>error(
                        (Throwable) (new FirmwareException.BlacklistedFirmwareException(
                                "Protocol version not supporting custom chunk size: " +
                                        String.valueOf(protocolVersion)))) : Observable.just(true));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result,
                "Observable.defer {\n     …          }\n            }");
        return result;
    }

    public final FirmwareInfo getFirmwareInfo() {
        return this.firmwareInfo;
    }

    private final boolean isProtocolAtLeast1_5(MajorMinorVersion protocolVersion) {
        return protocolVersion.compareTo(PROTOCOL_1_5) >= 0;
    }

    public final boolean isProtocolAtLeast2_0(MajorMinorVersion protocolVersion) {
        Intrinsics.checkParameterIsNotNull(protocolVersion, "protocolVersion");
        return protocolVersion.compareTo(PROTOCOL_2_0) >= 0;
    }

    public final boolean isProtocolAtLeast1_6(MajorMinorVersion protocolVersion) {
        return protocolVersion.compareTo(PROTOCOL_1_6) >= 0;
    }

    /**
     * Returns true when the bundled firmware of the given type is newer than {@code version},
     * or when {@code version} is unknown.
     */
    public final boolean isFirmwareNewerThan(FirmwareType type,
            FourPartVersion version) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        if (version == null) {
            return true;
        } else {
            int comparison;
            boolean newer;
            // Each branch compares the matching target from FirmwareInfo with the given version.
            // Only a strictly positive comparison counts as newer, so equal versions give false.
            switch (type) {
                case MCU:
                    comparison = this.firmwareInfo.getRequiredMCUVersion().getVersion()
                            .compareTo(version);
                    if (comparison > 0) {
                        newer = true;
                    } else {
                        newer = false;
                    }
                    break;
                case WIFI:
                    comparison = this.firmwareInfo.getRequiredWIFIVersion().getVersion()
                            .compareTo(version);
                    if (comparison > 0) {
                        newer = true;
                    } else {
                        newer = false;
                    }
                    break;
                case WIFI_LEGACY:
                    comparison = this.firmwareInfo.getRequiredLegacyWIFIVersion().getVersion()
                            .compareTo(version);
                    if (comparison > 0) {
                        newer = true;
                    } else {
                        newer = false;
                    }
                    break;
                default:
                    // Unreachable for the three current constants; a FirmwareType added without a
                    // branch here throws instead of returning.
                    throw new NoWhenBranchMatchedException();
            }

            if (newer) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true when the connected component's firmware is newer than the bundled one.
     * Only MCU and WIFI are compared; other types give false.
     */
    public final boolean isFirmwareUpdateRequired(FirmwareType type,
            FourPartVersion version) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Unlike isFirmwareNewerThan, an unknown version yields false here.
        if (version == null) {
            return false;
        } else {
            int comparison;
            boolean required;
            // The test is the reverse of isFirmwareNewerThan: true only when the target compares
            // below the given version. Equal versions give false in both methods.
            switch (type) {
                case MCU:
                    comparison = this.firmwareInfo.getRequiredMCUVersion().getVersion()
                            .compareTo(version);
                    if (comparison < 0) {
                        required = true;
                    } else {
                        required = false;
                    }
                    break;
                case WIFI:
                    comparison = this.firmwareInfo.getRequiredWIFIVersion().getVersion()
                            .compareTo(version);
                    if (comparison < 0) {
                        required = true;
                    } else {
                        required = false;
                    }
                    break;
                default:
                    return false;
            }

            if (required) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final Observable<Integer> countRequiredUpdates(final FourPartVersion mcuVersion,
            final FourPartVersion wifiVersion) {
        Observable<Integer> result;
        result = Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public final Observable<Integer> call() {
                // Counts up to three. wifiVersion is checked against both the legacy and the
                // current WiFi targets, so one WiFi report can add two. Each null version counts
                // as newer, so two nulls give 3.
                int count = 0;
                if (FirmwareUpdateHelper.this.isFirmwareNewerThan(FirmwareType.WIFI_LEGACY, wifiVersion)) count++;
                if (FirmwareUpdateHelper.this.isFirmwareNewerThan(FirmwareType.MCU, mcuVersion)) count++;
                if (FirmwareUpdateHelper.this.isFirmwareNewerThan(FirmwareType.WIFI, wifiVersion)) count++;
                return Observable.just(count);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result,
                "Observable.defer {\n     …ble.just(count)\n        }");
        return result;
    }

    public final byte[] readFirmwareBinary(FirmwareType firmwareType) {
        Intrinsics.checkParameterIsNotNull(firmwareType, "firmwareType");
        Closeable stream;
        try {
            // Opens the file at the type's binary path inside the app's assets.
            stream = (Closeable) this.context.getAssets().open(firmwareType.getBinaryPath());
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException unchanged although this method declares no
            // checked exceptions. Writing it as a throw tells the compiler that stream is assigned
            // after the try.
            throw sneakyThrow(e);
        }
        Throwable failure = null;

        byte[] bytes;
        try {
            InputStream it = (InputStream) stream;
            bytes = ByteStreamsKt.readBytes(it);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            // Closes the stream whether or not reading succeeded. If reading failed, a failure in
            // close is added as suppressed to the read error instead of replacing it.
            CloseableKt.closeFinally(stream, (Throwable) failure);
        }

        return bytes;
    }

    public final Observable<Integer> observeChunkSize(final MajorMinorVersion protocolVersion) {
        Intrinsics.checkParameterIsNotNull(protocolVersion, "protocolVersion");
        Observable<Integer> result;
        result = Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws SocketException {
                // The MTU is read on each subscription, not when the Observable is built; a
                // SocketException becomes an error of the stream.
                return getWlanMtu();
            }
        })
                .doOnNext(MtuLogger.INSTANCE)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public final Integer apply(Integer it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        if (FirmwareUpdateHelper.this.isProtocolAtLeast1_6(protocolVersion)) {
                            // Example: an MTU of 1500 with a custom size of 1200 gives min(1400,
                            // 1200) = 1200; an MTU of 1000 gives 900.
                            return Math.min(it - 100, getFirmwareInfo().getCustomPacketSize());
                        } else {
                            // Older protocols ignore the MTU and use the fixed default size.
                            return getFirmwareInfo().getDefaultPacketSize();
                        }
                    }
                })
                .map(ChunkSizeAdjuster.INSTANCE)
                .doOnNext(ChunkSizeLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result,
                "Observable.fromCallable …t chunk lenght to $it\") }");
        return result;
    }

    /**
     * Returns the MTU of the first interface named wlan0, or 1500 when there is none. A
     * SocketException from listing the interfaces is not caught and reaches the caller.
     */
    private final int getWlanMtu() throws SocketException {
        int mtu;
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            Intrinsics.checkExpressionValueIsNotNull(networkInterfaces, "NetworkInterface.getNetworkInterfaces()");
            Iterable interfaces = (Iterable) Collections.list(networkInterfaces);
            Iterator iterator = interfaces.iterator();

            NetworkInterface networkInterface;
            boolean isWlan;
            while (true) {
                if (!iterator.hasNext()) {
                    // Running out of interfaces without a match lands in the catch below instead
                    // of leaving the method.
                    throw new NoSuchElementException(
                            "Collection contains no element matching the predicate.");
                }

                Object element = iterator.next();
                networkInterface = (NetworkInterface) element;
                Intrinsics.checkExpressionValueIsNotNull(networkInterface, "it");
                isWlan = Intrinsics.areEqual(networkInterface.getName(), "wlan0");
                if (isWlan) {
                    break;
                }
            }

            Intrinsics.checkExpressionValueIsNotNull(networkInterface,
                    "NetworkInterface.getNetw…ame == WLAN\n            }");
            mtu = networkInterface.getMTU();
        } catch (NoSuchElementException e) {
            Timber.e("Can't get wlan mtu, use default");
            // This default also passes the MTU check in checkProtocolVersion, so a missing wlan0
            // never blocks protocols from 1.5 up to 1.6.
            mtu = 1500;
        }

        return mtu;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    public FirmwareUpdateHelper(Context context, FirmwareInfo firmwareInfo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(firmwareInfo, "firmwareInfo");

        this.context = context;
        this.firmwareInfo = firmwareInfo;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
