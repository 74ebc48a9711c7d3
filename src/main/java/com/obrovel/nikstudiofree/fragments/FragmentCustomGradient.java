/*
 * Lets the user pick a begin and an end color and applies a gradient between them to the main
 * nickname. instantiate builds the dialog once with two buttons, and each button opens a color
 * picker. The picker callback stores the raw color in a static field and tints that button. On
 * "done", the stored colors go to the main handler's applyGradient. The resulting per-character
 * colors are then read back from the entry and pushed into FragmentColors' character buttons, and
 * the viewer is refreshed. If a color is never picked, its static default is used.
 */
package com.obrovel.nikstudiofree.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.obrovel.nikstudiofree.MainActivity;
import com.obrovel.nikstudiofree.R;
import com.obrovel.nikstudiofree.fragments.Constructors.FragmentColorPicker;
import com.obrovel.nikstudiofree.helper.Callbacks;
import com.obrovel.nikstudiofree.helper.HtmlUtils;
import com.obrovel.nikstudiofree.objects.Color32;
import com.obrovel.nikstudiofree.objects.NicknameHandler;
import com.obrovel.nikstudiofree.objects.PublicStorage;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Dialog to apply a custom gradient to the nickname colors
 */
public class FragmentCustomGradient extends MainActivity
{
    /**
     * Main dialog reference
     */
    public static AlertDialog dialog;

    /**
     * Beginning gradient color
     */
    public static int selectedBeginColor = 0xFFFFFF;

    /**
     * Ending gradient color
     */
    public static int selectedEndColor = 0x000000;

    /**
     * Instantiate main dialog
     */
    public static void instantiate(Activity act)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        LayoutInflater inflater = act.getLayoutInflater();
        // Inflated without a parent because the dialog provides the container through setView.
        View layout = inflater.inflate(R.layout.lay_custom_gradient, null);

        Button btnBeginColor = (Button) layout.findViewById(R.id.btnBeginColor);
        // The listeners keep the inflated layout so their callbacks can find the buttons inside
        // this dialog.
        btnBeginColor.setOnClickListener(new BeginColorClickListener(layout));
        // Keeps the button text in its real case instead of the default all-caps.
        btnBeginColor.setTransformationMethod(null);
        Button btnEndColor = (Button) layout.findViewById(R.id.btnEndColor);
        btnEndColor.setOnClickListener(new EndColorClickListener(layout));
        btnEndColor.setTransformationMethod(null);
        builder.setPositiveButton("done", new ApplyGradientListener());
        builder.setTitle("Custom gradient");
        builder.setView(layout);
        dialog = builder.create();
    }

    /**
     * Shows main dialog
     */
    public static void show()
    {
        dialog.show();
    }

    static class BeginColorClickListener implements View.OnClickListener
    {
        private final View layout;

        @Override
        public void onClick(View view)
        {
            // The picker is built on the main activity from PublicStorage, not on the activity
            // passed to instantiate.
            Activity act = PublicStorage.ACTIVITY_MAIN;
            BeginColorPickedCallback callback = new BeginColorPickedCallback(layout);
            FragmentColorPicker frag = new FragmentColorPicker(act, callback);
            frag.dialog.show();
        }

        BeginColorClickListener(View _layout)
        {
            layout = _layout;
        }

        static class BeginColorPickedCallback implements Callbacks.OnColorPickedInterface
        {
            private final View layout;

            @Override
            public void onColorPicked(ColorPickerView colorPickerView, FragmentColorPicker fragmentColorPicker)
            {
                // The raw picker int is kept; it is wrapped in Color32 only when the gradient is
                // applied.
                selectedBeginColor = colorPickerView.getColor();
                // The button is found through the layout from instantiate, so the tint goes to
                // this dialog's begin button.
                Button btnBeginColor = (Button) layout.findViewById(R.id.btnBeginColor);
                Color32 color = new Color32(colorPickerView.getColor());
                btnBeginColor.setTextColor(color.getOpaqueRGBA());
            }

            BeginColorPickedCallback(View _layout)
            {
                layout = _layout;
            }
        }
    }

    static class EndColorClickListener implements View.OnClickListener
    {
        private final View layout;

        @Override
        public void onClick(View view)
        {
            Activity act = PublicStorage.ACTIVITY_MAIN;
            EndColorPickedCallback callback = new EndColorPickedCallback(layout);
            FragmentColorPicker frag = new FragmentColorPicker(act, callback);
            frag.dialog.show();
        }

        EndColorClickListener(View _layout)
        {
            layout = _layout;
        }

        static class EndColorPickedCallback implements Callbacks.OnColorPickedInterface
        {
            private final View layout;

            @Override
            public void onColorPicked(ColorPickerView colorPickerView, FragmentColorPicker fragmentColorPicker)
            {
                // Same steps as the begin callback, for the end color and its button.
                selectedEndColor = colorPickerView.getColor();
                Button btnEndColor = (Button) layout.findViewById(R.id.btnEndColor);
                Color32 color = new Color32(colorPickerView.getColor());
                btnEndColor.setTextColor(color.getOpaqueRGBA());
            }

            EndColorPickedCallback(View _layout)
            {
                layout = _layout;
            }
        }
    }

    /**
     * Applies the gradient and then syncs the views to what the handler stored.
     */
    static class ApplyGradientListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            NicknameHandler handler = PublicStorage.NICKNAME_HANDLER_MAIN;
            handler.applyGradient(new Color32(selectedBeginColor), new Color32(selectedEndColor));

            // The colors are read back from CUSTOM_NICKNAME rather than computed here, so the
            // buttons show exactly what applyGradient produced. If no character buttons are
            // mapped, setButtonTextColorsFromArray swallows the resulting NullPointerException and
            // nothing is recolored.
            String[] nicknameColorArray = HtmlUtils.getArrayColors(handler.getEntry().CUSTOM_NICKNAME);
            FragmentColors.setButtonTextColorsFromArray(nicknameColorArray);
            handler.updateViewer();
        }
    }

}
