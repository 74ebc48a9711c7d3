/*
 * Holds a nickname as three parallel arrays of single-character strings (raw, HTML and custom),
 * plus a size and a paint-all flag. setHandler links the entry back into a NicknameHandler as its
 * main entry.
 */
package com.obrovel.nikstudiofree.objects;

public class NicknameEntry {
    public static Color32[] COLOR_RESTORING_ARRAY = new Color32[]{};

    public void setHandler(NicknameHandler handler){
        handler.mainEntry = this;
    }

    public String[] RAW_NICKNAME;
    public void setRaw(String[] nick){
        RAW_NICKNAME = nick;
    }
    public int getRawLength(){
        return RAW_NICKNAME.length;
    }
    /**
     * Returns a shallow copy, so callers can reassign slots without touching this entry; setRaw,
     * by contrast, stores the caller's array itself.
     */
    public String[] getRawArray(){
        return RAW_NICKNAME.clone();
    }

    public String[] HTML_NICKNAME;
    public String[] CUSTOM_NICKNAME;
    public boolean isPaintAll;
    public int size;

    public NicknameEntry(){
        CUSTOM_NICKNAME = new String[]{
                "x", "X", "N", "i", "c", "k", "N", "a", "m", "e", "X", "x"
        };

        RAW_NICKNAME = new String[]{
                "x", "X", "N", "i", "c", "k", "N", "a", "m", "e", "X", "x"
        };

        HTML_NICKNAME = new String[]{
                "x", "X", "N", "i", "c", "k", "N", "a", "m", "e", "X", "x"
        };

        size = 30;
        isPaintAll = false;
    }


}
