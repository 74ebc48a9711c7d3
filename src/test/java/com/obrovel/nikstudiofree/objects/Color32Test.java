/*
 * Checks Color32 parsing with and without '#', its channels, and lowercase two-digit-per-channel
 * output.
 */
package com.obrovel.nikstudiofree.objects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Color32Test {

    @Test
    public void hexInAndPaddedColourStringOut() {
        Color32 orange = new Color32("#FF8000");
        assertEquals(0xFF8000, orange.color);
        assertEquals(128, orange.g);
        assertEquals("#ff8000", orange.getColorString());
        assertEquals("#05000a", new Color32("05000a").getColorString());
        // Alpha is dropped from the string, and each channel is padded to two digits.
        assertEquals("#0a0b0c", new Color32(0xFF0A0B0C).getColorString());
    }
}
