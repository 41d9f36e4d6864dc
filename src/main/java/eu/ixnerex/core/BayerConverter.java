/*
 * Converts a single-channel Bayer mosaic into opaque ARGB pixels with OpenCV, reusing static
 * buffers and Mats across calls. The native library loads when the class initialises. The raw
 * bytes are copied into a one-channel Mat and demosaiced into a three-channel Mat, and each
 * three-byte group is then packed into one int.
 */
package eu.ixnerex.core;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import eu.ixnerex.a.protocol.BayerPattern;
import timber.log.Timber;

public class BayerConverter {

    private static byte[] bgrBytes;
    private static int[] argbPixels;
    private static Mat bayerMat;
    private static Mat bgrMat;

    static {
        System.loadLibrary("opencv_java4");
    }

    public static int[] bayerToArgb(byte[] data, int width, int height, BayerPattern bayerPattern) {
        // Buffers are rebuilt only when the pixel count changes, so repeated calls at one size
        // allocate nothing; the returned array is this shared buffer and is overwritten by the
        // next call.
        if (argbPixels == null || argbPixels.length != data.length) {
            bgrBytes = new byte[data.length * 3];
            argbPixels = new int[data.length];
            bayerMat = new Mat(height, width, CvType.CV_8UC1);
            bgrMat = new Mat(height, width, CvType.CV_8UC3);
        }

        Long tsLong = System.currentTimeMillis();

        bayerMat.put(0, 0, data);
        Imgproc.cvtColor(bayerMat, bgrMat, BayerConverter.toOpenCvCode(bayerPattern));

        byte r[] = bgrBytes;
        int pixels[] = argbPixels;
        int arraySize = pixels.length;
        bgrMat.get(0, 0, r);
        for (int i = 0; i < arraySize; i++) {
            // three colour bytes per pixel, packed into an opaque ARGB int
            int pixelIndex = i * 3;
            // e.g. the bytes 0x10, 0x20, 0x30 become 0xFF102030: the first byte lands in bits 16
            // to 23 and the last in bits 0 to 7.
            pixels[i] = 0xFF000000 + ((r[pixelIndex] & 0xFF) << 16) + ((r[pixelIndex + 1] & 0xFF) << 8) + (r[pixelIndex + 2] & 0xFF);
        }

        Timber.d("BGGR conversion done in " + (System.currentTimeMillis() - tsLong) + " ms.");

        return pixels;
    }

    // OpenCV Bayer colour conversion code for the pattern value
    private static int toOpenCvCode(BayerPattern bayerPattern) {
        switch(bayerPattern.getValue()) {
            case 0:
                return 46;
            case 1:
                return 47;
            case 2:
            case 3:
                // Pattern values 2 and 3 share one code, and any unlisted value falls back to the
                // same code as 0.
                return 49;
            default:
                return 46;
        }
    }
}
