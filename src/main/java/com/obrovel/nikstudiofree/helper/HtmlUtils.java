/*
 * Wraps nickname text in color or size markup for HTML or Unity rich text, chosen by a format
 * flag, and pulls hex colors back out of marked-up segments. Tag strings and regexes live in
 * nested constant classes. applyColor and applySize build one wrapped string, while applyGradient
 * and restoreArrayColor wrap arrays of segments index by index, one color each. getArrayColors
 * extracts one color per segment and falls back to a default when a segment has none.
 */
package com.obrovel.nikstudiofree.helper;

import com.obrovel.nikstudiofree.objects.Color32;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {


    /**
     * The flags are distinct bits, 1 and 2, but every method compares with ==, so a combined value
     * of 3 matches neither format.
     */
    public static class Flags {
        public static final int FLAG_HTML = 1;
        public static final int FLAG_UNITY_MARKUP = 1 << 1;
    }
    public static class Regex {
        /**
         * Only six lowercase hex digits match: "#ff00aa" is found, "#FF00AA" is not.
         */
        public static final String MATCH_COLOR_ATTRIBUTE = "(<font color=)(#[0-9a-f]{6,6})(>)";
        public static final String MATCH_RGB_COLOR = "(#[0-9a-f]{6,6})";
    }

    public static class HtmlAttributes {
        public static final String ATTRIBUTE_COLOR = "<font color=";
        public static final String ATTRIBUTE_SIZE = "<font size=";
        public static final String ATTRIBUTE_CLOSING_FONT = "</font>";
    }
    public static class UnityMarkupAttributtes {
        public static final String ATTRIBUTE_COLOR = "<color=";
        public static final String ATTRIBUTE_SIZE = "<size=";
        public static final String ATTRIBUTE_CLOSING_COLOR = "</color>";
        public static final String ATTRIBUTE_CLOSING_SIZE = "</size>";
    }

    public static String matchColor(String str) {
        return "";
    }


    /**
     * Produces one segment per color. html needs at least colors.length entries or indexing
     * throws, and extra html entries are dropped. Example: with FLAG_UNITY_MARKUP, segment "a"
     * becomes "<color=" plus the color string, then ">a</color>".
     */
    public static String[] applyGradient(Color32[] colors, String[] html, int flag_format) {
        String attributeModifierStart = null;
        String attributeModifierEnd = null;

        // Any other flag leaves the tags null, and "null" is appended as text.
        if(flag_format == Flags.FLAG_HTML){
            attributeModifierStart = HtmlAttributes.ATTRIBUTE_COLOR;
            attributeModifierEnd = HtmlAttributes.ATTRIBUTE_CLOSING_FONT;
        }

        if(flag_format == Flags.FLAG_UNITY_MARKUP){
            attributeModifierStart = UnityMarkupAttributtes.ATTRIBUTE_COLOR;
            attributeModifierEnd = UnityMarkupAttributtes.ATTRIBUTE_CLOSING_COLOR;
        }

        List<String> stringList = new ArrayList<String>();

        for(int i = 0; i < colors.length; i++){
            stringList.add(attributeModifierStart + colors[i].getColorString() + ">" + html[i] + attributeModifierEnd);
        }
        return stringList.toArray(new String[0]);
    }

    /**
     * Unlike applyGradient, an unknown flag yields an empty string rather than text built with
     * null tags.
     */
    public static String applyColor(String str, Color32 color32, int flag_format){
        String attributeModifierStart = null;
        String attributeModifierEnd = null;
        String candid = null;
        if(flag_format == Flags.FLAG_HTML){
            attributeModifierStart = HtmlAttributes.ATTRIBUTE_COLOR;
            attributeModifierEnd = HtmlAttributes.ATTRIBUTE_CLOSING_FONT;
            candid = attributeModifierStart + color32.getColorString() + ">" + str + attributeModifierEnd;
        }
        else if(flag_format == Flags.FLAG_UNITY_MARKUP){
            attributeModifierStart = UnityMarkupAttributtes.ATTRIBUTE_COLOR;
            attributeModifierEnd = UnityMarkupAttributtes.ATTRIBUTE_CLOSING_COLOR;
            candid = attributeModifierStart + color32.getColorString() + ">" + str + attributeModifierEnd;
        }
        else
        {
            candid = "";
        }

        return candid;
    }

    /**
     * The size is written as a bare integer: size 5 with FLAG_UNITY_MARKUP turns "x" into
     * "<size=5>x</size>".
     */
    public static String applySize(String str, int size, int flag_format){
        String attributeModifierStart = null;
        String attributeModifierEnd = null;
        String candid = null;
        if(flag_format == Flags.FLAG_HTML){
            attributeModifierStart = HtmlAttributes.ATTRIBUTE_SIZE;
            attributeModifierEnd = HtmlAttributes.ATTRIBUTE_CLOSING_FONT;
            candid = attributeModifierStart + size + ">" + str + attributeModifierEnd;
        }
        else if(flag_format == Flags.FLAG_UNITY_MARKUP){
            attributeModifierStart = UnityMarkupAttributtes.ATTRIBUTE_SIZE;
            attributeModifierEnd = UnityMarkupAttributtes.ATTRIBUTE_CLOSING_SIZE;
            candid = attributeModifierStart + size + ">" + str + attributeModifierEnd;
        }
        else
        {
            candid = "";
        }

        return candid;
    }



    /**
     * Pairs segments and colors by index through applyColor. The result's length follows
     * colorArray, so html must be at least as long.
     */
    public static String[] restoreArrayColor(String[] html, Color32[] colorArray, int flag_format){
        List<String> stringList = new ArrayList<String>();
        for(int i = 0; i < colorArray.length; i++){
            stringList.add(applyColor(html[i], colorArray[i], flag_format));
        }
        return stringList.toArray(new String[0]);
    }



    /**
     * Takes the first lowercase hex color anywhere in each segment, not only inside a tag. For
     * example, "<color=#ff0000>a" yields "#ff0000", while "<color=#FF0000>a" gets the fixed
     * fallback.
     */
    public static String[] getArrayColors(String[] html){
        List<String> colors = new ArrayList<String>();
        Pattern pattern = Pattern.compile(Regex.MATCH_RGB_COLOR);
        for(int i = 0; i < html.length; i++){
            Matcher matcher = pattern.matcher(html[i]);
            if (matcher.find()) {
                colors.add(matcher.group(0));
            }
            else{
                colors.add("#7c8086");
            }
        }
        return colors.toArray(new String[0]);
        }

    /**
     * Same extraction as above, but the caller supplies the fallback, which is added as given.
     */
    public static String[] getArrayColors(String[] html, String defaultColor){
        List<String> colors = new ArrayList<String>();
        Pattern pattern = Pattern.compile(Regex.MATCH_RGB_COLOR);
        for(int i = 0; i < html.length; i++){
            Matcher matcher = pattern.matcher(html[i]);
            if(matcher.find()){
                colors.add(matcher.group(0));
            }
            else{
                colors.add(defaultColor);
            }
        }
        return colors.toArray(new String[0]);
    }

}
