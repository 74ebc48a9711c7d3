/*
 * Keeps a growable list of objects. The constructor copies each array element in, push appends,
 * and get returns a fresh array of the current contents.
 */
package com.obrovel.nikstudiofree.objects;

import java.util.ArrayList;
import java.util.List;

public class DMatrix {
    private List<Object> array = new ArrayList<Object>();
    public DMatrix(Object[] array){
        for(int i = 0; i < array.length; i++){
            this.array.add(array[i]);
        }
    }

    public void push(Object item){
        array.add(item);
    }

    public Object[] get(){
        return array.toArray();
    }

    public int length(){
        return array.size();
    }

}
