// Stand-in for OpenCV's Mat (org.opencv.core): its native library cannot load here. A plain byte
// matrix with the members the app calls.
package org.opencv.core;

public class Mat {
    final int rows;
    final int cols;
    final int channels;
    final byte[] data;

    public Mat(int rows, int cols, int type) {
        this.rows = rows;
        this.cols = cols;
        this.channels = CvType.channels(type);
        this.data = new byte[rows * cols * channels];
    }

    public int put(int row, int col, byte[] source) {
        int offset = (row * cols + col) * channels;
        int count = Math.min(source.length, data.length - offset);
        System.arraycopy(source, 0, data, offset, count);
        return count;
    }

    public int get(int row, int col, byte[] target) {
        int offset = (row * cols + col) * channels;
        int count = Math.min(target.length, data.length - offset);
        System.arraycopy(data, offset, target, 0, count);
        return count;
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public byte[] bytes() {
        return data;
    }
}
