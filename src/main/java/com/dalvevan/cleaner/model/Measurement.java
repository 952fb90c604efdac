/*
 * Pairs a ratio with a unit label in public mutable fields.
 */
package com.dalvevan.cleaner.model;

public class Measurement{

    public float ratio;
    public String unit;

    public Measurement(float ratio, String unit) {
        this.ratio = ratio;
        this.unit = unit;
    }
}
