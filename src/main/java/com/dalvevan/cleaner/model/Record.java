/*
 * Holds a day, an hour and a content string in public mutable fields.
 */
package com.dalvevan.cleaner.model;

public class Record {

    public int day;
    public int hour;
    public String content;

    public Record(int day, int hour, String content) {
        this.day = day;
        this.hour = hour;
        this.content = content;
    }
}
