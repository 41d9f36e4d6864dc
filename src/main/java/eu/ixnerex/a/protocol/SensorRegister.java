/*
 * Defines each device register the protocol can address as an enum constant with an address, a
 * display name and a size in bytes. The constants fall into Camera, Image, Illumination, Power,
 * User Interface, Positioning and Security blocks. When the class initialises, the constants are
 * indexed by address into an insertion-ordered map, and every lookup path reads that map.
 * fromAddress, getFromAddress and Companion.fromAddress all turn a numeric address back into a
 * constant and return null when no constant has that address. getAddressMap returns the same index
 * for iteration in declaration order, and toString builds a label with the hex address and size.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.Criterion;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 Configuration values that can be read or written,
 expressing the device status and configuration.
 */
public enum SensorRegister implements Criterion {

    // Camera
    GAIN(0x0000, "GAIN", 1, "Camera", "R | W"),
    /**
     * Arguments are, in order, address, display name, size in bytes, category and access string.
     * Every Camera entry is one byte wide, and the addresses climb from 0x0000 to 0x0116 with a
     * few holes.
     */
    BGAIN(0x0001, "BGAIN", 1, "Camera", "R | W"),
    RGAIN(0x0002, "RGAIN", 1, "Camera", "R | W"),
    GGAIN(0x0003, "GGAIN", 1, "Camera", "R | W"),
    REG4(0x0004, "REG4", 1, "Camera", "R | W"),
    BAVG(0x0005, "BAVG", 1, "Camera", "R"),
    GAVG(0x0006, "GAVG", 1, "Camera", "R"),
    RAVG(0x0007, "RAVG", 1, "Camera", "R"),
    /**
     * Addresses 0x0008 and 0x0009 are skipped, so fromAddress(8) or fromAddress(9) finds no entry
     * and returns null.
     */
    PIDH(0x000A, "PIDH", 1, "Camera", "R"),
    PIDL(0x000B, "PIDL", 1, "Camera", "R"),
    REG0C(0x000C, "REG0C", 1, "Camera", "R | W"),
    REG0D(0x000D, "REG0D", 1, "Camera", "R | W"),
    REG0E(0x000E, "REG0E", 1, "Camera", "R | W"),
    HAEC(0x000F, "HAEC", 1, "Camera", "R | W"),
    AEC(0x0010, "AEC", 1, "Camera", "R | W"),
    CLK(0x0011, "CLK", 1, "Camera", "R | W"),
    REG12(0x0012, "REG12", 1, "Camera", "R | W"),

    REG13(0x0013, "REG13", 1, "Camera", "R | W"),
    REG14(0x0014, "REG14", 1, "Camera", "R | W"),
    REG15(0x0015, "REG15", 1, "Camera", "R | W"),
    REG16(0x0016, "REG16", 1, "Camera", "R | W"),
    AHSTART(0x0017, "AHSTART", 1, "Camera", "R | W"),
    AHSIZE(0x0018, "AHSIZE", 1, "Camera", "R | W"),
    AVSTART(0x0019, "AVSTART", 1, "Camera", "R | W"),
    AVSIZE(0x001A, "AVSIZE", 1, "Camera", "R | W"),
    PSHFT(0x001B, "PSHFT", 1, "Camera", "R | W"),
    /**
     * MIDH and MIDL are declared with access "R" only, like the averages and PIDH/PIDL above.
     */
    MIDH(0x001C, "MIDH", 1, "Camera", "R"),
    MIDL(0x001D, "MIDL", 1, "Camera", "R"),
    REG1E(0x001E, "REG1E", 1, "Camera", "R | W"),
    REG1F(0x001F, "REG1F", 1, "Camera", "R | W"),

    REG20(0x0020, "REG20", 1, "Camera", "R | W"),
    REG21(0x0021, "REG21", 1, "Camera", "R | W"),
    REG22(0x0022, "REG22", 1, "Camera", "R | W"),
    REG23(0x0023, "REG23", 1, "Camera", "R | W"),
    WPT(0x0024, "WPT", 1, "Camera", "R | W"),
    BPT(0x0025, "BPT", 1, "Camera", "R | W"),
    VPT(0x0026, "VPT", 1, "Camera", "R | W"),
    REG27(0x0027, "REG27", 1, "Camera", "R | W"),
    REG28(0x0028, "REG28", 1, "Camera", "R | W"),

