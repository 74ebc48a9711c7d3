package com.obrovel.nikstudiofree.helper;

import java.util.Hashtable;

/**
 * Has one unused field.
 */
public class IntegrityChecker {
    
    Hashtable strings = new Hashtable();
}
