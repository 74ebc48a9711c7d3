package com.obrovel.nikstudiofree.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * Reads the physical screen size; mainActivity must be set before any call, or a
 * NullPointerException follows.
 */
public class DisplayInfo {

	/**
	 * This is to be sure to have the app context correct.
	 */
	public static Activity mainActivity = null;

	/**
	 * @return DESCRIPTIVE: Returns the SCREEN WIDTH in device PIXELS. THIS IS NOT THE APP WINDOW, THIS IS THE PHONE SCREEN WIDTH
	 * */
	public static int GetWidth() {
	    // getWidth and getHeight on Display are deprecated Android calls that still return pixel
	    // sizes.
	    Display display = ((WindowManager) mainActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    return display.getWidth(); 
	}

	/**
	 * @return DESCRIPTIVE: Returns the SCREEN HEIGHT in device PIXELS. THIS IS NOT THE APP WINDOW, THIS IS THE PHONE SCREEN HEIGHT
	 * */
	public static int GetHeight() {
	    Display display = ((WindowManager) mainActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    return display.getHeight(); 
	}

}
