// Stand-in for Fabric (the crash-reporting and analytics host): keeps the kits the app
// registers, so Crashlytics and Answers work in-process; nothing leaves the machine.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric instance;
    final Context context;
    final List<Kit> kits;
    final DefaultLogger logger;

    Fabric(Context context, List<Kit> kits, DefaultLogger logger) {
        this.context = context;
        this.kits = kits;
        this.logger = logger;
    }

    /**
     * Replaces any earlier instance and starts no kits, unlike Fabric, where the first call wins
     * and kits initialize.
     */
    public static Fabric with(Fabric fabric) {
        instance = fabric;
        if (fabric.logger != null) {
            fabric.logger.d("Fabric", "Initialized with kits " + fabric.kits);
        }
        return fabric;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        if (instance == null) {
            // Gives null before with, where Fabric throws IllegalStateException.
            return null;
        }
        for (Kit kit : instance.kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private final List<Kit> kits = new ArrayList<>();
        private DefaultLogger logger;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits.addAll(Arrays.asList(kits));
            return this;
        }

        public Builder logger(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits, logger);
        }
    }
}
