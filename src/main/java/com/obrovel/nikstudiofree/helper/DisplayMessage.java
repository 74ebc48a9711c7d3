package com.obrovel.nikstudiofree.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

/**
 * Static dialog and toast helpers; every method needs mainActivity to be set first.
 */
public class DisplayMessage {

	/**
	 * This is to be sure to have the app context correct.
	 */
	public static Activity mainActivity = null;

	public static void ShowPopup(String msg) {
		Toast.makeText(mainActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	public static void ShowAlert(String msg, String title) {
		// The builder uses the Activity itself, since an AlertDialog needs an activity context.
		AlertDialog.Builder alert = new AlertDialog.Builder(mainActivity);
		alert.setTitle(title);
		alert.setMessage(msg);
		alert.setCancelable(true);
		alert.show();
	}
	

	public static void ShowAlertLayout(int view) {
		AlertDialog.Builder alert_s = new AlertDialog.Builder(mainActivity);
		alert_s.setView(mainActivity.getLayoutInflater().inflate(view, null));
		alert_s.show();
	}

	/**
	 * Dialog with an accept and a cancel button
	 * @param title
	 * @param msg
	 * @param accept button's text
	 * @param cancel button's text
	 * @param acceptListener listener of the accept button
	 * @param cancelListener listener of the cancel button
	 * 
	 * */
	public static void ShowAsk(
			String title,
			String msg,
			String accept,
			String cancel,
			DialogInterface.OnClickListener acceptListener,
			DialogInterface.OnClickListener cancelListener
	) {
		AlertDialog.Builder alert_pop = new AlertDialog.Builder(
				mainActivity);
		alert_pop.setTitle(title);
		alert_pop.setMessage(msg);
		alert_pop.setPositiveButton(accept, acceptListener);
		alert_pop.setNegativeButton(cancel, cancelListener);
		alert_pop.show();
	}

	/**
	 * Any exception from the permission request is swallowed, so failures are silent.
	 */
	public static void permission(String[] permissions, int requestCode) {
		try {
			ActivityCompat.requestPermissions(mainActivity, permissions, requestCode);
		} catch (Exception e) {
		}
	}

}
