/*
 * Runs the nickname editor screen. It connects the text field, the size seek bar and a set of
 * effect buttons to one shared NicknameHandler kept in PublicStorage. Most effect buttons follow
 * the same path: read the handler's raw text, transform it with NicknameEffects, rebuild the
 * nickname, reapply saved colors and redraw the viewer. onCreate has to find the views and inflate
 * the multi-color layout before configureStaticParams runs, because that method builds the handler
 * from txtNicknameViewer and edtNickname. A self-reposting Runnable refreshes the size details
 * every second until onDestroy removes it, and an input filter strips blocked characters from the
 * text field.
 */
package com.obrovel.nikstudiofree;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obrovel.nikstudiofree.fragments.FragmentColors;
import com.obrovel.nikstudiofree.fragments.FragmentCustomGradient;
import com.obrovel.nikstudiofree.fragments.FragmentHistory;
import com.obrovel.nikstudiofree.fragments.FragmentPickColor;
import com.obrovel.nikstudiofree.helper.ConfigurationManager;
import com.obrovel.nikstudiofree.helper.DisplayInfo;
import com.obrovel.nikstudiofree.helper.DisplayMessage;
import com.obrovel.nikstudiofree.helper.HtmlUtils;
import com.obrovel.nikstudiofree.helper.NicknameEffects;
import com.obrovel.nikstudiofree.helper.Utils;
import com.obrovel.nikstudiofree.objects.Color32;
import com.obrovel.nikstudiofree.objects.NicknameEntry;
import com.obrovel.nikstudiofree.objects.NicknameHandler;
import com.obrovel.nikstudiofree.objects.PublicStorage;

import org.json.JSONException;

import top.defaults.colorpicker.ColorPickerView;

public class MainActivity extends Activity 
{
	final int REQUEST_STORAGE = 112;
	/**
	 * Characters that BlockedCharacterFilter removes from anything typed or pasted into
	 * edtNickname. The filter checks each character with indexOf, so any character added to this
	 * string is blocked as well.
	 */
	final String blockedCharacters = "<>";
	/**
	 * Holds the field text from the last NicknameIntervalUpdater run, which compares against it
	 * before copying the text into the viewer.
	 */
	String lastNickname = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView; Android throws if content
		// has already been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.main);
		// DisplayMessage needs the activity before it can request the permissions.
		DisplayMessage.mainActivity = this;
		// Any exception from the permission request is swallowed so startup continues. The history
		// button asks for the same permissions again before it opens the list.
		try {
			DisplayMessage.permission( new String[]{
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.READ_EXTERNAL_STORAGE
									}, 
									1);
		} catch(Exception ex) {}
		// Loaded once and set on every main-screen button below. Their labels come from string
		// resources.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
		// One instance can be shared because the filter keeps no state between calls; it uses only
		// locals and blockedCharacters.
		BlockedCharacterFilter blockedCharacterFilter = new BlockedCharacterFilter();
		
		txtNicknameViewer = (TextView) findViewById(R.id.txtNicknameViewer);
		edtNickname = (EditText) findViewById(R.id.edtNickname);
		// setFilters replaces any filters declared in the layout, so after this line the field has
		// only the blocked-character filter.
		edtNickname.setFilters(new InputFilter[] { blockedCharacterFilter });
		
		txtDetails = (TextView) findViewById(R.id.txtDetails);
		txtDetails.post(updateDetails); // the details updater reschedules itself every second.
		
		seekNicknameSize = (SeekBar) findViewById(R.id.seekSizeNickname);
		seekNicknameSize.setProgress(30); // default nickname size.
		// Attached only after the initial setProgress(30). The shared handler in PublicStorage is
		// created later, in configureStaticParams, so a callback at that point would reach a
		// handler that isn't set up yet.
		seekNicknameSize.setOnSeekBarChangeListener(new NicknameSizeSeekListener());
		
