/*
 * Returns a uniform integer from minim to maxim, both ends inclusive, using a new Random on each
 * call.
 */
package com.obrovel.nikstudiofree.helper;

import java.util.Random;

public class Randomf {

    public static int randomInteger(int minim, int maxim){
        return (new Random()).nextInt((maxim-minim)+1)+minim;
    }
}
