/*
 * Builds a color-picker dialog and passes the user's choice to a callback supplied by the caller.
 * The constructor inflates the picker layout from the given activity, wires a pick button and a
 * cancel button to the two inner listeners, and keeps the built dialog in a public field. show(),
 * or a direct dialog.show(), then displays it. On pick, the callback receives the live picker view
 * and this object, so it reads the color itself.
 */
package com.obrovel.nikstudiofree.fragments.Constructors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.obrovel.nikstudiofree.MainActivity;
import com.obrovel.nikstudiofree.R;
import com.obrovel.nikstudiofree.helper.Callbacks;
import com.obrovel.nikstudiofree.helper.DisplayMessage;
import com.obrovel.nikstudiofree.listeners.OnColorPickedListener;
import com.obrovel.nikstudiofree.objects.Color32;

import top.defaults.colorpicker.ColorPickerView;

public class FragmentColorPicker extends MainActivity {

    /**
     * Built once by the constructor and reused on every show; CancelListener dismisses it through
     * this field.
     */
    public AlertDialog dialog;


    public FragmentColorPicker(Activity activity, final Callbacks.OnColorPickedInterface callback){
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        // The activity serves as the dialog's context and supplies the inflater, so it must
        // outlive the dialog.
        View layout = activity.getLayoutInflater().inflate(R.layout.lay_color_picker, null);
        ColorPickerView colorPickerView = (ColorPickerView) layout.findViewById(R.id.mainColorPicker);
        alert.setPositiveButton("pick", new PickConfirmListener(this, callback, colorPickerView));
        alert.setNegativeButton("cancel", new CancelListener(this));
        alert.setView(layout);
        dialog = alert.create();
    }

    class PickConfirmListener extends OnColorPickedListener {
        private final Callbacks.OnColorPickedInterface callback;
        private final ColorPickerView colorPicker;

        PickConfirmListener(FragmentColorPicker fragmentColorPicker, Callbacks.OnColorPickedInterface callback, ColorPickerView colorPickerView) {
            super(fragmentColorPicker);
            this.callback = callback;
            this.colorPicker = colorPickerView;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // No color is captured here; the callback reads it from the view, which holds the
            // user's last selection.
            callback.onColorPicked(colorPicker, fragmentColorPicker);
        }
    }

    class CancelListener extends OnColorPickedListener {

        CancelListener(FragmentColorPicker fragmentColorPicker) {
            super(fragmentColorPicker);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismisses through the dialog field of the object handed to the base listener.
            fragmentColorPicker.dialog.dismiss();
        }
    }

    public void show(){
        dialog.show();
    }

    /**
     * Shows the picked color in an alert titled "t". DisplayMessage.mainActivity must be assigned
     * before pick is pressed, because ShowAlert builds its dialog on it.
     */
    static class ColorPickedAlertCallback implements Callbacks.OnColorPickedInterface {

        @Override
        public void onColorPicked(ColorPickerView view, FragmentColorPicker fragmentColorPicker) {
            DisplayMessage.ShowAlert(new Color32(view.getColor()).getColorString(), "t");
        }

    }

    /**
     * Opens a picker whose pick button reports the color through ColorPickedAlertCallback.
     */
    public static void sample(Activity activity){
        FragmentColorPicker fragmentColorPicker = new FragmentColorPicker(activity, new ColorPickedAlertCallback());
        fragmentColorPicker.dialog.show();
        System.out.println("");
    }
}
