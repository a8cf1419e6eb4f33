/*
 * Null-or-empty checks, plus a linear search for the largest or smallest element of a collection
 * of Comparable values. Every method is static synchronized, so calls are serialized on the class
 * lock, not on the collection.
 */
package com.torravel.base.utils;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * 集合操作的工具集合
 */
public class CollectorUtils {
    @SafeVarargs
    public static synchronized <T> boolean isEmpty(T... objs) {
        // Calling with no arguments, or with a null array, returns true. A single Map or
        // Collection argument selects the overload for that type.
        return objs == null || objs.length <= 0;
    }

    public static synchronized boolean isEmpty(@Nullable Map map) {
        return map == null || map.isEmpty();
    }

    public static synchronized boolean isEmpty(@Nullable Collection collection) {
        return collection==null || collection.size()<=0;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Comparable> T findMax(@Nullable Collection<T> collection){
        // An empty or null collection throws NoSuchElementException rather than returning null.
        if(collection==null || collection.isEmpty()){
            throw new NoSuchElementException();
        }
        Iterator<T> it=collection.iterator();
        T max=it.next();
        while(it.hasNext()){
            T next=it.next();
            // Because the comparison is strict, ties keep the earliest element: [3, 5, 5] returns
            // the first 5.
            if(max.compareTo(next)<0){
                max=next;
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Comparable> T findMin(@Nullable Collection<T> collection){
        if(collection==null || collection.isEmpty()){
            throw new NoSuchElementException();
        }
        Iterator<T> it=collection.iterator();
        T min=it.next();
        while(it.hasNext()){
            T next=it.next();
            // The strict comparison keeps the first of several equal minimum values.
            if(min.compareTo(next)>0){
                min=next;
            }
        }
        return min;
    }

}
