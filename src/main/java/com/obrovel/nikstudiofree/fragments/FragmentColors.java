/*
 * Builds and runs the dialog that colors the main nickname one character at a time. instantiate
 * creates the dialog once, and show then fills its container with one button per character and
 * opens it, so instantiate must run first. Each button opens a color picker whose callback
 * recolors that button and stores the color through the main nickname handler. Finish clears the
 * buttons, refreshes the viewer and saves the colors. The static buttonMapping, keyed by character
 * index, is shared with the gradient and pick-color dialogs, which recolor the same buttons.
 */
package com.obrovel.nikstudiofree.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obrovel.nikstudiofree.fragments.Constructors.FragmentColorPicker;
import com.obrovel.nikstudiofree.helper.Callbacks;
import com.obrovel.nikstudiofree.helper.HtmlUtils;
import com.obrovel.nikstudiofree.listeners.OnCharacterButtonClickListener;
import com.obrovel.nikstudiofree.objects.Color32;
import com.obrovel.nikstudiofree.objects.NicknameEntry;
import com.obrovel.nikstudiofree.objects.NicknameHandler;
import com.obrovel.nikstudiofree.objects.PublicStorage;

import java.util.Hashtable;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Fragment to customize nickname colors
 */
public class FragmentColors
{
    /**
     * Relation between index mapping and ui
     */
    public static Hashtable buttonMapping = new Hashtable();

    /**
     * Current selected button id
     */
    public static int selectedButtonIndex;

    /**
     * Dialog to customize the color of each character
     */
    public static AlertDialog fragmentMultiColor;

    public static AlertDialog fragmentPickColor;


    /**
     * Instantiates the main layout to show buttons
     *
     * @param act           : Current activity
     * @param layout        : Dialog layout
     * @param layoutButtons : Id of the buttons container
     */
    public static void instantiate(Activity act, View layout, int layoutButtons)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // Not cancelable, so the dialog can only be closed with Finish, which is the only path
        // here that saves the colors.
        builder.setCancelable(false);
        builder.setTitle("Customize characters");