    REG29(0x0029, "REG29", 1, "Camera", "R | W"),
    REG2A(0x002A, "REG2A", 1, "Camera", "R | W"),
    REG2B(0x002B, "REG2B", 1, "Camera", "R | W"),
    REG2C(0x002C, "REG2C", 1, "Camera", "R | W"),
    REG2D(0x002D, "REG2D", 1, "Camera", "R | W"),
    REG2E(0x002E, "REG2E", 1, "Camera", "R | W"),
    YAVG(0x002F, "YAVG", 1, "Camera", "R"),

    REG30(0x0030, "REG30", 1, "Camera", "R | W"),
    HOUTSIZE(0x0031, "HOUTSIZE", 1, "Camera", "R | W"),
    VOUTSIZE(0x0032, "VOUTSIZE", 1, "Camera", "R | W"),
    HVSIZEOFF(0x0033, "HVSIZEOFF", 1, "Camera", "R | W"),
    REG34(0x0034, "REG34", 1, "Camera", "R | W"),
    REG35(0x0035, "REG35", 1, "Camera", "R | W"),
    REG36(0x0036, "REG36", 1, "Camera", "R | W"),
    REG37(0x0037, "REG37", 1, "Camera", "R | W"),
    REG38(0x0038, "REG38", 1, "Camera", "R | W"),
    REG39(0x0039, "REG39", 1, "Camera", "R | W"),

    REG3A(0x003A, "REG3A", 1, "Camera", "R | W"),
    REG3B(0x003B, "REG3B", 1, "Camera", "R | W"),
    REG3C(0x003C, "REG3C", 1, "Camera", "R | W"),
    REG3D(0x003D, "REG3D", 1, "Camera", "R | W"),
    REG3E(0x003E, "REG3E", 1, "Camera", "R | W"),
    REG3F(0x003F, "REG3F", 1, "Camera", "R | W"),
    REG40(0x0040, "REG40", 1, "Camera", "R | W"),
    REG41(0x0041, "REG41", 1, "Camera", "R | W"),

    REG42(0x0042, "REG42", 1, "Camera", "R | W"),
    REG43(0x0043, "REG43", 1, "Camera", "R | W"),
    REG44(0x0044, "REG44", 1, "Camera", "R | W"),
    REG45(0x0045, "REG45", 1, "Camera", "R | W"),
    REG46(0x0046, "REG46", 1, "Camera", "R | W"),
    REG47(0x0047, "REG47", 1, "Camera", "R | W"),
    REG48(0x0048, "REG48", 1, "Camera", "R | W"),
    REG49(0x0049, "REG49", 1, "Camera", "R | W"),

    REG4A(0x004A, "REG4A", 1, "Camera", "R | W"),
    REG4B(0x004B, "REG4B", 1, "Camera", "R | W"),
    REG4C(0x004C, "REG4C", 1, "Camera", "R | W"),
    REG4D(0x004D, "REG4D", 1, "Camera", "R | W"),
    REG4E(0x004E, "REG4E", 1, "Camera", "R | W"),
    REG4F(0x004F, "REG4F", 1, "Camera", "R | W"),

    REG50(0x0050, "REG50", 1, "Camera", "R | W"),
    REG51(0x0051, "REG51", 1, "Camera", "R | W"),
    REG52(0x0052, "REG52", 1, "Camera", "R | W"),
    REG53(0x0053, "REG53", 1, "Camera", "R | W"),
    REG54(0x0054, "REG54", 1, "Camera", "R | W"),
    REG55(0x0055, "REG55", 1, "Camera", "R | W"),
    REG56(0x0056, "REG56", 1, "Camera", "R | W"),
    REG57(0x0057, "REG57", 1, "Camera", "R | W"),

    REG58(0x0058, "REG58", 1, "Camera", "R | W"),
    REG59(0x0059, "REG59", 1, "Camera", "R | W"),
    UV_K(0x005A, "UV_K", 1, "Camera", "R | W"),
    REG5B(0x005B, "REG5B", 1, "Camera", "R | W"),

