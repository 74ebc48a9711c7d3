/*
 * Drives a NicknameHandler built on plain views, with no activity, through per-character colours,
 * saving and restoring colours across nickname changes, size-wrapped export and whole-name paint.
 * Every test starts from "Bob".
 */
package com.obrovel.nikstudiofree.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NicknameHandlerTest {

    private NicknameHandler handler;

    @Before
    public void bob() {
        Context context = RuntimeEnvironment.getApplication();
        handler = new NicknameHandler(new NicknameEntry(), new TextView(context), new EditText(context));
        handler.setNicknameFromString("Bob");
    }

    @Test
    public void setCharColorWrapsTheRawCharacterAndIgnoresCellsOutside() {
        handler.setCharColor(1, new Color32(255, 0, 0));
        // A second colour replaces the first instead of nesting it, because the raw character is
        // wrapped each time; index 3 is past "Bob" and changes nothing.
        handler.setCharColor(1, new Color32(0, 0, 255));
        handler.setCharColor(3, new Color32(0, 0, 255));
        assertArrayEquals(new String[] {"B", "<color=#0000ff>o</color>", "b"}, handler.getEntry().CUSTOM_NICKNAME);
        assertArrayEquals(new String[] {"B", "<font color=#0000ff>o</font>", "b"}, handler.getEntry().HTML_NICKNAME);
    }

    @Test
    public void savedColorsGoBackOnColouredCellsOnlyAndStopAtAShorterNickname() {
        handler.setCharColor(0, new Color32(255, 0, 0));
        handler.setCharColor(2, new Color32(0, 255, 0));
        handler.saveColors();

        handler.setNicknameFromString("Amy");
        handler.restoreSavedColors();
        // Only cells 0 and 2 were coloured, so "m" stays plain.
        assertEquals("<color=#ff0000>A</color>m<color=#00ff00>y</color>", handler.getUnityMarkupNicknameAsString());

        handler.setNicknameFromString("Al");
        handler.restoreSavedColors();
        // "Al" has only two cells, so the colour saved for cell 2 is dropped.
        assertEquals("<font color=#ff0000>A</font>l", handler.getHtmlNicknameAsString());
    }

    @Test
    public void exportWrapsTheSizeInHtmlOrElseInMarkup() {
        handler.setCharColor(0, new Color32(255, 0, 0));
        handler.setNicknameSize(12);
        assertEquals("<font size=12><font color=#ff0000>B</font>ob</font>", handler.export(NicknameHandler.Flags.FLAG_HTML));
        assertEquals("<size=12><color=#ff0000>B</color>ob</size>", handler.export(NicknameHandler.Flags.FLAG_UNITY_MARKUP));
        // The size tag wraps the whole coloured string, and both flags together give the markup
        // form.
        assertEquals("<size=12><color=#ff0000>B</color>ob</size>", handler.export(NicknameHandler.Flags.FLAG_HTML | NicknameHandler.Flags.FLAG_UNITY_MARKUP));
    }

    @Test
    public void removePaintAllTakesOffTheWholeNameTags() {
        handler.paintAll(new Color32(255, 0, 0));
        // paintAll wraps the whole name in one tag, not each character.
        assertEquals("<font color=#ff0000>Bob</font>", handler.getHtmlNicknameAsString());
        handler.removePaintAll();
        // removePaintAll returns every cell to its bare character.
        assertArrayEquals(new String[] {"B", "o", "b"}, handler.getEntry().CUSTOM_NICKNAME);
        assertArrayEquals(new String[] {"B", "o", "b"}, handler.getEntry().HTML_NICKNAME);
    }
}
