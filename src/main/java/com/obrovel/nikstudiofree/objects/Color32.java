/*
 * Stores an RGB color both as three channels and as one packed 0xRRGGBB int. It can be built from
 * channels, a packed int or a hex string, and converts back to an opaque ARGB int or a "#rrggbb"
 * string.
 */
package com.obrovel.nikstudiofree.objects;

public class Color32 {
    public int r, g, b;
    public int color;

    /**
     * Packs by shifting, e.g. (255, 128, 0) gives 65408, then 16744448 = 0xFF8000. Channels are
     * not masked, so values above 255 spill into the next byte.
     */
    public Color32(int R, int G, int B) {
        r = R;
        g = G;
        b = B;
        color = (r << 8) + g;
        color = (color << 8) + b;
    }

    public Color32(int color) {
        r = (color >> 16) & 0xFF;
        g = (color >> 8) & 0xFF;
        b = (color >> 0) & 0xFF;
        this.color = color;
    }

    public Color32(String hex) {
        // Every '#' is stripped before the base-16 parse, so "#FF8000" yields 16744448; eight hex
        // digits above 7FFFFFFF throw NumberFormatException.
        int color = Integer.parseInt(hex.replaceAll("#",""), 16);
        r = decodeRed(color);
        g = decodeGreen(color);
        b = decodeBlue(color);
        this.color = color;
    }

    int decodeRed(int col) {
        return ((col >> 16) & 0xFF);
    }

    int decodeGreen(int col) {
        return ((col >> 8) & 0xFF);
    }

    int decodeBlue(int col) {
        return ((col) & 0xFF);
    }

    public static int distance(int x, int y) { return Math.abs(x-y); }

    public static long distance(long x, long y) { return Math.abs(x-y); }

    /**
     * Compares packed ints, so one step of red counts 65536 and one of green counts 256 against
     * one of blue.
     */
    public static int distance(Color32 a, Color32 b) { return Math.abs(a.color - b.color); }

    public int getOpaqueRGBA()
    {
        return EncodeRGBA(r, g, b, 255);
    }

    public static int EncodeRGBA(int r, int g, int b, int a)
    {
        return ((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
    }

    private String intToHex(int x) {
        String hex = Integer.toHexString(x);
        if (hex.length() < 2)
            return "0" + hex;

        return hex;
    }

    public String getColorString() {
        String result = "";
        result += "#";
        result += intToHex(r);
        result += intToHex(g);
        result += intToHex(b);

        return result;
    }
}