    REG5C(0x005C, "REG5C", 1, "Camera", "R | W"),
    REG5D(0x005D, "REG5D", 1, "Camera", "R | W"),
    REG5E(0x005E, "REG5E", 1, "Camera", "R | W"),
    REG5F(0x005F, "REG5F", 1, "Camera", "R | W"),
    REG60(0x0060, "REG60", 1, "Camera", "R | W"),
    REG61(0x0061, "REG61", 1, "Camera", "R | W"),
    REG62(0x0062, "REG62", 1, "Camera", "R | W"),
    /**
     * REG63 is the one entry in this run declared "R" rather than "R | W".
     */
    REG63(0x0063, "REG63", 1, "Camera", "R"),

    REG64(0x0064, "REG64", 1, "Camera", "R | W"),
    REG65(0x0065, "REG65", 1, "Camera", "R | W"),
    REG66(0x0066, "REG66", 1, "Camera", "R | W"),

    BLC8(0x0067, "BLC8", 1, "Camera", "R | W"),
    BLC9(0x0068, "BLC9", 1, "Camera", "R | W"),
    BLCA(0x0069, "BLCA", 1, "Camera", "R | W"),

    REG6A(0x006A, "REG6A", 1, "Camera", "R | W"),
    REG6B(0x006B, "REG6B", 1, "Camera", "R | W"),
    REG6C(0x006C, "REG6C", 1, "Camera", "R | W"),
    REG6D(0x006D, "REG6D", 1, "Camera", "R | W"),
    REG6E(0x006E, "REG6E", 1, "Camera", "R | W"),
    REG6F(0x006F, "REG6F", 1, "Camera", "R | W"),

    REG70(0x0070, "REG70", 1, "Camera", "R | W"),
    REG71(0x0071, "REG71", 1, "Camera", "R | W"),
    REG72(0x0072, "REG72", 1, "Camera", "R | W"),
    REG73(0x0073, "REG73", 1, "Camera", "R | W"),
    REG74(0x0074, "REG74", 1, "Camera", "R | W"),

    REG75(0x0075, "REG75", 1, "Camera", "R | W"),
    REG76(0x0076, "REG76", 1, "Camera", "R | W"),
    REG77(0x0077, "REG77", 1, "Camera", "R | W"),
    REG78(0x0078, "REG78", 1, "Camera", "R | W"),
    REG79(0x0079, "REG79", 1, "Camera", "R | W"),
    REG7A(0x007A, "REG7A", 1, "Camera", "R | W"),
    REG7B(0x007B, "REG7B", 1, "Camera", "R | W"),
    REG7C(0x007C, "REG7C", 1, "Camera", "R | W"),
    REG7D(0x007D, "REG7D", 1, "Camera", "R | W"),
    REG7E(0x007E, "REG7E", 1, "Camera", "R | W"),
    /**
     * Access strings are handed to the constructor as plain text, so entries such as this "U" are
     * not interpreted anywhere in this enum.
     */
    REG7F(0x007F, "REG7F", 1, "Camera", "U"),

    ISP_CTRL00(0x0080, "ISP_CTRL00", 1, "Camera", "R | W"),
    ISP_CTRL01(0x0081, "ISP_CTRL01", 1, "Camera", "R | W"),
    ISP_CTRL02(0x0082, "ISP_CTRL02", 1, "Camera", "R | W"),
    ISP_CTRL03(0x0083, "ISP_CTRL03", 1, "Camera", "R | W"),
    MONITOR0(0x0084, "MONITOR0", 1, "Camera", "U"),

