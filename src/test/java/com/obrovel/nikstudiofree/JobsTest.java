/*
 * Drives MainActivity through Robolectric the way a user would. Each test gets a fresh activity,
 * acts through view clicks and dialog buttons, and then checks several things: the nickname box,
 * the viewer's colour spans, the NicknameEntry held by PublicStorage.NICKNAME_HANDLER_MAIN, the
 * clipboard, toasts and exported record files. Every click is followed by idling the main looper,
 * so posted work and newly opened dialogs settle before any assertion. A RecordsFolder snapshot
 * taken per test instance lets removeRecords delete only the files a test exported.
 */
package com.obrovel.nikstudiofree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obrovel.nikstudiofree.fragments.FragmentCustomGradient;
import com.obrovel.nikstudiofree.fragments.FragmentHistory;
import com.obrovel.nikstudiofree.helper.FileUtils;
import com.obrovel.nikstudiofree.objects.Color32;
import com.obrovel.nikstudiofree.objects.NicknameEntry;
import com.obrovel.nikstudiofree.objects.PublicStorage;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job as a user runs it: from MainActivity, through its buttons, dialogs and views.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Kept so a test can also pause, stop and destroy the activity, as
     * detailsLineFollowsTheNicknameEverySecond does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * JUnit makes a new instance per test and runs field initialisers before start, so this
     * snapshot predates anything the test exports.
     */
    private final RecordsFolder records = new RecordsFolder();

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before the first lookup.
        activity = controller.setup().get();
        idle();
    }

    @After
    public void removeRecords() {
        records.removeAdded();
    }

    private static void idle() {
        // Runs every task queued on the main looper; without it, dialogs and text updates posted
        // by a click would not yet be visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searching from a given root lets a test reach views inside a dialog's window, which
     * activity.findViewById does not search.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void click(int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private EditText nicknameBox() {
        return (EditText) activity.findViewById(R.id.edtNickname);
    }

    private TextView viewer() {
        return (TextView) activity.findViewById(R.id.txtNicknameViewer);
    }

    /**
     * Read fresh on each call, because the handler owns the entry and the tests only inspect its
     * arrays.
     */
    private NicknameEntry entry() {
        return PublicStorage.NICKNAME_HANDLER_MAIN.getEntry();
    }

    private void set(String nickname) {
        // setText goes through the box's input filters, the same route typing takes, before Set is
        // pressed.
        nicknameBox().setText(nickname);
        click(R.id.btnSetNickname);
    }

    private static AlertDialog latestDialog() {
        // press, pick and openColors depend on the dialog just opened being the latest one
        // Robolectric recorded.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private AlertDialog openColors() {
        click(R.id.btnMultiColor);
        return latestDialog();
    }

    private static Button charButton(AlertDialog colors, int index) {
        // The colours dialog holds one button per character, in nickname order, so index 1 of
        // "Bob" is the "o" button.
        return (Button) ((LinearLayout) colors.findViewById(R.id.layMultiColorCharsLayout)).getChildAt(index);
    }

    /** Sets "Bob", applies one effect of the colours dialog and finishes it, which saves the colours. */
    private void colorBobWith(int effect) {
        set("Bob");
        AlertDialog colors = openColors();
        click(colors.getWindow().getDecorView(), effect);
        press(colors, DialogInterface.BUTTON_POSITIVE);
    }

    /** Touches the open picker at the given share of its size, presses "pick", returns the colour. */
    private static Color32 pick(float across, float down) {
        AlertDialog picker = latestDialog();
        View field = picker.findViewById(R.id.mainColorPicker);
        // A single ACTION_DOWN at a share of the view's size. ColorPickerView maps x to one of 36
        // hue columns and y to one of 16 rows, running from white through full hue to black. For
        // example, 0.5, 0.5 lands in column 18 and row 8, which is hue 180° at full saturation and
        // value 0.9375.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                across * field.getWidth(), down * field.getHeight(), 0));
        // Read back from the view itself, so the test knows exactly which colour the app should
        // apply.
        Color32 color = new Color32(((top.defaults.colorpicker.ColorPickerView) field).getColor());
        press(picker, DialogInterface.BUTTON_POSITIVE);
        return color;
    }

    private static int[] spanColors(CharSequence text) {
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        int[] colors = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            // Masking with 0xFFFFFF drops alpha, so opaque red 0xFFFF0000 compares as 0xFF0000;
            // tests index the result in getSpans order.
            colors[i] = spans[i].getForegroundColor() & 0xFFFFFF;
        }
        return colors;
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip; this throws if nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void typingDropsBlockedCharacters() {
        EditText box = nicknameBox();
        box.setText("");
        // Typing characters one at a time and, below, inserting the whole string at once must both
        // lose '<' and '>', so the filter works per edit, not only per keystroke.
        for (String typed : new String[] {"B", "<", "o", ">", "b"}) {
            box.append(typed);
        }
        assertEquals("Bob", box.getText().toString());

        box.setText("");
        box.append("B<o>b");
        assertEquals("Bob", box.getText().toString());
    }

    @Test
    public void setShowsTheNicknameAndABlankBoxKeepsIt() {
        set("Bob");
        assertEquals("Bob", viewer().getText().toString());
        assertEquals("Bob", PublicStorage.NICKNAME_HANDLER_MAIN.getRawNicknameAsString());

        set("   ");
        assertEquals("Bob", PublicStorage.NICKNAME_HANDLER_MAIN.getRawNicknameAsString());
    }

    @Test
    public void sliderSizesTheViewerAndExportAndResetPutsBack30() {
        // Text sizes are in sp, so slider progress 50 becomes 50 × scaledDensity pixels on the
        // viewer.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        ((SeekBar) activity.findViewById(R.id.seekSizeNickname)).setProgress(50);
        assertEquals(50 * density, viewer().getTextSize(), 0.01);
        // export(1) gives the font-tag form and export(2) the size-tag form, each wrapping the
        // current slider size.
        assertTrue(PublicStorage.NICKNAME_HANDLER_MAIN.export(1).startsWith("<font size=50>"));

        click(R.id.btnResetNicknameSize);
        // Reset moves the slider to 30, and the slider's change in turn resizes the viewer and the
        // export.
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.seekSizeNickname)).getProgress());
        assertEquals(30 * density, viewer().getTextSize(), 0.01);
        assertTrue(PublicStorage.NICKNAME_HANDLER_MAIN.export(2).startsWith("<size=30>"));
    }

    @Test
    public void randomFillsTheBoxWithTwoWords() {
        click(R.id.btnRandomNickname);
        // Expects two runs, each starting with an uppercase letter or a 3; only the box changes,
        // and the handler still holds its starting nickname "xXNickNameXx".
        assertTrue(nicknameBox().getText().toString().matches("[A-Z3]\\w*[A-Z3]\\w*"));
        assertEquals("xXNickNameXx", PublicStorage.NICKNAME_HANDLER_MAIN.getRawNicknameAsString());
    }

    @Test
    public void splitJoinNumbersAndReverseKeepSavedColors() {
        // Colours are saved first, so the edits below can be checked for reapplying them by
        // position.
        colorBobWith(R.id.btnGradientRedBlack);

        click(R.id.btnSplitNickname);
        // Split puts a space after every character; Join removes the spaces again.
        assertEquals("B o b ", nicknameBox().getText().toString());
        click(R.id.btnJoinNickname);
        assertEquals("Bob", nicknameBox().getText().toString());
        click(R.id.btnReverseNickname);
        assertEquals("boB", nicknameBox().getText().toString());
        // Saved colours go back by cell index, so after reversing, cell 0 ("b") still gets the
        // gradient's first colour, red.
        assertEquals("<font color=#ff0000>b</font>", entry().HTML_NICKNAME[0]);

        set("seaside");
        click(R.id.btnLetterToNumber);
        // s→5, e→3, a→4, i→1, d unchanged, e→3 gives "53451d3"; cell 0 keeps the saved red.
        assertEquals("53451d3", nicknameBox().getText().toString());
        assertEquals("<color=#ff0000>5</color>", entry().CUSTOM_NICKNAME[0]);
    }

    @Test
    public void clearDropsSavedColors() {
        colorBobWith(R.id.btnGradientRedBlack);

        click(R.id.btnClearNickname);
        assertEquals("Bob", viewer().getText().toString());
        // Clear leaves the text but no colour spans, and the next Set restores nothing: cell 0 is
        // a plain "B".
        assertEquals(0, spanColors(viewer().getText()).length);
        set("Bob");
        assertEquals("B", entry().HTML_NICKNAME[0]);
    }

    @Test
    public void colorsDialogPicksACharacterColorAndFinishSavesIt() {
        set("Bob");
        AlertDialog colors = openColors();
        assertEquals(3, ((LinearLayout) colors.findViewById(R.id.layMultiColorCharsLayout)).getChildCount());
        // Each button label is the index, a newline, then the character.
        assertEquals("1:\no", charButton(colors, 1).getText().toString());

        charButton(colors, 1).performClick();
        idle();
        // Clicking a character button opens a picker dialog titled with that character.
        assertEquals("Character: o", shadowOf(latestDialog()).getTitle().toString());
        Color32 color = pick(0.5f, 0.5f);
        // The picked colour lands only in cell 1, in both forms, and recolours that character's
        // button with the opaque colour.
        assertEquals("<color=" + color.getColorString() + ">o</color>", entry().CUSTOM_NICKNAME[1]);
        assertEquals("<font color=" + color.getColorString() + ">o</font>", entry().HTML_NICKNAME[1]);
        assertEquals(color.getOpaqueRGBA(), charButton(colors, 1).getCurrentTextColor());

        press(colors, DialogInterface.BUTTON_POSITIVE);
        assertFalse(colors.isShowing());
        // Cell 1 is the only coloured cell, so its span is the first; finishing also saved it, and
        // it reappears on "Ann" cell 1.
        assertEquals(color.color & 0xFFFFFF, spanColors(viewer().getText())[0]);
        set("Ann");
        assertEquals("<font color=" + color.getColorString() + ">n</font>", entry().HTML_NICKNAME[1]);
    }

    @Test
    public void gradientsAndChessRecolorButtonsAndViewer() {
        set("Bob");
        AlertDialog colors = openColors();
        View dialogView = colors.getWindow().getDecorView();

        click(dialogView, R.id.btnGradientRedBlack);
        // The red-black gradient steps by (0 − 255) / 3 = −85 per cell: ff, aa, 55. The last cell
        // stops one step short of black.
        assertEquals(0xFFFF0000, charButton(colors, 0).getCurrentTextColor());
        assertEquals(0xFF550000, charButton(colors, 2).getCurrentTextColor());
        assertEquals(0xFF0000, spanColors(viewer().getText())[0]);

        click(dialogView, R.id.btnGradientWhiteBlack);
        // White to black follows the same steps, so cell 1 is 0xAAAAAA.
        assertEquals(0xFFFFFFFF, charButton(colors, 0).getCurrentTextColor());
        assertEquals(0xFFAAAAAA, charButton(colors, 1).getCurrentTextColor());

        click(dialogView, R.id.btnChessEffect);
        // Chess starts with black on cell 0. The dialog writes the entry arrays at once, before
        // any finish press.
        assertEquals(0xFF000000, charButton(colors, 0).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, charButton(colors, 1).getCurrentTextColor());
        assertEquals(0xFF000000, charButton(colors, 2).getCurrentTextColor());
        assertEquals("<color=#ffffff>o</color>", entry().CUSTOM_NICKNAME[1]);
        assertEquals("<font color=#000000>b</font>", entry().HTML_NICKNAME[2]);
    }

    @Test
    public void customGradientRunsBetweenThePickedColors() {
        set("Bob");
        AlertDialog colors = openColors();
        click(colors.getWindow().getDecorView(), R.id.btnCustomGradient);
        // The custom gradient dialog is reached through a static field of FragmentCustomGradient.
        View gradientView = FragmentCustomGradient.dialog.getWindow().getDecorView();

        click(gradientView, R.id.btnBeginColor);
        // Column 0 is hue 0 (red). Down 0.5 is row 8 (value 0.9375), and down 1 is clamped to row
        // 15 (value 0.0625), so begin is bright red and end is nearly black.
        Color32 begin = pick(0f, 0.5f);
        click(gradientView, R.id.btnEndColor);
        Color32 end = pick(0f, 1f);
        press(FragmentCustomGradient.dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals("<font color=" + begin.getColorString() + ">B</font>", entry().HTML_NICKNAME[0]);
        // "<font color=" is 12 characters, so 12–19 is the "#rrggbb" of the last cell.
        Color32 last = new Color32(entry().HTML_NICKNAME[2].substring(12, 19));
        // The gradient stops one step short of its end colour, so the test only checks that the
        // last cell moved towards end rather than reaching it.
        assertTrue(Color32.distance(last.r, end.r) < Color32.distance(begin.r, end.r));
        assertEquals(last.getOpaqueRGBA(), charButton(colors, 2).getCurrentTextColor());
    }

    @Test
    public void exportCopiesEitherFormAndSavesBoth() throws Exception {
        set("Bob");
        click(R.id.btnExport);
        // The positive button copies the HTML form, with the size tag around it.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("<font size=30>Bob</font>", clipboard());
        assertEquals("Html copied", ShadowToast.getTextOfLatestToast());
        List<File> saved = records.added();
        assertEquals(1, saved.size());
        JSONObject record = new JSONObject(FileUtils.readFile(saved.get(0).getPath()));
        // The saved record holds both forms without the size tag.
        assertEquals("Bob", record.getString("nickname_html"));
        assertEquals("Bob", record.getString("nickname_unity_markup"));

        click(R.id.btnExport);
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("<size=30>Bob</size>", clipboard());
        assertEquals("Unity markup copied", ShadowToast.getTextOfLatestToast());
        // Each export writes a new record, whichever form is copied.
        assertEquals(2, records.added().size());
    }

    @Test
    public void historyListsRecordsRenderedAndCopiesOne() {
        colorBobWith(R.id.btnChessEffect);
        click(R.id.btnExport);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);

        click(R.id.btnHistory);
        assertTrue(FragmentHistory.mainDialog.isShowing());
        ListView list = FragmentHistory.mainList;
        int row = 0;
        // The folder may hold earlier records, so the row is found by matching the current HTML
        // string.
        while (!list.getAdapter().getItem(row).equals(PublicStorage.NICKNAME_HANDLER_MAIN.getHtmlNicknameAsString())) {
            row++;
        }
        TextView shown = (TextView) list.getAdapter().getView(row, null, list);
        assertEquals("Bob", shown.getText().toString());
        // The row renders its HTML, so the text is plain "Bob", and the white chess cell is the
        // second span.
        assertEquals(0xFFFFFF, spanColors(shown.getText())[1]);

        list.performItemClick(shown, row, row);
        idle();
        // The negative button of the dialog opened by the row copies the markup form.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("<color=#000000>B</color><color=#ffffff>o</color><color=#000000>b</color>", clipboard());
    }

    @Test
    public void detailsLineFollowsTheNicknameEverySecond() {
        TextView details = (TextView) activity.findViewById(R.id.txtDetails);
        colorBobWith(R.id.btnGradientRedBlack);
        // Right after colouring, the line still shows the starting 12-character nickname, whose
        // code also has 12 characters.
        assertEquals("nickname size: 12 code size: 12", details.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second it reads 3 characters and 72 code characters, which is 3 ×
        // "<color=#rrggbb>x</color>" at 24 each.
        assertEquals("nickname size: 3 code size: 72", details.getText().toString());

        controller.pause().stop().destroy();
        PublicStorage.NICKNAME_HANDLER_MAIN.setNicknameFromString("Al");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once the activity is destroyed, the line stops following the nickname.
        assertEquals("nickname size: 3 code size: 72", details.getText().toString());
    }
}
