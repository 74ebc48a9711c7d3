/*
 * Declares an empty class with no fields or methods.
 */
package com.obrovel.nikstudiofree.helper;

public class CrashSuppresser {
}