        // The container is looked up once here and handed to the Finish listener, so Finish clears
        // the same view that show fills.
        LinearLayout layChars = (LinearLayout) layout.findViewById(layoutButtons);
        builder.setView(layout);
        builder.setPositiveButton("Finish", new FinishButtonListener(layChars));
        fragmentMultiColor = builder.create();
    }


    /**
     * Closes the per-character dialog: it drops the button views and their mapping, then publishes
     * and persists the colors the pickers stored in the handler.
     */
    static class FinishButtonListener implements DialogInterface.OnClickListener
    {
        private final LinearLayout layChars;

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Any exception from clearing is swallowed, so the viewer update, the save and the
            // dismiss below still run.
            try
            {
                buttonMapping.clear();
                layChars.removeAllViewsInLayout();
            } catch (Exception ex)
            {
            }
            PublicStorage.NICKNAME_HANDLER_MAIN.updateViewer();
            PublicStorage.NICKNAME_HANDLER_MAIN.saveColors();
            fragmentMultiColor.dismiss();
        }

        FinishButtonListener(LinearLayout _layChars)
        {
            layChars = _layChars;
        }
    }

    /**
     * Shows the dialog customize colors
     */
    public static void show(Activity act, View layout, int layoutButtons)
    {
        // Old buttons are removed before rebuilding, so opening the dialog again does not
        // duplicate them. buttonMapping is reset inside instantiateCharButtons.
        LinearLayout layChars = (LinearLayout) layout.findViewById(layoutButtons);
        layChars.removeAllViewsInLayout();
        instantiateCharButtons(act, layChars, PublicStorage.NICKNAME_HANDLER_MAIN.getEntry());
        fragmentMultiColor.show();
    }

    /**
     * Instantance dialog to pick colors
     */
    public static void instantiatePickColor(Activity act)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("Pick color");
    }

    /**
     * Changes all the buttons text color
     */
    public static void setButtonTextColorsFromArray(String[] colorNames)
    {
        // Keys are autoboxed Integer indexes, matching the put in instantiateCharButtons. When a
        // button is missing, for example after Finish has cleared the mapping, the
        // NullPointerException ends the loop silently, and buttons already handled keep their new
        // color.
        try
        {
            for (int index = 0; index < colorNames.length; index++)
            {
                Button btn = (Button) buttonMapping.get(index);
                btn.setTextColor(Color.parseColor(colorNames[index]));
            }
        } catch (NullPointerException ex)
        {
        }
    }

    /**
     * Creates one button per character, each with its click callback
     */
    public static void instantiateCharButtons(Activity act, LinearLayout layContainer, NicknameEntry entry)
    {
        // Cleared first so the keys are exactly 0 to n-1 for the buttons built below.
        buttonMapping.clear();
        // Colors come from the main handler's entry, not the entry parameter; the two must have as
        // many items, or the color lookup goes out of bounds.
        String[] nicknameColors = HtmlUtils.getArrayColors(PublicStorage.NICKNAME_HANDLER_MAIN.getEntry().CUSTOM_NICKNAME);
        String[] nicknameArray = entry.getRawArray();
        for (int index = 0; index < nicknameArray.length; index++)
        {
            Button btnColor = new Button(act);
            btnColor.setBackground(PublicStorage.DRAWABLE_BUTTON_CHAR_BACKGROUND);
            // The label pairs the index with the character, for example "2:\nk" for the third
            // character k.
            btnColor.setText(index + ":\n" + nicknameArray[index]);
            btnColor.setTextColor(Color.parseColor(nicknameColors[index]));

            layContainer.addView(btnColor);
            // The layout params are read after addView because the container only assigns them
            // then; before that, getLayoutParams returns null.
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) btnColor.getLayoutParams();
            // A fixed width of 100 pixels for each character button.
            lparams.width = 100;
            btnColor.setLayoutParams(lparams);
            // Removing the transformation method turns off the button's default all-caps display,
            // so each character shows in its real case.
            btnColor.setTransformationMethod(null);
            btnColor.setOnClickListener(new CharacterButtonClickListener(PublicStorage.NICKNAME_HANDLER_MAIN, index));
            buttonMapping.put(index, btnColor);
        }

    }


    /**
     * Opens a fresh color picker for the clicked character. characterMappingIndex comes from the
     * superclass and is set through its constructor.
     */
    static class CharacterButtonClickListener extends OnCharacterButtonClickListener
    {
        /**
         * Runs when a color is picked. It recolors the button stored under its index in
         * buttonMapping, stores the color in the main handler for that character, and then closes
         * the picker.
         */
        static class CharacterColorPickedCallback implements Callbacks.OnColorPickedInterface
        {
            private final int index;

            @Override
            public void onColorPicked(ColorPickerView colorPickerView, FragmentColorPicker fragmentColorPicker)
            {
                Button btnToColorize = (Button) buttonMapping.get(index);
                Color32 color =  new Color32(colorPickerView.getColor());
                btnToColorize.setTextColor(color.getOpaqueRGBA());
                PublicStorage.NICKNAME_HANDLER_MAIN.setCharColor(index,color);
                fragmentColorPicker.dialog.dismiss();
            }

            CharacterColorPickedCallback(int _index)
            {
                index = _index;
            }
        }

        @Override
        public void onClick(View view)
        {
            Activity act = PublicStorage.ACTIVITY_MAIN;
            // The clicked index is also stored statically, outside this listener.
            selectedButtonIndex = characterMappingIndex;
            CharacterColorPickedCallback callback = new CharacterColorPickedCallback(characterMappingIndex);
            FragmentColorPicker fragment = new FragmentColorPicker(act,callback);
            // The title shows the character as the handler reports it, not the button label.
            fragment.dialog.setTitle("Character: "+PublicStorage.NICKNAME_HANDLER_MAIN.getCharAsString(characterMappingIndex));
            fragment.dialog.show();
        }

        CharacterButtonClickListener(NicknameHandler _handler, int charIndex)
        {
            super(_handler, charIndex);
        }
    }

    /**
     * A variant listener that sends the click to the deprecated FragmentPickColor single-dialog
     * flow for the same character index.
     */
    class CharacterPickColorListener extends OnCharacterButtonClickListener
    {
        @Override
        public void onClick(View view)
        {
            FragmentPickColor.show(PublicStorage.NICKNAME_HANDLER_MAIN, characterMappingIndex);
        }

        CharacterPickColorListener(NicknameHandler _handler, int charIndex)
        {
            super(_handler, charIndex);
        }
    }

}
