/*
 * Holds a title, summary and author as mutable strings with getters and setters; each field stays
 * null until its setter is called.
 */
package com.dalvevan.cleaner.model;

public class LanguageItem {

    private String title;
    private String summary;
    private String author;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