    AGC_OFFSET(0x0085, "AGC_OFFSET", 1, "Camera", "R | W"),
    AGC_BASE1(0x0086, "AGC_BASE1", 1, "Camera", "R | W"),
    AGC_BASE2(0x0087, "AGC_BASE2", 1, "Camera", "R | W"),
    AGC_CTRL(0x0088, "AGC_CTRL", 1, "Camera", "R | W"),
    LENC_CTRL(0x0089, "LENC_CTRL", 1, "Camera", "R | W"),
    LENC_RED_X0(0x008A, "LENC_RED_X0", 1, "Camera", "R | W"),
    LENC_RED_Y0(0x008B, "LENC_RED_Y0", 1, "Camera", "R | W"),
    LENC_RED_XY0(0x008C, "LENC_RED_XY0", 1, "Camera", "R | W"),
    LENC_RED_A1(0x008D, "LENC_RED_A1", 1, "Camera", "R | W"),
    LENC_RED_B1(0x008E, "LENC_RED_B1", 1, "Camera", "R | W"),
    LENC_RED_AB2(0x008F, "LENC_RED_AB2", 1, "Camera", "R | W"),
    LENC_GRN_X0(0x0090, "LENC_GRN_X0", 1, "Camera", "R | W"),
    LENC_GRN_Y0(0x0091, "LENC_GRN_Y0", 1, "Camera", "R | W"),
    LENC_GRN_XY0(0x0092, "LENC_GRN_XY0", 1, "Camera", "R | W"),
    LENC_GRN_A1(0x0093, "LENC_GRN_A1", 1, "Camera", "R | W"),
    LENC_GRN_B1(0x0094, "LENC_GRN_B1", 1, "Camera", "R | W"),
    LENC_GRN_AB2(0x0095, "LENC_GRN_AB2", 1, "Camera", "R | W"),
    LENC_BLUE_X0(0x0096, "LENC_BLUE_X0", 1, "Camera", "R | W"),
    LENC_BLUE_Y0(0x0097, "LENC_BLUE_Y0", 1, "Camera", "R | W"),
    LENC_BLUE_XY0(0x0098, "LENC_BLUE_XY0", 1, "Camera", "R | W"),
    LENC_BLUE_A1(0x0099, "LENC_BLUE_A1", 1, "Camera", "R | W"),
    LENC_BLUE_B1(0x009A, "LENC_BLUE_B1", 1, "Camera", "R | W"),
    LENC_BLUE_AB2(0x009B, "LENC_BLUE_AB2", 1, "Camera", "R | W"),

    GMA_YST01(0x009C, "GMA_YST01", 1, "Camera", "R | W"),
    GMA_YST02(0x009D, "GMA_YST02", 1, "Camera", "R | W"),
    GMA_YST03(0x009E, "GMA_YST03", 1, "Camera", "R | W"),
    GMA_YST04(0x009F, "GMA_YST04", 1, "Camera", "R | W"),
    GMA_YST05(0x00A0, "GMA_YST05", 1, "Camera", "R | W"),
    GMA_YST06(0x00A1, "GMA_YST06", 1, "Camera", "R | W"),
    GMA_YST07(0x00A2, "GMA_YST07", 1, "Camera", "R | W"),
    GMA_YST08(0x00A3, "GMA_YST08", 1, "Camera", "R | W"),
    GMA_YST09(0x00A4, "GMA_YST09", 1, "Camera", "R | W"),
    GMA_YST10(0x00A5, "GMA_YST10", 1, "Camera", "R | W"),
    GMA_YST11(0x00A6, "GMA_YST11", 1, "Camera", "R | W"),
    GMA_YST12(0x00A7, "GMA_YST12", 1, "Camera", "R | W"),
    GMA_YST13(0x00A8, "GMA_YST13", 1, "Camera", "R | W"),
    GMA_YST14(0x00A9, "GMA_YST14", 1, "Camera", "R | W"),
    GMA_YST15(0x00AA, "GMA_YST15", 1, "Camera", "R | W"),
    GMA_YSLP(0x00AB, "GMA_YSLP", 1, "Camera", "R | W"),

