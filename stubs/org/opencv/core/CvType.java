// Stand-in for OpenCV's CvType (org.opencv.core): its native library cannot load here. Only the
// types the app uses, as OpenCV numbers them.
package org.opencv.core;

public class CvType {
    public static final int CV_8UC1 = 0;
    public static final int CV_8UC3 = 16;

    static int channels(int type) {
        return (type >> 3) + 1;
    }
}
