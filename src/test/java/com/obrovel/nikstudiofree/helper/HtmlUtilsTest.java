/*
 * Checks how HtmlUtils wraps text for the two output flags, and how it reads each cell's colour
 * back with a fallback.
 */
package com.obrovel.nikstudiofree.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.obrovel.nikstudiofree.objects.Color32;

import org.junit.Test;

public class HtmlUtilsTest {

    @Test
    public void colourAndSizeTakeTheTwoFlagsAndDropTextForAnUnknownOne() {
        Color32 red = new Color32(255, 0, 0);
        assertEquals("<font color=#ff0000>ab</font>", HtmlUtils.applyColor("ab", red, HtmlUtils.Flags.FLAG_HTML));
        assertEquals("<color=#ff0000>ab</color>", HtmlUtils.applyColor("ab", red, HtmlUtils.Flags.FLAG_UNITY_MARKUP));
        // 3 matches neither flag on its own and yields an empty string.
        assertEquals("", HtmlUtils.applyColor("ab", red, 3));
        assertEquals("<font size=5>ab</font>", HtmlUtils.applySize("ab", 5, HtmlUtils.Flags.FLAG_HTML));
        assertEquals("<size=5>ab</size>", HtmlUtils.applySize("ab", 5, HtmlUtils.Flags.FLAG_UNITY_MARKUP));
        assertEquals("", HtmlUtils.applySize("ab", 5, 3));
    }

    @Test
    public void getArrayColorsTakesLowercaseHexOrTheDefault() {
        String[] cells = {"<color=#00ff7f>a</color>", "b", "<font color=#FF0000>c</font>"};
        // Only the first cell yields its own colour; the plain cell and the uppercase font cell
        // both get the default, or the fallback given.
        assertArrayEquals(new String[] {"#00ff7f", "#7c8086", "#7c8086"}, HtmlUtils.getArrayColors(cells));
        assertArrayEquals(new String[] {"#00ff7f", "NONE", "NONE"}, HtmlUtils.getArrayColors(cells, "NONE"));
    }
}