    AWB_CTRL00(0x00AC, "AWB_CTRL00", 1, "Camera", "R | W"),
    AWB_CTRL01(0x00AD, "AWB_CTRL01", 1, "Camera", "R | W"),
    AWB_CTRL02(0x00AE, "AWB_CTRL02", 1, "Camera", "R | W"),
    AWB_CTRL03(0x00AF, "AWB_CTRL03", 1, "Camera", "R | W"),
    AWB_CTRL04(0x00B0, "AWB_CTRL04", 1, "Camera", "R | W"),
    AWB_CTRL05(0x00B1, "AWB_CTRL05", 1, "Camera", "R | W"),
    AWB_CTRL06(0x00B2, "AWB_CTRL06", 1, "Camera", "R | W"),
    AWB_CTRL07(0x00B3, "AWB_CTRL07", 1, "Camera", "R | W"),
    AWB_CTRL08(0x00B4, "AWB_CTRL08", 1, "Camera", "R | W"),
    AWB_CTRL09(0x00B5, "AWB_CTRL09", 1, "Camera", "R | W"),
    AWB_CTRL10(0x00B6, "AWB_CTRL10", 1, "Camera", "R | W"),
    AWB_CTRL11(0x00B7, "AWB_CTRL11", 1, "Camera", "R | W"),
    AWB_CTRL12(0x00B8, "AWB_CTRL12", 1, "Camera", "R | W"),
    AWB_CTRL13(0x00B9, "AWB_CTRL13", 1, "Camera", "R | W"),
    AWB_CTRL14(0x00BA, "AWB_CTRL14", 1, "Camera", "R | W"),
    AWB_CTRL15(0x00BB, "AWB_CTRL15", 1, "Camera", "R | W"),
    AWB_CTRL16(0x00BC, "AWB_CTRL16", 1, "Camera", "R | W"),
    AWB_CTRL17(0x00BD, "AWB_CTRL17", 1, "Camera", "R | W"),
    AWB_CTRL18(0x00BE, "AWB_CTRL18", 1, "Camera", "R | W"),
    AWB_CTRL19(0x00BF, "AWB_CTRL19", 1, "Camera", "R | W"),
    AWB_CTRL20(0x00C0, "AWB_CTRL20", 1, "Camera", "R | W"),
    AWB_CTRL21(0x00C1, "AWB_CTRL21", 1, "Camera", "R | W"),
    AWB_CTRL22(0x00C2, "AWB_CTRL22", 1, "Camera", "R | W"),

    WBC_CTRL00(0x00C3, "WBC_CTRL00", 1, "Camera", "R | W"),
    WBC_CTRL01(0x00C4, "WBC_CTRL01", 1, "Camera", "R | W"),
    WBC_CTRL02(0x00C5, "WBC_CTRL02", 1, "Camera", "R | W"),
    WBC_CTRL03(0x00C6, "WBC_CTRL03", 1, "Camera", "R | W"),
    WBC_CTRL04(0x00C7, "WBC_CTRL04", 1, "Camera", "R | W"),
    WBC_CTRL05(0x00C8, "WBC_CTRL05", 1, "Camera", "R | W"),
    WBC_CTRL06(0x00C9, "WBC_CTRL06", 1, "Camera", "R | W"),
    WBC_CTRL07(0x00CA, "WBC_CTRL07", 1, "Camera", "R | W"),

    DNS_THRESH_MAN(0x00CB, "DNS_THRESH_MAN", 1, "Camera", "R | W"),
    CIP_CTRL(0x00CC, "CIP_CTRL", 1, "Camera", "R | W"),
    CIP_EDGE_THRESH(0x00CD, "CIP_EDGE_THRESH", 1, "Camera", "R | W"),
    CMX_M1(0x00CE, "CMX_M1", 1, "Camera", "R | W"),
    CMX_M2(0x00CF, "CMX_M2", 1, "Camera", "R | W"),
    CMX_M3(0x00D0, "CMX_M3", 1, "Camera", "R | W"),
    CMX_M4(0x00D1, "CMX_M4", 1, "Camera", "R | W"),
    CMX_M5(0x00D2, "CMX_M5", 1, "Camera", "R | W"),
    CMX_M6(0x00D3, "CMX_M6", 1, "Camera", "R | W"),
    CMX_CTRL(0x00D4, "CMX_CTRL", 1, "Camera", "R | W"),
    SCALE_SMTH_CTRL(0x00D5, "SCALE_SMTH_CTRL", 1, "Camera", "R | W"),