		LinearLayout noFoldNicknameViewer = (LinearLayout) findViewById(R.id.layNicknameViewer);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) noFoldNicknameViewer.getLayoutParams();
		noFoldNicknameViewer.setLayoutParams(p);
		
		// buttons:
		btnSetNickname = (Button)findViewById(R.id.btnSetNickname);
		btnSetNickname.setOnClickListener(new SetNicknameClickListener());
		btnSetNickname.setTransformationMethod(null); // <- fix for allCaps.
		btnSetNickname.setTypeface(font);
		
		btnMultiColor = (Button) findViewById(R.id.btnMultiColor);
		btnMultiColor.setOnClickListener(new MultiColorClickListener());
		btnMultiColor.setTransformationMethod(null); // <- fix for allCaps.
		btnMultiColor.setText(getString(R.string.string_button_multi_color));
		btnMultiColor.setTypeface(font);
		
		btnResizeNickname = (Button) findViewById(R.id.btnResetNicknameSize);
		btnResizeNickname.setOnClickListener(new ResetSizeClickListener());
		btnResizeNickname.setTransformationMethod(null); // <- fix for allCaps.
		btnResizeNickname.setText(getString(R.string.string_button_resize));
		btnResizeNickname.setTypeface(font);
		
		btnRandomNickname = (Button) findViewById(R.id.btnRandomNickname);
		btnRandomNickname.setOnClickListener(new RandomClickListener());
		btnRandomNickname.setTransformationMethod(null); // <- fix for allCaps.
		btnRandomNickname.setText(getString(R.string.string_button_random));
		btnRandomNickname.setTypeface(font);

		btnSplitNickname = (Button) findViewById(R.id.btnSplitNickname); 
		btnSplitNickname.setOnClickListener(new SplitClickListener());
		btnSplitNickname.setTransformationMethod(null); // <- fix for allCaps.
		btnSplitNickname.setText(getString(R.string.string_button_split));
		btnSplitNickname.setTypeface(font);

		btnJoinNickname = (Button) findViewById(R.id.btnJoinNickname);
		btnJoinNickname.setOnClickListener(new JoinClickListener());
		btnJoinNickname.setTransformationMethod(null); // <- fix for allCaps.
		btnJoinNickname.setText(R.string.string_button_join);
		btnJoinNickname.setTypeface(font);

		btnLetterToNumber = (Button) findViewById(R.id.btnLetterToNumber);
		btnLetterToNumber.setOnClickListener(new LetterToNumberClickListener());
		btnLetterToNumber.setTransformationMethod(null); // <- fix for allCaps.
		btnLetterToNumber.setText(getString(R.string.string_button_to_number));
		btnLetterToNumber.setTypeface(font);

		btnReverseNickname = (Button) findViewById(R.id.btnReverseNickname);
		btnReverseNickname.setOnClickListener(new ReverseClickListener());
		btnReverseNickname.setTransformationMethod(null); // <- fix for allCaps.
		btnReverseNickname.setText(getString(R.string.string_button_reverse));
		btnReverseNickname.setTypeface(font);

		btnClear = (Button) findViewById(R.id.btnClearNickname);
		btnClear.setOnClickListener(new ClearClickListener());
		btnClear.setTransformationMethod(null); // <- fix for allCaps.
		btnClear.setText(getString(R.string.string_button_clear));
		btnClear.setTypeface(font);
		
		btnHistory = (Button) findViewById(R.id.btnHistory);
		btnHistory.setOnClickListener(new HistoryClickListener());
		btnHistory.setTransformationMethod(null); // <- fix for allCaps.
		btnHistory.setText(getString(R.string.string_button_history));
		btnHistory.setTypeface(font);
		
		btnExport = (Button) findViewById(R.id.btnExport);
		btnExport.setOnClickListener(new ExportClickListener());
		btnExport.setTransformationMethod(null); // <- fix for allCaps.
		btnExport.setText(getString(R.string.string_button_export));
		btnExport.setTypeface(font);
		
		TextView txtCopyright = (TextView) findViewById(R.id.txtVflb);
		// Every character gets its own font tag, and its grey rises by 4 per channel (#000000,
		// #040404, #080808, …), which gives a dark-to-light ramp across the text.
		txtCopyright.setText(Html.fromHtml("<font size=17><font color=#000000>C</font><font color=#040404>o</font><font color=#080808>p</font><font color=#0c0c0c>y</font><font color=#101010>r</font><font color=#141414>i</font><font color=#181818>g</font><font color=#1c1c1c>h</font><font color=#202020>t</font><font color=#242424> </font><font color=#282828>©</font><font color=#2c2c2c> </font><font color=#303030>E</font><font color=#343434>x</font><font color=#383838>a</font><font color=#3c3c3c>m</font><font color=#404040>p</font><font color=#444444>l</font><font color=#484848>e</font><font color=#4c4c4c> </font><font color=#505050>S</font><font color=#545454>t</font><font color=#585858>u</font><font color=#5c5c5c>d</font><font color=#606060>i</font><font color=#646464>o</font><font color=#686868> </font><font color=#6c6c6c>2</font><font color=#707070>0</font><font color=#747474>1</font><font color=#787878>7</font><font color=#7c7c7c>-</font><font color=#808080>2</font><font color=#848484>0</font><font color=#888888>1</font><font color=#8c8c8c>9</font></font>"));
		
		// multi-colors fragment layout init:
		fragMultiColorLayout = getLayoutInflater().inflate(R.layout.lay_frag_colors, null);
		btnGradientRedBlack = (Button) fragMultiColorLayout.findViewById(R.id.btnGradientRedBlack);
		btnGradientRedBlack.setOnClickListener(new RedBlackGradientClickListener());
		btnGradientRedBlack.setTransformationMethod(null); // <- fix for allCaps.
		btnGradientWhiteBlack = (Button) fragMultiColorLayout.findViewById(R.id.btnGradientWhiteBlack);
		btnGradientWhiteBlack.setOnClickListener(new WhiteBlackGradientClickListener());
		btnGradientWhiteBlack.setTransformationMethod(null); // <- fix for allCaps.
		btnChessEffect = (Button) fragMultiColorLayout.findViewById(R.id.btnChessEffect);
		btnChessEffect.setOnClickListener(new ChessEffectClickListener());
		btnChessEffect.setTransformationMethod(null); // <- fix for allCaps.
		Button btnCustomGradient = (Button) fragMultiColorLayout.findViewById(R.id.btnCustomGradient);
		btnCustomGradient.setOnClickListener(new CustomGradientClickListener());
		btnCustomGradient.setTransformationMethod(null); // <- fix for allCaps.
		TextView txtSampleGradient = (TextView) fragMultiColorLayout.findViewById(R.id.txtSampleGradient);
		// Preview of the red-to-black result. The red channel drops by 0x19 (25) per letter, from
		// ff for the first letter to 1e for the tenth.
		txtSampleGradient.setText( Html.fromHtml("<font size=30><font color=#ff0000>S</font><font color=#e60000>a</font><font color=#cd0000>m</font><font color=#b40000>p</font><font color=#9b0000>l</font><font color=#820000>e</font><font color=#690000>T</font><font color=#500000>e</font><font color=#370000>x</font><font color=#1e0000>t</font></font>"));
		
		TextView txtSampleChess = (TextView) fragMultiColorLayout.findViewById(R.id.txtSampleChess);
		// Preview of the chess effect: black and white alternate by character index, starting with
		// black.
		txtSampleChess.setText(Html.fromHtml("<font color=#000000>S</font><font color=#ffffff>a</font><font color=#000000>m</font><font color=#ffffff>p</font><font color=#000000>l</font><font color=#ffffff>e</font><font color=#000000>T</font><font color=#ffffff>e</font><font color=#000000>x</font><font color=#ffffff>t</font>"));
			
		// Must come last in onCreate, because it needs txtNicknameViewer, edtNickname and
		// fragMultiColorLayout to be assigned already.
		configureStaticParams();
	}
	
	@Override
	protected void onDestroy() {
		// Both removals are needed. post() queued the first run on the view's queue, and every
		// later run is posted through intervalDetailHandler.
		txtDetails.removeCallbacks(updateDetails);
		intervalDetailHandler.removeCallbacks(updateDetails);
		super.onDestroy();
	}
	SeekBar seekNicknameSize;
	EditText edtNickname;
	TextView txtNicknameViewer;
	Button btnSetNickname, 
		btnClear,
		btnResizeNickname,
		btnMultiColor,
		btnGradientRedBlack,
		btnGradientWhiteBlack,
		btnRandomNickname,
		btnSplitNickname,
		btnJoinNickname,
		btnLetterToNumber,
		btnReverseNickname,
		btnHistory,
		btnExport,
		btnChessEffect;
	
	View fragMultiColorLayout;
	
	TextView txtDetails;
	
	/**
	 * Copies the field text into the viewer as plain text, with no markup or colors.
	 */
	public void changeNicknameText() {
		txtNicknameViewer.setText(edtNickname.getText().toString());
	}
	
	private void configureStaticParams() {
		// add all colors to multi-color fragment:
		FragmentColors.instantiate(this, fragMultiColorLayout, R.id.layMultiColorCharsLayout);
		
		// Inflated without a parent. Its color picker view is stored in
		// FragmentPickColor.colorPickerView before FragmentPickColor.instantiate receives the same
		// layout.
		View fragColorPickerLayout = getLayoutInflater().inflate(R.layout.lay_color_picker, null);
		
		NicknameEntry entry = new NicknameEntry();
		
		// A fresh empty entry backs the shared handler. Every listener below reads the handler
		// from PublicStorage at click time rather than keeping a copy, so the handler assigned
		// here is the one they all act on.
		PublicStorage.NICKNAME_HANDLER_MAIN = new NicknameHandler(entry, txtNicknameViewer, edtNickname);
		PublicStorage.ACTIVITY_MAIN = this;
		PublicStorage.DRAWABLE_BUTTON_CHAR_BACKGROUND =	
		this.getResources().getDrawable(R.drawable.img_back_transparent);
		
		DisplayMessage.mainActivity = this;
		DisplayInfo.mainActivity = this;
		
		FragmentPickColor.colorPickerView =  (ColorPickerView) fragColorPickerLayout.findViewById(R.id.mainColorPicker);
		
		FragmentHistory.instantiate(R.layout.lay_frag_history, R.id.lstHistory, R.layout.lst_item);
		FragmentPickColor.instantiate(fragColorPickerLayout);
		FragmentCustomGradient.instantiate(this);
		
		TEST();
	}
    
	void TEST() {}
	
	/**
	 * The Runnables and Handlers exist before onCreate runs. A Handler made with no arguments
	 * binds to the looper of the thread that constructs the activity.
	 */
	public MainActivity() {
		this.updateNicknameInterval = new NicknameIntervalUpdater();
		this.intervalHandler = new Handler();
		
		this.updateDetails = new DetailsUpdater();
		this.intervalDetailHandler = new Handler();
	}
	
	class HistoryClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Asks for the storage permissions each time before the history list is shown, with
			// the same request code 1 used at startup.
			DisplayMessage.permission( new String[]{
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.READ_EXTERNAL_STORAGE
									}, 
									1);
			FragmentHistory.show(R.id.lstHistoryTextView);
		} //onClick.
	} // HistoryClickListener
	
	
	class SetNicknameClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NicknameHandler nicknames = PublicStorage.NICKNAME_HANDLER_MAIN;
			changeNicknameText();
			// The viewer is first filled from the field even when the field is blank. Only text
			// that is non-blank after trim replaces the handler's nickname. For whitespace-only
			// input, the viewer shows the plain field text while the handler keeps its previous
			// nickname and colors.
			if (edtNickname.getText().toString().trim().length() > 0) {
				nicknames.setNicknameFromString(edtNickname.getText().toString());
				// In every text-rebuilding listener, restoreSavedColors runs after
				// setNicknameFromString and before updateViewer. That order reapplies colors to
				// the new text before it is drawn.
				nicknames.restoreSavedColors();
				nicknames.updateViewer();
			}
		} //onClick.
	} // SetNicknameClickListener
	
	class MultiColorClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			FragmentColors.show(PublicStorage.ACTIVITY_MAIN,
										  fragMultiColorLayout,
										  R.id.layMultiColorCharsLayout);
		} //onClick.
	} // MultiColorClickListener
	
	class ResetSizeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Sets the handler's size directly and then moves the bar. If the value changes,
			// setProgress also fires onProgressChanged, which passes the same 30 to the handler
			// again.
			PublicStorage.NICKNAME_HANDLER_MAIN.setNicknameSize(30);
			seekNicknameSize.setProgress(30);
		} //onClick.
	} // ResetSizeClickListener
	
	class RandomClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			PublicStorage.NICKNAME_HANDLER_MAIN.randomizeTextEditOnly();
		} //onClick.
	} // RandomClickListener

	class SplitClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Split, Join, LetterToNumber and Reverse share one pattern: take the raw, uncolored
			// nickname, transform it with a NicknameEffects method, rebuild the handler's nickname
			// from the result, reapply saved colors and redraw.
			NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
			nh.setNicknameFromString( 
				NicknameEffects.split( nh.getRawNicknameAsString() ) );
			nh.restoreSavedColors();
			nh.updateViewer();
		} //onClick.
	} // SplitClickListener

	class JoinClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
			nh.setNicknameFromString( 
				NicknameEffects.trim( nh.getRawNicknameAsString() ) );
			nh.restoreSavedColors();
			nh.updateViewer();
		} //onClick.
	} // JoinClickListener
	
	class LetterToNumberClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
			nh.setNicknameFromString( 
				NicknameEffects.charToNumber( nh.getRawNicknameAsString() ) );
			nh.restoreSavedColors();
			nh.updateViewer();
		} //onClick.
	} // LetterToNumberClickListener

	class ReverseClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
			nh.setNicknameFromString( 
				NicknameEffects.reverse( nh.getRawNicknameAsString() ) );
			nh.restoreSavedColors();
			nh.updateViewer();
		} //onClick.
	} // ReverseClickListener
	
	class ClearClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {			
			// Colors are cleared before the nickname is rebuilt from the current field text.
			// Unlike the effect buttons, no restoreSavedColors call follows before the redraw.
			PublicStorage.NICKNAME_HANDLER_MAIN.clearColors();
			PublicStorage.NICKNAME_HANDLER_MAIN.setNicknameFromString( edtNickname.getText().toString() );
			PublicStorage.NICKNAME_HANDLER_MAIN.updateViewer();
		} //onClick.
	} // ClearClickListener

	class ExportClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// ShowAsk receives the two button labels, followed by their listeners in the same
			// order: the HTML choice first, then UnityMarkup.
			DisplayMessage.ShowAsk(
							"Copy as HTML or UnityMarkup?", "Use UnityMarkup for Unity Games",
							"Html", "UnityMarkup (games)",
							new ExportHtmlChoiceListener(),
							new ExportUnityChoiceListener());				
		} //onClick.
		
		/**
		 * Both choices store the HTML and the UnityMarkup forms in the configuration. Only the
		 * clipboard content differs: FLAG_HTML is exported for HTML and FLAG_UNITY_MARKUP for
		 * UnityMarkup.
		 */
		class ExportHtmlChoiceListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
				// The clipboard is written and the popup shown before saving. A JSONException from
				// writeNickname therefore only shows an alert, and the copy has already happened.
				Utils.copy(nh.export(NicknameHandler.Flags.FLAG_HTML));
				DisplayMessage.ShowPopup("Html copied");
				try {
					ConfigurationManager.writeNickname(
					nh.getHtmlNicknameAsString(),
					nh.getUnityMarkupNicknameAsString() );
				} catch(JSONException ex) {
					DisplayMessage.ShowAlert(ex.getMessage(),"");
				}
			}
		}
		class ExportUnityChoiceListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
				// Same sequence as the HTML choice; only the export flag and the popup text
				// differ.
				Utils.copy(nh.export(NicknameHandler.Flags.FLAG_UNITY_MARKUP));
				DisplayMessage.ShowPopup("Unity markup copied");
				try {
					ConfigurationManager.writeNickname(
					nh.getHtmlNicknameAsString(),
					nh.getUnityMarkupNicknameAsString() );
				} catch(JSONException ex) {
					DisplayMessage.ShowAlert(ex.getMessage(),"");
				}
			}
		}
	} // ExportClickListener
	
	class RedBlackGradientClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;						
			// Start and end colors for the gradient. Afterwards the multi-color buttons are
			// recolored from the markup array CUSTOM_NICKNAME, so they match the new per-character
			// colors.
			nh.applyGradient(
				new Color32(0x00ff0000),
				new Color32(0x00000000));				
			FragmentColors.setButtonTextColorsFromArray(
			HtmlUtils.getArrayColors(nh.getEntry().CUSTOM_NICKNAME) );
			nh.updateViewer();
		} //onClick.
	} // RedBlackGradientClickListener
	
	class WhiteBlackGradientClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;		
			// Same steps as the red-black gradient, with a different start color.
			nh.applyGradient(
				new Color32(0x00ffffff),
				new Color32(0x00000000));
			FragmentColors.setButtonTextColorsFromArray(
			HtmlUtils.getArrayColors(nh.getEntry().CUSTOM_NICKNAME) );
			nh.updateViewer();
		} //onClick.
	} // WhiteBlackGradientClickListener
	
	class ChessEffectClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
			// The chess effect alternates black and white in both the markup and the HTML array.
			nh.setCustomNicknameFromArray(NicknameEffects.chess( nh.getEntry().getRawArray(), new Color32(0, 0, 0), new Color32(255, 255, 255), HtmlUtils.Flags.FLAG_UNITY_MARKUP));
			// Second chess pass with FLAG_HTML for the HTML array. The color buttons are then set
			// from CUSTOM_NICKNAME, which is the markup array filled by the first pass.
			nh.setHtmlNicknameFromArray(NicknameEffects.chess( nh.getEntry().getRawArray(), new Color32(0, 0, 0), new Color32(255, 255, 255), HtmlUtils.Flags.FLAG_HTML));
			FragmentColors.setButtonTextColorsFromArray(
			HtmlUtils.getArrayColors(nh.getEntry().CUSTOM_NICKNAME) );
			nh.updateViewer();
		}
	} // ChessEffectClickListener
	
	class CustomGradientClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {			
			// Shows the dialog prepared by FragmentCustomGradient.instantiate during
			// configureStaticParams.
			FragmentCustomGradient.dialog.show();
		}
	} // CustomGradientClickListener
	
	// begin update UI on basis of intervals:
	private Runnable updateNicknameInterval;
	final Handler intervalHandler; // handler for updateNicknameInterval
	
	/**
	 * Copies the field text into the viewer and reposts itself after 1000 ms. Both steps happen
	 * only inside the != branch, so the chain continues only while that test holds.
	 */
	class NicknameIntervalUpdater implements Runnable {
		@Override
		public void run() {						
			if (lastNickname != edtNickname.getText().toString()) {
				lastNickname = edtNickname.getText().toString();
				
				changeNicknameText();
				
				intervalHandler.postDelayed(updateNicknameInterval, 1000 ); // 1 second	
			}
		}
	} // NicknameIntervalUpdater 
	
	// DETAILS:
	private Runnable updateDetails;
	/**
	 * Handler that carries every run of updateDetails after the first; onDestroy removes the
	 * runnable from it.
	 */
	final Handler intervalDetailHandler;
	
	/**
	 * Each run reposts itself after 1000 ms until onDestroy removes it. "code size" is the length
	 * of the joined CUSTOM_NICKNAME entries, which is the markup form. It is not the visible
	 * character count, which comes from getRawLength.
	 */
	class DetailsUpdater implements Runnable {
		@Override
		public void run() {
			NicknameHandler nh = PublicStorage.NICKNAME_HANDLER_MAIN;
			String code = nh.getUnityMarkupNicknameAsString(); 
			txtDetails.setText( "nickname size: " + Integer.toString( nh.getEntry().getRawLength() )
			+ " code size: " + Integer.toString( code.length() ) );
			intervalDetailHandler.postDelayed(updateDetails, 1000 ); // 1 second	
		}
	}
	
	
	
	// filter:
	class BlockedCharacterFilter implements InputFilter {
		/**
		 * Returns null to keep the input unchanged, or the kept characters as a replacement for
		 * source[start, end). Example: pasting "a<b>c" gives end − start = 5 and kept = "abc" of
		 * length 3, so "abc" is inserted. The replacement is a plain String, so spans from the
		 * source are not carried over.
		 */
		@Override
		public CharSequence filter(
			CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if( source != null ) {
				StringBuilder kept = new StringBuilder();
				for( int i = start; i < end; i++ ) {
					if( blockedCharacters.indexOf( source.charAt(i) ) < 0 ) {
						kept.append( source.charAt(i) );
					}
				}
				// Returning null when nothing was removed leaves the original input as it is,
				// instead of replacing it with an identical unstyled copy.
				if( kept.length() < end - start ) {
					return kept.toString();
				}
			}
			return null;
		} // filter.
	}
	// __________________________________________________________________________
	
	// other listeners:
	
	class NicknameSizeSeekListener implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Reads the bar's own progress rather than the progress argument; both hold the same
			// value here. This also fires for programmatic changes such as the reset button's
			// setProgress.
			PublicStorage.NICKNAME_HANDLER_MAIN.setNicknameSize(seekNicknameSize.getProgress());
		}
	} // NicknameSizeSeekListener
	
}
