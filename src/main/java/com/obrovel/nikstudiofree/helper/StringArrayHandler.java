/*
 * Keeps an editable list of strings copied from an array and returns a fresh array snapshot after
 * each edit. pushToBegin and pushToEnd insert an element and also refresh a private array copy.
 * remove deletes by index.
 */
package com.obrovel.nikstudiofree.helper;

import java.util.ArrayList;
import java.util.List;

public class StringArrayHandler {

    /**
     * This list is public, so direct edits show up in later toArray results.
     */
    public List<String> array = new ArrayList<String>();
    private String[] primaryArray;

    public StringArrayHandler(String[] array){
        for (int i = 0; i < array.length; i++) {
            this.array.add(array[i]);
        }
        primaryArray = array;
    }

    /**
     * Rebuilds the list with the element first: ["b","c"] with "a" becomes ["a","b","c"].
     */
    public String[] pushToBegin(String element){
        List<String> arrayCloned = new ArrayList<String>(this.array);
        this.array.clear();
        this.array.add(element);
        for(String item: arrayCloned){
            this.array.add(item);
        }

        updatePrimaryArray();

        return toArray();
    }


    public String[] pushToEnd(String element){
        array.add(element);

        updatePrimaryArray();

        return toArray();
    }

    /**
     * The position indexes the current list; an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    public String[] remove(int position){
        array.remove(position);
        return toArray();
    }


    private void updatePrimaryArray(){
        primaryArray = array.toArray(new String[array.size()]);
    }


    public String[] toArray(){
        return array.toArray(new String[array.size()]);
    }
}