    /**
     * Address 0x00D6 has no constant, so a lookup of 0xD6 returns null even though its neighbours
     * 0xD5 and 0xD7 resolve.
     */
    SCALEH_XSC_MAN(0x00D7, "SCALEH_XSC_MAN", 1, "Camera", "R | W"),
    SCALEH_CTRL(0x00D8, "SCALEH_CTRL", 1, "Camera", "R | W"),
    YUV_CTRL(0x00D9, "YUV_CTRL", 1, "Camera", "R | W"),
    SDE_CTRL(0x00DA, "SDE_CTRL", 1, "Camera", "R | W"),
    HUE_COS(0x00DB, "HUE_COS", 1, "Camera", "R | W"),
    HUE_SIN(0x00DC, "HUE_SIN", 1, "Camera", "R | W"),
    USAT(0x00DD, "USAT", 1, "Camera", "R | W"),
    VSAT(0x00DE, "VSAT", 1, "Camera", "R | W"),
    UREG(0x00DF, "UREG", 1, "Camera", "R | W"),
    VREG(0x00E0, "VREG", 1, "Camera", "R | W"),
    YOFFSET(0x00E1, "YOFFSET", 1, "Camera", "R | W"),
    YGAIN(0x00E2, "YGAIN", 1, "Camera", "R | W"),
    YBRIGHT(0x00E3, "YBRIGHT", 1, "Camera", "R | W"),
    SGNSET(0x00E4, "SGNSET", 1, "Camera", "R | W"),
    SCALEV_CTRL(0x00E5, "SCALEV_CTRL", 1, "Camera", "R | W"),
    VAP_CTRL(0x00E6, "VAP_CTRL", 1, "Camera", "R | W"),
    FIFO_CTRL(0x00E7, "FIFO_CTRL", 1, "Camera", "R | W"),
    FIFO_DELAY(0x00E8, "FIFO_DELAY", 1, "Camera", "R | W"),
    MONITOR1(0x00E9, "MONITOR1", 1, "Camera", "U"),

    /**
     * Addresses 0x00EA, 0x00EB and 0x00ED are absent from the table and look up as null.
     */
    REGEC(0x00EC, "REGEC", 1, "Camera", "R | W"),
    REGEE(0x00EE, "REGEE", 1, "Camera", "R | W"),
    OTP_CTRL(0x00EF, "OTP_CTRL", 1, "Camera", "U"),
    OTP00(0x00F0, "OTP00", 1, "Camera", "U"),
    OTP01(0x00F1, "OTP01", 1, "Camera", "U"),
    OTP02(0x00F2, "OTP02", 1, "Camera", "U"),
    OTP03(0x00F3, "OTP03", 1, "Camera", "U"),
    OTP04(0x00F4, "OTP04", 1, "Camera", "U"),
    OTP05(0x00F5, "OTP05", 1, "Camera", "U"),
    OTP06(0x00F6, "OTP06", 1, "Camera", "U"),
    OTP07(0x00F7, "OTP07", 1, "Camera", "U"),
    OTP08(0x00F8, "OTP08", 1, "Camera", "U"),
    OTP09(0x00F9, "OTP09", 1, "Camera", "U"),
    OTP10(0x00FA, "OTP10", 1, "Camera", "U"),
    OTP11(0x00FB, "OTP11", 1, "Camera", "U"),
    OTP12(0x00FC, "OTP12", 1, "Camera", "U"),
    OTP13(0x00FD, "OTP13", 1, "Camera", "U"),
    OTP14(0x00FE, "OTP14", 1, "Camera", "U"),
    OTP15(0x00FF, "OTP15", 1, "Camera", "U"),

    BIST_CTRL(0x0100, "BIST_CTRL", 1, "Camera", "R | W"),
    BIAS_CTRL(0x0101, "BIAS_CTRL", 1, "Camera", "R | W"),
    LENC_OFF_MAN(0x0102, "LENC_OFF_MAN", 1, "Camera", "R | W"),
    AWB_OFF_MAN(0x0103, "AWB_OFF_MAN", 1, "Camera", "R | W"),
    GMA_OFF_MAN(0x0104, "GMA_OFF_MAN", 1, "Camera", "R | W"),
    CMX_OFF_MAN(0x0105, "CMX_OFF_MAN", 1, "Camera", "R | W"),
    ROADDR(0x0106, "ROADDR", 1, "Camera", "R"),
    PRE_CTRL00(0x0107, "PRE_CTRL00", 1, "Camera", "R | W"),
    PRE_CTRL01(0x0108, "PRE_CTRL01", 1, "Camera", "R | W"),

