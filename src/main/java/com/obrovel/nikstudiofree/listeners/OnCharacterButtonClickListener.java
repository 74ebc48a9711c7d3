/*
 * Holds a NicknameHandler and a character mapping index for a view click listener, both given to
 * the constructor and kept in public fields that other code can read or replace.
 */
package com.obrovel.nikstudiofree.listeners;

import android.view.View;

import com.obrovel.nikstudiofree.objects.NicknameHandler;

public class OnCharacterButtonClickListener implements View.OnClickListener {

    public int characterMappingIndex = 0;
    public NicknameHandler handler;

    public OnCharacterButtonClickListener(NicknameHandler handler, int characterMappingIndex){
        this.characterMappingIndex = characterMappingIndex;
        this.handler = handler;
    }
    @Override
    public void onClick(View view) {

    }
}
