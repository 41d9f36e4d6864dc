/*
 * Maps a centre frequency to its channel using the 5 MHz spacing of each band. Java reaches it as
 * WifiChannels.Companion.
 */
package eu.ixnerex.brasterandroid.settings;

/**
 * Wi-Fi channel numbers of the 2.4 GHz and 5 GHz bands, as the Wi-Fi health report logs them.
 */
public final class WifiChannels {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The channel whose centre frequency (MHz) this is; -1 for a frequency in neither band.
         */
        public final int channelFromFrequency(int frequency) {
            if (frequency == 2484) {
                return 14;
            } else if (frequency >= 2412 && frequency < 2484) {
                // 2437 gives (2437 − 2407) / 5 = 6. Integer division turns an off-centre 2439 into
                // 6 as well.
                return (frequency - 2407) / 5;
            } else if (frequency >= 5000 && frequency <= 5900) {
                return (frequency - 5000) / 5;
            }
            return -1;
        }

        private Companion() {
        }
    }
}
