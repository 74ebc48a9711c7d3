/*
 * Dialog click listener that keeps the FragmentColorPicker passed to its constructor in a public
 * field, so the dialog's button callback can reach that picker.
 */
package com.obrovel.nikstudiofree.listeners;

import android.content.DialogInterface;

import com.obrovel.nikstudiofree.fragments.Constructors.FragmentColorPicker;

public class OnColorPickedListener implements DialogInterface.OnClickListener {
    public FragmentColorPicker fragmentColorPicker;

    public OnColorPickedListener(FragmentColorPicker fragmentColorPicker){
        this.fragmentColorPicker = fragmentColorPicker;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
