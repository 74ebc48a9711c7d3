package com.obrovel.nikstudiofree.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obrovel.nikstudiofree.objects.PublicStorage;

public class Utils {

    /**
     * Joins the cells in order with nothing between them.
     */
    public static String joinArrayString(String[] array) {
        // An empty array gives an empty string; a null cell adds the four letters "null".
        StringBuilder joined = new StringBuilder();
        for (String cell : array) {
            joined.append(cell);
        }
        return joined.toString();
    }

    /**
     * Puts the text on the system clipboard; needs PublicStorage.ACTIVITY_MAIN to be set.
     */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) PublicStorage.ACTIVITY_MAIN.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only the clip's description; this clip replaces whatever was the primary
        // clip before.
        clipboard.setPrimaryClip(ClipData.newPlainText("nickname", text));
    }
}
