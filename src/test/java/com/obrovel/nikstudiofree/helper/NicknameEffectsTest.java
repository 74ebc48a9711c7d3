/*
 * Checks the pure string and colour transforms of NicknameEffects, and that chess returns a new
 * array.
 */
package com.obrovel.nikstudiofree.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.obrovel.nikstudiofree.objects.Color32;

import org.junit.Test;

public class NicknameEffectsTest {

    private static String colorStrings(Color32[] colors) {
        StringBuilder strings = new StringBuilder();
        for (Color32 color : colors) {
            strings.append(color.getColorString());
        }
        return strings.toString();
    }

    @Test
    public void gradientStepsFromTheFirstColourInBothDirections() {
        String[] cells = {"a", "b", "c"};
        // The step is (end − begin) / 3 per channel, so (90, 30, 0) gives (30, 10) steps: 000000,
        // 1e0a00, 3c1400. The end colour is never reached.
        assertEquals("#000000#1e0a00#3c1400",
                colorStrings(NicknameEffects.gradient(cells, new Color32(0, 0, 0), new Color32(90, 30, 0))));
        // Going downwards, 255 − 85 per cell gives ff, aa, 55.
        assertEquals("#ff00ff#aa00aa#550055",
                colorStrings(NicknameEffects.gradient(cells, new Color32(255, 0, 255), new Color32(0, 0, 0))));
    }

    @Test
    public void chessAlternatesTheTwoColoursAndLeavesItsInputAlone() {
        String[] cells = {"a", "b", "c"};
        assertArrayEquals(new String[] {"<color=#000000>a</color>", "<color=#ffffff>b</color>", "<color=#000000>c</color>"},
                NicknameEffects.chess(cells, new Color32(0, 0, 0), new Color32(255, 255, 255), 2));
        // The input cells are unchanged, so chess builds a new array.
        assertArrayEquals(new String[] {"a", "b", "c"}, cells);
    }

    @Test
    public void charToNumberReplacesBothCases() {
        // S/s→5, E/e→3, A/a→4, I→1, o→0, and t is left alone.
        assertEquals("534 534 10 t", NicknameEffects.charToNumber("SEA sea Io t"));
    }

    @Test
    public void splitSpacesEachCharacterAndTrimTakesEverySpaceOut() {
        assertEquals("a b ", NicknameEffects.split("ab"));
        assertEquals("ab", NicknameEffects.trim(" a  b "));
    }
}
