/*
 * Mutable record for one scanned file: a path set once at construction, plus label, version,
 * SHA-1, summary and score. Fields are package-private, so classes in this package can read and
 * write them without the accessors. score defaults to 0 and the strings to null.
 */
package com.lorlebex.sdk.info;

public class ScanEntry {
    String filePath;
    String label;
    int score;
    String sha1;
    String summary;
    String version;

    public ScanEntry(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVersion() {
        return this.version;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public String getLabel() {
        return this.label;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSha1() {
        return this.sha1;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getScore() {
        return this.score;
    }

    public String getSummary() {
        return this.summary;
    }
}
