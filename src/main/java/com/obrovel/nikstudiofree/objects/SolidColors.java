/*
 * Helpers that read packed 0xRRGGBB colors: the getters extract each 8-bit channel by shift and
 * mask.
 */
package com.obrovel.nikstudiofree.objects;

public class SolidColors {

    public static final long COLOR_WHITE = 0xFFFFFF;
    public static final long COLOR_RED = 0xFF0000;
    public static final long COLOR_BLACK = 0x000000;

    public static int getRed(long color) {
        return (int) (color >> 16) & 0xFF;
    }
    public static int getGreen(long color) {
        return (int) (color >> 8) & 0xFF;
    }
    public static int getBlue(long color) {
        return (int) (color & 0xFF);
    }

    /**
     * The int widens to long for the getters. toHexString does not pad, so each channel below 16
     * gives one digit: 0x00FF00 yields "#0ff0".
     */
    public static String getRGBAsString(int rgb) {

        StringBuffer retStr = new StringBuffer();

        retStr.append("#").append(Integer.toHexString(getRed(rgb)));
        retStr.append(Integer.toHexString(getGreen(rgb)));
        retStr.append(Integer.toHexString(getBlue(rgb)));

        return retStr.toString();

    }

}