    /**
     * Addresses 0x0109 through 0x010F are not declared, so the Camera block resumes at 0x0110.
     */
    YAVG_BLK_THRE(0x0110, "YAVG_BLK_THRE", 1, "Camera", "R | W"),
    YAVG_BRT_THRE(0x0111, "YAVG_BRT_THRE", 1, "Camera", "R | W"),
    YAVG_VOFF_L(0x0112, "YAVG_VOFF_L", 1, "Camera", "R | W"),
    YAVG_HOFF_L(0x0113, "YAVG_HOFF_L", 1, "Camera", "R | W"),
    YAVG_CTRL(0x0114, "YAVG_CTRL", 1, "Camera", "R | W"),
    YAVG_HSIZE(0x0115, "YAVG_HSIZE", 1, "Camera", "R | W"),
    YAVG_VSIZE(0x0116, "YAVG_VSIZE", 1, "Camera", "R | W"),

    // Image
    SETTINGS(0x0120, "Settings", 1, "Image", "R | W"),
    /**
     * From here each category starts on a multiple of 0x20 (0x0120, 0x0140, 0x0160, 0x0180,
     * 0x01A0, 0x01C0). Addresses still rise by one although INTERVAL is two bytes wide and
     * CAPTURE_AMOUNT follows at 0x0122. An address therefore counts registers, not bytes, and the
     * next address cannot be computed as address + size.
     */
    INTERVAL(0x0121, "Interval", 2, "Image", "R | W"),
    CAPTURE_AMOUNT(0x0122, "Capture Amount", 2, "Image", "R | W"),
    HORIZONTAL_START(0x0123, "Horizontal Start", 2, "Image", "R | W"),
    HORIZONTAL_SIZE(0x0124, "Horizontal Size", 2, "Image", "R | W"),
    VERTICAL_START(0x0125, "Vertical Start", 2, "Image", "R | W"),
    VERTICAL_SIZE(0x0126, "Vertical Size", 2, "Image", "R | W"),

    // Illumination
    PRE_IMAGE_ILLUMINATION(0x0140, "Pre Image Illumination", 2, "Illumination", "R | W"),
    POST_IMAGE_ILLUMINATION(0x0141, "Post Image Illumination", 2, "Illumination", "R | W"),

    // Power
    BATTERY_LOW_LEVEL(0x0160, "Battery Low Level", 2, "Power", "R | W"),
    BATTERY_CRITICAL_LEVEL(0x0161, "Battery Critical Level", 2, "Power", "R | W"),
    IDLE_AUTO_SHUTDOWN_TIME(0x0162, "Idle Auto Shutdown Time", 2, "Power", "R | W"),
    LOW_POWER_SHUTDOWN_TIME(0x0163, "Low Power Shutdown Time", 2, "Power", "R | W"),

    // User Interface
    DEBOUNCE_TIME(0x0180, "Debounce Time", 2, "UserInterface", "R | W"),
    /**
     * This block mixes widths: DEBOUNCE_TIME is two bytes, the two following entries one byte.
     * Their display names differ from the constant identifiers, and toString prints the display
     * name.
     */
    IXNEREX_LED_BREATH_MIN(0x0181, "Acme Led Breath Min", 1, "UserInterface", "R | W"),
    IXNEREX_LED_BREATH_MAX(0x0182, "Acme Led Breath Max", 1, "UserInterface", "R | W"),

    // Positioning
    CTRL1(0x01A0, "CTRL1", 1, "Positioning", "R | W"),
    CTRL2(0x01A1, "CTRL2", 1, "Positioning", "R | W"),
    CTRL3(0x01A2, "CTRL3", 1, "Positioning", "R | W"),
    CTRL4(0x01A3, "CTRL4", 1, "Positioning", "R | W"),
    CTRL5(0x01A4, "CTRL5", 1, "Positioning", "R | W"),
    CTRL6(0x01A5, "CTRL6", 1, "Positioning", "R | W"),
    CTRL7(0x01A6, "CTRL7", 1, "Positioning", "R | W"),
    /**
     * Each axis reference is split into a Low and a High one-byte register, with Low at the lower
     * address, for example X at 0x01A7 and 0x01A8. This enum never joins the two halves.
     */
    ACCELEROMETER_X_REFERENCE___LOW(0x01A7, "Accelerometer X Reference - Low", 1, "Positioning", "R | W"),
    ACCELEROMETER_X_REFERENCE___HIGH(0x01A8, "Accelerometer X Reference - High", 1, "Positioning", "R | W"),
    ACCELEROMETER_Y_REFERENCE___LOW(0x01A9, "Accelerometer Y Reference - Low", 1, "Positioning", "R | W"),
    ACCELEROMETER_Y_REFERENCE___HIGH(0x01AA, "Accelerometer Y Reference - High", 1, "Positioning", "R | W"),
    ACCELEROMETER_Z_REFERENCE___LOW(0x01AB, "Accelerometer Z Reference - Low", 1, "Positioning", "R | W"),
    ACCELEROMETER_Z_REFERENCE___HIGH(0x01AC, "Accelerometer Z Reference - High", 1, "Positioning", "R | W"),

