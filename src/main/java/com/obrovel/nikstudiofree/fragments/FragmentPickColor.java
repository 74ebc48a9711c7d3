/*
 * Drives an older single color-picker dialog for the nickname, kept as deprecated entry points.
 * instantiate wraps a given layout with an Ok button. show either targets one character index or
 * sets paint-all mode. On Ok, the listener reads the static colorPickerView, which must be
 * assigned before Ok is pressed. It then either paints every character and every button in
 * FragmentColors.buttonMapping, or colors one character and its button.
 */
package com.obrovel.nikstudiofree.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.obrovel.nikstudiofree.helper.DisplayMessage;
import com.obrovel.nikstudiofree.listeners.OnColorPickerOkClick;
import com.obrovel.nikstudiofree.objects.Color32;
import com.obrovel.nikstudiofree.objects.NicknameHandler;
import com.obrovel.nikstudiofree.objects.PublicStorage;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Dialog to pick nickname color
 */
public class FragmentPickColor
{
    public static ColorPickerView colorPickerView;
    public static int currentCharacterIndex;
    private static AlertDialog dialogPickColor;
    public static boolean paintAll = false;

    @Deprecated
    public static void instantiate(View layout)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(PublicStorage.ACTIVITY_MAIN);
        builder.setView(layout);
        builder.setPositiveButton("Ok", new PickColorOkListener());
        dialogPickColor = builder.create();
    }

    @Deprecated
    public static void show(NicknameHandler handler, int index)
    {
        // Resets paint-all so a previous paint-all request does not carry over to a
        // single-character pick.
        paintAll = false;
        currentCharacterIndex = index;
        // The index must be within the entry's raw character array, or the title lookup throws.
        dialogPickColor.setTitle("Character: " + handler.getEntry().getRawArray()[index]);
        dialogPickColor.show();
    }

    @Deprecated
    public static void show(NicknameHandler handler, boolean _paintAll)
    {
        paintAll = _paintAll;
        dialogPickColor.setTitle("Paint all: ");
        dialogPickColor.show();
    }


    static class PickColorOkListener extends OnColorPickerOkClick
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            Color32 selectedColor = new Color32(colorPickerView.getColor());
            // Paint-all state is removed in the handler before either branch applies the new
            // color.
            PublicStorage.NICKNAME_HANDLER_MAIN.removePaintAll();
            if (paintAll)
            {
                PublicStorage.NICKNAME_HANDLER_MAIN.paintAll(selectedColor);
                // Walks keys 0 to size-1, which matches the contiguous keys
                // FragmentColors.instantiateCharButtons stores.
                for (int i = 0; i < FragmentColors.buttonMapping.size(); i++)
                {
                    Button button = (Button) FragmentColors.buttonMapping.get(i);
                    button.setTextColor(selectedColor.getOpaqueRGBA());
                }
                PublicStorage.NICKNAME_HANDLER_MAIN.updateViewer();
                DisplayMessage.ShowAlert(PublicStorage.NICKNAME_HANDLER_MAIN.getEntry().HTML_NICKNAME[0],"d");
                dialogPickColor.dismiss();
            } else
            {
                // Colors one character in the handler, then the matching button, using the index
                // stored by show.
                PublicStorage.NICKNAME_HANDLER_MAIN.setCharColor(currentCharacterIndex, selectedColor);
                Button btn = (Button) FragmentColors.buttonMapping.get(currentCharacterIndex);
                btn.setTextColor(selectedColor.getOpaqueRGBA());
                paintAll = false;
                dialogPickColor.dismiss();
            }
        }
    }
}
