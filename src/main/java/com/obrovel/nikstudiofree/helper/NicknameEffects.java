/*
 * Provides text effects for nickname strings: a stepped color ramp across segments, alternating
 * colors, and plain string rewrites. gradient computes per-channel steps from two colors and
 * returns one Color32 per segment, ready to pair with segments in HtmlUtils.applyGradient. chess
 * wraps the segments itself through HtmlUtils.applyColor.
 */
package com.obrovel.nikstudiofree.helper;

import com.obrovel.nikstudiofree.objects.Color32;

import java.util.ArrayList;
import java.util.List;

public class NicknameEffects {

    /**
     * Gives the result of Color32.distance a sign that follows direction: unchanged when num1 is
     * smaller, negated otherwise.
     */
    public static int getRGBDelta(int num1, int num2){
        int delta = Color32.distance(num1, num2);
        if(num1 < num2)
        return delta;
        else
        return - delta;
    }

    public static Color32[] gradient(String[] html, Color32 color1, Color32 color2){
        // Integer division truncates each step, and the start color fills the first slot, so the
        // last color stops at least one step short of color2. Example: a red delta of 255 over 5
        // segments steps by 51, giving 0, 51, 102, 153, 204. An empty html array divides by zero
        // and throws ArithmeticException.
        int rdelta = getRGBDelta(color1.r,color2.r) / html.length;
        int gdelta = getRGBDelta(color1.g,color2.g) / html.length;
        int bdelta = getRGBDelta(color1.b,color2.b) / html.length;

        List<Color32> colors = new ArrayList<Color32>();

        int cR = color1.r;
        int cG = color1.g;
        int cB = color1.b;


        for(int i = 0; i < html.length; i++){
            colors.add(new Color32(cR, cG, cB));
            cR += rdelta;
            cG += gdelta;
            cB += bdelta;
        }


        return colors.toArray(new Color32[colors.size()]);
    }


    /**
     * @param outerHTML original HTML array with texts to colorize
     * @param firstColor color of the even segments
     * @param secondColor color of the odd segments
     * @param HTMLFlag Apply format, HTML or UNITY Markup
     * @return the segments colored alternately
     */
    public static String[] chess(String[] outerHTML, Color32 firstColor, Color32 secondColor, int HTMLFlag){
        // The clone has the right length and every slot is overwritten below, so outerHTML stays
        // unchanged.
        String[] htmlPacketColored = outerHTML.clone();
        for(int i = 0; i < outerHTML.length; i++){
            if((i % 2) == 0){
                htmlPacketColored[i] = HtmlUtils.applyColor(outerHTML[i], firstColor, HTMLFlag);
            }
            else{
                htmlPacketColored[i] = HtmlUtils.applyColor(outerHTML[i], secondColor, HTMLFlag);
            }
        }

        return htmlPacketColored;
    }

    public static String reverse(String word){
        return new StringBuilder(word).reverse().toString();
    }

    public static String split(String word){
        StringBuilder spaced = new StringBuilder();
        for(int i = 0; i < word.length(); i++){
            // Adds a space after every character, including the last: "ab" becomes "a b ".
            spaced.append(word.charAt(i)).append(" ");

        }
        return spaced.toString();
    }

    public static String trim(String word){
        // replaceAll removes every space; trim then strips only other leading or trailing
        // whitespace, such as tabs.
        return word.replaceAll(" ", "").trim();
    }

    public static String charToNumber(String word){
        // Digits are never matched, so the order of the swaps doesn't matter: "Sea" becomes "534".
        return word.replaceAll("e", "3")
                .replaceAll("E", "3")
                .replaceAll("i", "1")
                .replaceAll("I", "1")
                .replaceAll("o", "0")
                .replaceAll("O", "0")
                .replaceAll("s", "5")
                .replaceAll("S", "5")
                .replaceAll("a", "4")
                .replaceAll("A", "4");
    }



}