    // Security
    WIFI_PASSWORD___HIGH(0x01C0, "WiFi Password - High", 2, "Security", "W"),
    /**
     * The password is spread over three write-only registers of 2, 4 and 4 bytes, ten bytes in
     * all. The semicolon after the last constant ends the constant list, so the members below
     * follow it.
     */
    WIFI_PASSWORD___MID(0x01C1, "WiFi Password - Mid", 4, "Security", "W"),
    WIFI_PASSWORD___LOW(0x01C2, "WiFi Password - Low", 4, "Security", "W");

    /**
     * Created during class initialisation after the constants but before registersByAddress is
     * assigned. This works because Companion.fromAddress reads the map only when called, not when
     * the instance is built.
     */
    public static final Companion Companion = new Companion();

    /** Companion.fromAddress as a static member, for the Kotlin callers. */
    public static SensorRegister fromAddress(int address) {
        // Same lookup as Companion.fromAddress, so an undeclared address such as 0x00D6 yields
        // null rather than an exception.
        return Companion.fromAddress(address);
    }

    /**
     * Register address used as the map key; unique across the constants shown, counted per
     * register rather than per byte.
     */
    private final int address;
    /**
     * Display name such as "Interval"; this differs from Enum.name(), which would return the
     * identifier "INTERVAL".
     */
    private final String name;
    /**
     * Width in bytes; the declared values are 1, 2 or 4.
     */
    private final int size;

    /**
     * An enum constructor cannot write to the static map, because non-constant static fields are
     * set only after every constant has been built. The address index is therefore filled in the
     * static block below instead of here.
     */
    SensorRegister(int address, String name, int size, String category, String access) {
        this.address = address;
        this.name = name;
        this.size = size;
    }

    /**
     * @return memory address
     */
    public int getAddress() {
        return this.address;
    }

    /**
     * @return memory size in bytes
     */
    public int getSize() {
        // Width is independent of address spacing, so neighbouring registers can have different
        // sizes.
        return this.size;
    }

    /**
     * Returns the index field itself, typed as a raw Map. Keys are Integer addresses and values
     * are constants, iterated in declaration order from GAIN to WIFI_PASSWORD___LOW.
     */
    public static Map getAddressMap() {
        return registersByAddress;
    }

    /**
     * A second name for the same address lookup. It behaves exactly like fromAddress, including
     * the null result for unknown addresses.
     */
    public static SensorRegister getFromAddress(int address) {
        return Companion.fromAddress(address);
    }

    // Keeps the declaration order of the registers
    private static final Map<Integer, SensorRegister> registersByAddress = new LinkedHashMap<>();
    static {
        // Runs once, after all constants exist and after the map field is assigned. values()
        // returns constants in declaration order, which fixes the LinkedHashMap iteration order.
        // If two constants shared an address, the later put would replace the value, but the key
        // would keep its first position.
        for (SensorRegister reg : SensorRegister.values()) {
            registersByAddress.put(reg.getAddress(), reg);
        }
    }

    @Override
    public String toString() {
        // Integer.toString with radix 16 gives lowercase hex without padding. INTERVAL prints
        // "Configuration [Interval, 0x121, size 2]" and GAIN prints "Configuration [GAIN, 0x0,
        // size 1]".
        return "Configuration [" + name + ", 0x" + Integer.toString(address, 16) + ", size " + size + "]";
    }

    /**
     * Static holder matching the Kotlin companion-object shape; the private constructor limits it
     * to the single Companion field above.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The int is autoboxed to an Integer key for Map.get. Any address with no constant,
         * including negative numbers and 0x00D6, returns null.
         */
        public final SensorRegister fromAddress(int address) {
            return registersByAddress.get(address);
        }
    }
}
