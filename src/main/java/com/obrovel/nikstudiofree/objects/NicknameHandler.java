/*
 * Holds one nickname as three parallel per-character arrays in a NicknameEntry: plain characters
 * (RAW), Unity-style color markup (CUSTOM) and HTML (HTML). Coloring methods rebuild CUSTOM and
 * HTML cells from RAW, and export() joins one of them into a single string sized by the entry's
 * size. updateViewer() pushes the HTML form into the TextView and the raw text into the EditText.
 * colorSavingArray lets colors be captured with saveColors() and reapplied after the text changes.
 */
package com.obrovel.nikstudiofree.objects;

import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.obrovel.nikstudiofree.helper.HtmlUtils;
import com.obrovel.nikstudiofree.helper.NicknameEffects;
import com.obrovel.nikstudiofree.helper.Randomf;
import com.obrovel.nikstudiofree.helper.StringArrayHandler;
import com.obrovel.nikstudiofree.helper.Utils;

import java.util.ArrayList;
import java.util.List;

public class NicknameHandler {
	
	NicknameEntry mainEntry;
	TextView nicknameViewer;
	EditText nicknameEditText;
	
	/**
	 * Starts empty, so restoreSavedColors() does nothing until saveColors() runs.
	 */
	String[] colorSavingArray = {};
	
	/**
	 * Callers compare these values for exact equality, so a combined value such as FLAG_HTML |
	 * FLAG_UNITY_MARKUP (0x3) is not treated as either one.
	 */
	public static class Flags {
		
		public static final int FLAG_HTML = 0x1;
		public static final int FLAG_UNITY_MARKUP = 0x2;
		public static final int FLAG_PUSH_MODE_BEGIN = 0x10;
		public static final int FLAG_PUSH_MODE_END = FLAG_PUSH_MODE_BEGIN + 0x1;
		
	}
	
	public NicknameHandler(NicknameEntry mainEntry, TextView nicknameViewer, EditText nicknameEditText) {
		
		this.mainEntry = mainEntry;
		this.nicknameViewer = nicknameViewer;
		this.nicknameEditText = nicknameEditText;
		
	}
	
	/**
	 * Only an exact FLAG_HTML picks the HTML array. Every other value, including 0 or
	 * FLAG_PUSH_MODE_BEGIN, exports Unity markup.
	 */
	public String export(int flags) {
		
		String returnString = "";
		
		switch (flags) {
		
		case Flags.FLAG_HTML:
			
			returnString = getHtmlNicknameAsString();
			
			returnString = HtmlUtils.applySize(returnString, mainEntry.size, flags);
			
			break;
			
		case Flags.FLAG_UNITY_MARKUP:
			
			returnString = getUnityMarkupNicknameAsString();
			
			returnString = HtmlUtils.applySize(returnString, mainEntry.size, flags);
			
			break;
			
		default:
			
			returnString = getUnityMarkupNicknameAsString();
			
			returnString = HtmlUtils.applySize(returnString, mainEntry.size, Flags.FLAG_UNITY_MARKUP);
			
		}
		
		return returnString;
		
	}
	
	public NicknameEntry getEntry() {
		
		return mainEntry;
		
	}
	
	/**
	 * Returns a new array. Exact BEGIN prepends and exact END appends: ["a","b"] with "<x>" and
	 * BEGIN gives ["<x>","a","b"]. Any other flag returns an unchanged copy.
	 */
	public String[] pushToArray(String[] mainArray, String pushString, int flags) {
		
		List<String> stringList = new ArrayList<String>();
		
		if(flags == Flags.FLAG_PUSH_MODE_BEGIN) {
			
			stringList.add(pushString);
			
		}
		
		for(int i = 0; i < mainArray.length; i++) {
			
			stringList.add(mainArray[i]);
			
		}
		
		if(flags == Flags.FLAG_PUSH_MODE_END) {
			
			stringList.add(pushString);
			
		}
		
		return stringList.toArray(new String[stringList.size()]);
		
	}
	
	public void pushToCustom(String pushString, int flags) {
		
		setCustomNicknameFromArray(pushToArray(mainEntry.CUSTOM_NICKNAME, pushString, flags));
		
	}
	
	public void pushToHtml(String pushString, int flags) {
		
		setHtmlNicknameFromArray(pushToArray(mainEntry.HTML_NICKNAME, pushString, flags));
		
	}
	
	/**
	 * Each cell is rebuilt from the raw character, so a new color replaces any earlier one instead
	 * of nesting. The same index is written in all three arrays. An out-of-range cell is ignored
	 * without effect.
	 */
	public void setCharColor(int cell, Color32 color) {
		
		try {
			
			mainEntry.CUSTOM_NICKNAME[cell] =
					
					HtmlUtils.applyColor(mainEntry.RAW_NICKNAME[cell], color, HtmlUtils.Flags.FLAG_UNITY_MARKUP);
			
			mainEntry.HTML_NICKNAME[cell] =
					
					HtmlUtils.applyColor(mainEntry.RAW_NICKNAME[cell], color, HtmlUtils.Flags.FLAG_HTML);
			
		} catch(ArrayIndexOutOfBoundsException e) {}
		
	}
	
