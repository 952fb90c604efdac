package com.dalvevan.library.throttle;

import java.util.ArrayList;
import java.util.LinkedList;

public class BoundedQueue<E> {
    private LinkedList<E> items;
    private int capacity;//the max capacity

    /**
     * generic bounded queue
     * @param capacity capacity of buffer
     */
    public BoundedQueue(int capacity) {
        items = new LinkedList<E>();
        this.capacity = capacity;
    }

    /**
     * add an item to the queue, dropping the oldest one when full
     * @param item the item to add
     */
    public void add(E item) {
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(item);
    }

    /**
     * generate a ArrayList of all items
     * @return ArrayList of all the items
     */
    public ArrayList<E> toList() {
        ArrayList<E> itemList = new ArrayList<E>();
        for (int i=0; i<items.size(); i++) {
            itemList.add(items.get(i));
        }
        return itemList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<items.size(); i++) {
            sb.append(items.get(i));
            sb.append(" ");
        }
        return  sb.toString();
    }
}
