// Stand-in for the computer-vision library IxnerexMobileCV (the maker's native library, which is
// not served and cannot load here). It does the work in the plainest way, from the frames it is
// given: a frame is black when its pixels are dark on average, a foil is told from the frame's
// dominant colour, and the examination package is the metadata and frames it was given.
package eu.ixnerex.mobileCV;

import eu.ixnerex.AddNewFrameMode;
import eu.ixnerex.Breast;
import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.FoilProperties;
import eu.ixnerex.IsFrameBlack;
import eu.ixnerex.PixelFormat;
import eu.ixnerex.Quadrant;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.Status;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IxnerexMobileCV {
    /** Mean brightness (0..255) below which a frame is black. */
    static final double BLACK_LEVEL = 40;
    /** A channel must exceed the others by this factor to name the foil. */
    static final double DOMINANCE = 1.2;

    private int width;
    private int height;
    private String channels;
    private boolean bayer;
    private boolean initialized;
    private final List<byte[]> selectionFrames = new ArrayList<>();
    private final ByteArrayOutputStream examinationFrames = new ByteArrayOutputStream();
    private int examinationFrameCount;
    private boolean informative;
    private String metadata;
    private Foil foil;
    private int dirtDecision;
    private byte[] qualityCheckFrame;
    private double lastTimestamp;

    public Status libraryInitialize(int width, int height, PixelFormat format, byte[] image) {
        this.width = width;
        this.height = height;
        String name = format.name();
        this.bayer = name.startsWith("Bayer");
        this.channels = bayer ? name.substring(5) : name.replaceAll("[0-9]", "");
        if (!sizeFits(image)) {
            return Status.ERROR_WRONG_IMAGE_SIZE;
        }
        initialized = true;
        return Status.SUCCESS;
    }

    public Status setExaminationMetadata(Foil foil, String metadata, int dirtDecision) {
        this.foil = foil;
        this.metadata = metadata;
        this.dirtDecision = dirtDecision;
        return Status.SUCCESS;
    }

    public IsFrameBlack isFrameBlack(byte[] data) {
        if (!initialized || !sizeFits(data)) {
            return IsFrameBlack.Error;
        }
        return isBlack(data) ? IsFrameBlack.Black : IsFrameBlack.NotBlack;
    }

    /** The first frame of a touchdown must still be black: a coloured one means a hot matrix. */
    public Status checkFirstFrameOfTouchdown(byte[] data) {
        Status status = check(data);
        if (status != Status.SUCCESS) {
            return status;
        }
        return isBlack(data) ? Status.SUCCESS : Status.ERROR_FIRST_FRAME_TOO_HOT;
    }

    public Status setQualityCheckFrame(byte[] data) {
        Status status = check(data);
        if (status == Status.SUCCESS) {
            qualityCheckFrame = data.clone();
        }
        return status;
    }

    public Status checkFoil(byte[] image) {
        Status status = check(image);
        return status != Status.SUCCESS ? status : foilStatus(foilOf(means(image)));
    }

    public FoilProperties checkFoilProperties(byte[] image) {
        FoilProperties properties = new FoilProperties();
        properties.foilCode = check(image) == Status.SUCCESS ? foilOf(means(image)) : Foil.UNKNOWN;
        // The more dark spots (dirt) on the frame, the dirtier the foil.
        double dark = darkShare(image);
        properties.dirtDecision = dark < 0.1 ? DirtLevel.DIRT_DECISION_CLEAN
                : dark < 0.3 ? DirtLevel.DIRT_DECISION_WARINING : DirtLevel.DIRT_DECISION_DIRTY;
        return properties;
    }

    public Status addNewFrame(Breast breast, Quadrant spot, byte[] data, int x, int y, int z, int frameIndex,
                              long timestamp, byte frameFlags, boolean flag, AddNewFrameMode mode) {
        Status status = check(data);
        if (status != Status.SUCCESS) {
            return status;
        }
        lastTimestamp = timestamp;
        if (mode == AddNewFrameMode.FoilSelection) {
            selectionFrames.add(data.clone());
            return Status.SUCCESS;
        }
        try {
            DataOutputStream out = new DataOutputStream(examinationFrames);
            out.writeByte(breast.getValue());
            out.writeByte(spot.getValue());
            out.writeInt(frameIndex);
            out.writeLong(timestamp);
            out.writeByte(frameFlags);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            return Status.ERROR_ENCODING_FRAME;
        }
        examinationFrameCount++;
        informative |= !isBlack(data);
        return Status.SUCCESS;
    }

    public ProcessingResult processFirstExaminationEver() {
        return decide(null);
    }

    public ProcessingResult processFirstFoil(SelectionParameters lastExaminationParams) {
        return decide(null);
    }

    public ProcessingResult processSecondFoil(SelectionParameters lastCheckParams, Foil actualFoil) {
        return decide(lastCheckParams);
    }

    public CheckExaminationResult checkExamination() {
        CheckExaminationResult result = new CheckExaminationResult();
        result.outputPackageData = new byte[0];
        if (metadata == null) {
            result.status = Status.ERROR_NO_INPUT_METADATA;
        } else if (examinationFrameCount == 0) {
            result.status = Status.ERROR_NO_INPUT_FRAMES;
        } else if (!informative) {
            result.status = Status.EXAMINATION_NOT_INFORMATIVE;
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                DataOutputStream out = new DataOutputStream(bytes);
                byte[] text = metadata.getBytes(StandardCharsets.UTF_8);
                out.writeInt(text.length);
                out.write(text);
                out.writeByte(foil.getValue());
                out.writeByte(dirtDecision);
                byte[] quality = qualityCheckFrame != null ? qualityCheckFrame : new byte[0];
                out.writeInt(quality.length);
                out.write(quality);
                out.writeInt(examinationFrameCount);
                examinationFrames.writeTo(out);
            } catch (IOException e) {
                result.status = Status.ERROR_ENCODING_FRAME;
                return result;
            }
            result.status = Status.SUCCESS;
            result.outputPackageData = bytes.toByteArray();
        }
        result.outputPackageSize = result.outputPackageData.length;
        // The frames were checked: the next examination's come anew (the app feeds them before each check).
        examinationFrames.reset();
        examinationFrameCount = 0;
        informative = false;
        return result;
    }

    /**
     * Measures the foil-selection frames given since the last decision. The foil fits when its
     * pattern covers the breast without overheating: an overheated foil calls for the next warmer
     * one, a faint one for the next cooler one. On a second pass the better-fitting of the two
     * measured foils is chosen.
     */
    private ProcessingResult decide(SelectionParameters earlier) {
        ProcessingResult result = new ProcessingResult();
        result.actualCheckParams = new SelectionParameters();
        result.decision = Foil.UNKNOWN;
        if (!initialized) {
            result.status = Status.ERROR_LIBRARY_UNINITIALIZED;
            return result;
        }
        if (selectionFrames.isEmpty()) {
            result.status = Status.ERROR_NO_INPUT_FRAMES;
            return result;
        }
        double[] sum = new double[5];
        for (byte[] frame : selectionFrames) {
            double[] m = means(frame);
            sum[0] += m[0];
            sum[1] += m[1];
            sum[2] += m[2];
            sum[3] += 1 - darkShare(frame);
            sum[4] += brightShare(frame);
        }
        int n = selectionFrames.size();
        selectionFrames.clear();
        double[] mean = {sum[0] / n, sum[1] / n, sum[2] / n};
        SelectionParameters params = result.actualCheckParams;
        params.foil = foilOf(mean);
        params.meanHue = hue(mean);
        params.linearAreaFactor = (float) (sum[3] / n);
        params.overheatingFactor = (float) (sum[4] / n);
        params.timestamp = lastTimestamp;
        if (params.foil == Foil.UNKNOWN) {
            result.status = Status.ERROR_NO_CORRECT_FOIL_ID;
            return result;
        }
        result.status = Status.SUCCESS;
        if (earlier != null && earlier.foil != Foil.UNKNOWN) {
            result.decision = fit(earlier) > fit(params) ? earlier.foil : params.foil;
        } else if (params.overheatingFactor > 0.5 && params.foil.getValue() < Foil.BLUE.getValue()) {
            result.decision = Foil.getByValue(params.foil.getValue() + 1);
        } else if (params.linearAreaFactor < 0.2 && params.foil.getValue() > Foil.RED.getValue()) {
            result.decision = Foil.getByValue(params.foil.getValue() - 1);
        } else {
            result.decision = params.foil;
        }
        return result;
    }

    private static double fit(SelectionParameters p) {
        return p.linearAreaFactor - p.overheatingFactor;
    }

    private Status check(byte[] data) {
        if (!initialized) {
            return Status.ERROR_LIBRARY_UNINITIALIZED;
        }
        return sizeFits(data) ? Status.SUCCESS : Status.ERROR_WRONG_IMAGE_SIZE;
    }

    private boolean sizeFits(byte[] data) {
        return data != null && data.length == width * height * samplesPerPixel();
    }

    private int samplesPerPixel() {
        return bayer ? 1 : channels.length();
    }

    /** The colour channel (R, G, B or A) of the sample at the given index. */
    private char channelAt(int index) {
        if (!bayer) {
            return channels.charAt(index % channels.length());
        }
        int x = index % width;
        int y = index / width;
        return channels.charAt((y % 2) * 2 + x % 2);
    }

    /** Mean red, green and blue levels (0..255). */
    private double[] means(byte[] data) {
        double[] sum = new double[3];
        int[] count = new int[3];
        for (int i = 0; i < data.length; i++) {
            int c = "RGB".indexOf(channelAt(i));
            if (c >= 0) {
                sum[c] += data[i] & 0xff;
                count[c]++;
            }
        }
        for (int c = 0; c < 3; c++) {
            sum[c] = count[c] == 0 ? 0 : sum[c] / count[c];
        }
        return sum;
    }

    private boolean isBlack(byte[] data) {
        double[] m = means(data);
        return (m[0] + m[1] + m[2]) / 3 < BLACK_LEVEL;
    }

    private double darkShare(byte[] data) {
        return share(data, 0, (int) BLACK_LEVEL - 1);
    }

    private double brightShare(byte[] data) {
        return share(data, 250, 255);
    }

    private double share(byte[] data, int from, int to) {
        int hits = 0;
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            if (channelAt(i) != 'A') {
                int v = data[i] & 0xff;
                hits += v >= from && v <= to ? 1 : 0;
                count++;
            }
        }
        return count == 0 ? 0 : (double) hits / count;
    }

    private static Foil foilOf(double[] m) {
        if ((m[0] + m[1] + m[2]) / 3 < BLACK_LEVEL) {
            return Foil.UNKNOWN;
        }
        Foil[] foils = {Foil.RED, Foil.GREEN, Foil.BLUE};
        for (int c = 0; c < 3; c++) {
            if (m[c] > DOMINANCE * m[(c + 1) % 3] && m[c] > DOMINANCE * m[(c + 2) % 3]) {
                return foils[c];
            }
        }
        return Foil.UNKNOWN;
    }

    private static Status foilStatus(Foil foil) {
        switch (foil) {
            case RED:
                return Status.RED_FOIL_DETECTED;
            case GREEN:
                return Status.GREEN_FOIL_DETECTED;
            case BLUE:
                return Status.BLUE_FOIL_DETECTED;
            default:
                return Status.ERROR_NO_CORRECT_FOIL_ID;
        }
    }

    /** Hue in degrees (0..360) of a mean colour. */
    private static float hue(double[] m) {
        return (float) ((Math.toDegrees(Math.atan2(Math.sqrt(3) * (m[1] - m[2]), 2 * m[0] - m[1] - m[2])) + 360) % 360);
    }
}