	/**
	 * Unlike setCharColor, an out-of-range cell throws here.
	 */
	public String getCharAsString(int cell) {
		
		return mainEntry.RAW_NICKNAME[cell];
		
	}
	
	/**
	 * The stored size is what export() later applies through HtmlUtils.applySize.
	 */
	public void setNicknameSize(int n){
		mainEntry.size = n;
		nicknameViewer.setTextSize(n);
	}
	
	/**
	 * Splits by UTF-16 char, so a character outside the BMP becomes two cells. The clones give
	 * CUSTOM and HTML their own arrays, so per-cell coloring does not write into RAW. Earlier
	 * coloring is discarded.
	 */
	public void setNicknameFromString(String str) {
		List<String> stringList = new ArrayList<String>();
		
		for(int i = 0; i < str.length(); i++){
			stringList.add(Character.toString(str.charAt(i)));
		}
		
		mainEntry.setRaw(stringList.toArray(new String[stringList.size()]));
		mainEntry.CUSTOM_NICKNAME = mainEntry.RAW_NICKNAME.clone();
		mainEntry.HTML_NICKNAME = mainEntry.RAW_NICKNAME.clone();
	}
	
	/**
	 * Wraps the whole nickname rather than each cell, so both arrays grow by two. For example,
	 * "ab" becomes ["<color=X>","a","b","</color>"]. isPaintAll records this so removePaintAll()
	 * can strip the first and last cells.
	 */
	public void paintAll(Color32 color) {
		
		pushToCustom("<color=" + color.getColorString() + ">", Flags.FLAG_PUSH_MODE_BEGIN);
		
		pushToHtml("<font color=" + color.getColorString() + ">", Flags.FLAG_PUSH_MODE_BEGIN);
		
		pushToCustom("</color>", Flags.FLAG_PUSH_MODE_END);
		
		pushToHtml("</font>", Flags.FLAG_PUSH_MODE_END);
		
		mainEntry.isPaintAll = true;
		
	}
	
	public void removePaintAll() {
		
		// Without this flag check, the first and last real characters would be removed.
		if(mainEntry.isPaintAll) {
			
			StringArrayHandler customSah = new StringArrayHandler(mainEntry.CUSTOM_NICKNAME);
			StringArrayHandler htmlSah = new StringArrayHandler(mainEntry.HTML_NICKNAME);
			
			customSah.remove(0);
			// The entry still has the length from before remove(0), so the closing tag is at
			// minus two.
			customSah.remove(getUnityMarkupArrayLength() - 2);
			
			htmlSah.remove(0);
			// Same offset as above. A four-cell HTML array gives index 2 after the first removal.
			htmlSah.remove(getHtmlArrayLength() - 2);
			
			setCustomNicknameFromArray(customSah.toArray());
			setHtmlNicknameFromArray(htmlSah.toArray());
			
			mainEntry.isPaintAll = false;
			
		}
		
	}
	
	public int getUnityMarkupArrayLength() {
		
		return mainEntry.CUSTOM_NICKNAME.length;
		
	}
	
	public int getHtmlArrayLength() {
		
		return mainEntry.HTML_NICKNAME.length;
		
	}
	
	public void setCustomNicknameFromArray(String[] str){
		mainEntry.CUSTOM_NICKNAME = str;
	}
	
	public void setRawNicknameFromArray(String[] str){
		mainEntry.RAW_NICKNAME = str;
	}
	
	public void setHtmlNicknameFromArray(String[] str){
		mainEntry.HTML_NICKNAME = str;
	}
	
	public String getRawNicknameAsString(){
		return Utils.joinArrayString(mainEntry.RAW_NICKNAME);
	}
	
	public String getUnityMarkupNicknameAsString(){
		
		return Utils.joinArrayString(mainEntry.CUSTOM_NICKNAME);
		
	}
	
	public String getHtmlNicknameAsString(){
		return Utils.joinArrayString(mainEntry.HTML_NICKNAME);
	}
	
	/**
	 * Shows arbitrary HTML without changing the entry.
	 */
	public void setViewerHtml(String s){
		nicknameViewer.setText(Html.fromHtml(s));
		
	}
	
	/**
	 * The viewer renders the HTML form, while the edit field gets only the plain characters.
	 */
	public void updateViewer(){
		
		nicknameViewer.setText(Html.fromHtml(getHtmlNicknameAsString()));
		nicknameEditText.setText(getRawNicknameAsString());
		
	}
	
