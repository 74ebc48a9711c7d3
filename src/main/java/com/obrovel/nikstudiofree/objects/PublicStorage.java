/*
 * Static fields for objects shared across the app. Nothing is assigned here, so they stay null or
 * 0 until set.
 */
package com.obrovel.nikstudiofree.objects;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class PublicStorage {

    public static int VIEW_TEXT_NICK;

    public static Activity ACTIVITY_MAIN;

    public static NicknameHandler NICKNAME_HANDLER_MAIN;

    public static Drawable DRAWABLE_BUTTON_CHAR_BACKGROUND;

}
