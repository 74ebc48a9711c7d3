/*
 * Dialog click listener carrying a character mapping index and a NicknameHandler in public fields;
 * they stay 0 and null until a caller assigns them.
 */
package com.obrovel.nikstudiofree.listeners;

import android.content.DialogInterface;

import com.obrovel.nikstudiofree.objects.NicknameHandler;

public class OnColorPickerOkClick implements DialogInterface.OnClickListener  {

    public int characterMappingIndex;
    public NicknameHandler nicknameHandler;

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