	/**
	 * Cells without a color are stored as "NONE", which restoreSavedColors() skips.
	 */
	public void saveColors(){
		colorSavingArray = HtmlUtils.getArrayColors(mainEntry.CUSTOM_NICKNAME, "NONE");
	}
	
	/**
	 * Stops at the current CUSTOM length. For example, five saved colors on a three-character
	 * nickname apply only to cells 0 to 2, while a shorter saved list leaves the later cells as
	 * they are.
	 */
	public void restoreSavedColors(){
		
		int arrayCounter = 0;
		
		for(String arrayElement : colorSavingArray) {
			
			if(arrayCounter >= getEntry().CUSTOM_NICKNAME.length) {
				
				break;
				
			}
			
			if(!arrayElement.trim().equals("NONE")) {
				
				setCharColor(arrayCounter, new Color32(arrayElement));
				
			}
			
			arrayCounter++;
			
		}
		
	}
	
	public void clearColors() {
		
		colorSavingArray = new String[0];
		
	}
	
	private String getRandomNickname() {
		
		String[] parts = {
			"Big", "Cheese", "Mega", "Super", "Dark", "Little", "Boy", "Supreme", "Master", "Pro", "Expert", "Thief", "Hacker", "Gen", 
			"Mega", "Game", "Famous", "Fire", "GG", "Master", "Chief", "TheMystic", "Gamer", "Good", "Beast", "Best", "Creeper", "Dark", 
			"Soul", "Tube", "Zig", "Zag", "Flame", "Flare", "Hit", "Punk", "ZZ", "Sleeper", "Dog", "Cat", "Ray", "TheKing", "King",
			"Queen", "TheQueen", "Ice", "Killer", "Black", "Bang", "Assassin", "DonMonkey", "Multi", "Goku", "Battle", "KillKill", 
			"3xpl01t", "Killer", "Giant", "G00d", "Pink", "Coconut", "C0c0nut", "TheCow", "Fat", "Ugly", "Hacker", "Zetta", "Hexa", 
			"Haxon", "G0ld", "M4st3r", "Magick", "Magix", "Mister", "Flash", "Sh0ck", "Spok", "Spike", "Zombie", "Pipa", "Deff", 
			"Thief", "XMaster", "X", "Droid", "Death", "Drawer", "Dev", "Alien", "Cat", "B0y", "G1rl", "Boy", "Girl", "Wolf", 
			"Striker", "Zen", "Zafira", "Tracker", "Snoopy", "Kid", "Guy", "Sword", "Delta", "Super", "Max", "Spider", "Attack", 
			"Virus", "MLW", "Cold", "Golden", "Best", "Flyer", "Love", "Beaut", "THX", "Hero", "Crazy", "Over", "Tornado", "Loved", 
			"Boring", "Joker", "Bolt", "Robot", "Thunder", "Bird", "Dragon", "Warrior", "Iron", "Blaze", "Lazer", "Proton", "Zatom", 
			"Nuke", "Bomber", "Spartan", "Nick", "Name", "Bug", "Big", "Heroe", "Lady", "Black", "Golden",
			};
			
		String retStr = "";
			
		// Two independent draws, so the same word can appear twice. Words listed twice are also
		// more likely to be picked.
		int maxRandoms = 2;
			
		int arrayLen = parts.length;
			
		for(int i = 0; i < maxRandoms; i++) {
			
			int nIndex = Randomf.randomInteger(0, arrayLen - 1);
			
			retStr += parts[nIndex];
			
		}
		
		return retStr;
		
	}
	
	/**
	 * Replaces all three arrays, which drops any coloring. The views are not refreshed here.
	 */
	public void randomize() {
		
		setNicknameFromString(getRandomNickname());
		
	}
	
	/**
	 * Only the edit field changes. The entry keeps its old nickname.
	 */
	public void randomizeTextEditOnly() {
		
		nicknameEditText.setText(getRandomNickname());
		
	}
	
	/**
	 * Both arrays are rebuilt from RAW with one color per character, replacing earlier per-cell
	 * colors or paintAll wrapping.
	 */
	public void applyGradient(Color32 startCol, Color32 endCol) {
		
		Color32[] colorArray = NicknameEffects.gradient(getEntry().RAW_NICKNAME, startCol, endCol);
		
		String[] htmlGradient = HtmlUtils.applyGradient(colorArray, getEntry().RAW_NICKNAME, Flags.FLAG_HTML);
		String[] customGradient = HtmlUtils.applyGradient(colorArray, getEntry().RAW_NICKNAME, Flags.FLAG_UNITY_MARKUP);
		
		setCustomNicknameFromArray(customGradient);
		setHtmlNicknameFromArray(htmlGradient);
		
	}
	
}
