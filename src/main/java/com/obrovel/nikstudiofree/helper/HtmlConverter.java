/*
 * Turns each Unity color opening tag into an HTML font color tag; closing and size tags stay
 * unchanged.
 */
package com.obrovel.nikstudiofree.helper;

public class HtmlConverter {

    public static String unityMarkupToHtml(String unityMarkup){
        unityMarkup = unityMarkup.replaceAll(HtmlUtils.UnityMarkupAttributtes.ATTRIBUTE_COLOR, HtmlUtils.HtmlAttributes.ATTRIBUTE_COLOR);
        return unityMarkup;
    }


}
