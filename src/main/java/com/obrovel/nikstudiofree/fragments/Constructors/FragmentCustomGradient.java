/*
 * Declares a public dialog field that the empty constructor leaves null, so callers assign it
 * themselves.
 */
package com.obrovel.nikstudiofree.fragments.Constructors;

import android.app.AlertDialog;

import com.obrovel.nikstudiofree.MainActivity;

public class FragmentCustomGradient extends MainActivity
{
    public AlertDialog dialog;

    public FragmentCustomGradient()
    {
    }
}
