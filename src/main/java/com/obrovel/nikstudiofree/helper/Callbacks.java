/*
 * Defines the contract the picker dialog calls on pick. It passes the picker view and the dialog
 * owner, so implementations read the color themselves; colorPicked has an empty body.
 */
package com.obrovel.nikstudiofree.helper;

import com.obrovel.nikstudiofree.fragments.Constructors.FragmentColorPicker;
import com.obrovel.nikstudiofree.objects.NicknameHandler;

import top.defaults.colorpicker.ColorPickerView;

public class Callbacks {

    public interface OnColorPickedInterface{

        void onColorPicked(ColorPickerView colorPickerView, FragmentColorPicker fragmentColorPicker);

    }

    public void colorPicked(String html, NicknameHandler handler, int nicknameIndex) {
    }

}
