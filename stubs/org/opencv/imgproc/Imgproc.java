// Stand-in for OpenCV's Imgproc (org.opencv.imgproc): its native library cannot load here. Bayer to
// BGR conversion by nearest-neighbour demosaicing over each 2x2 cell, for the Bayer codes OpenCV
// numbers 46 to 49 (the top-left cell colour follows OpenCV's naming of those codes).
package org.opencv.imgproc;

import org.opencv.core.Mat;

public class Imgproc {

    public static void cvtColor(Mat src, Mat dst, int code) {
        // position (0, 1 or 2 = B, G, R) of the colour at (even row, even col), per code
        int topLeft = code == 46 || code == 47 ? (code == 46 ? 2 : 0) : 1;
        boolean greenFirst = topLeft == 1;
        int rows = src.rows(), cols = src.cols();
        byte[] in = src.bytes(), out = dst.bytes();
        for (int y = 0; y + 1 < rows; y += 2) {
            for (int x = 0; x + 1 < cols; x += 2) {
                int a = in[y * cols + x] & 0xFF, b = in[y * cols + x + 1] & 0xFF;
                int c = in[(y + 1) * cols + x] & 0xFF, d = in[(y + 1) * cols + x + 1] & 0xFF;
                int first = greenFirst ? b : a, last = greenFirst ? c : d;
                int green = greenFirst ? (a + d) / 2 : (b + c) / 2;
                int red = (greenFirst ? code == 49 : topLeft == 2) ? first : last;
                int blue = red == first ? last : first;
                for (int dy = 0; dy < 2; dy++) {
                    for (int dx = 0; dx < 2; dx++) {
                        int o = ((y + dy) * cols + x + dx) * 3;
                        out[o] = (byte) blue;
                        out[o + 1] = (byte) green;
                        out[o + 2] = (byte) red;
                    }
                }
            }
        }
    }
}
