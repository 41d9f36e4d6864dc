/*
 * Ten pixel layouts whose integer codes run 0 to 9 in declaration order, so each code matches the
 * constant's position.
 */
package eu.ixnerex;

public enum PixelFormat {

    BGR888(0),
    BGRA8888(1),
    RGBA8888(2),
    ARGB8888(3),
    ABGR8888(4),
    YUV420SP(5),
    BayerBGGR(6),
    BayerGBRG(7),
    BayerGRBG(8),
    BayerRGGB(9);



    private int value;

    PixelFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
