package com.lorlebex.sdk;

/**
 * Summaries ({engine label, version}) of the results scored without an engine entry.
 */
public class Constants {
    public static final String[] SUMMARY_HIGH_RISK = {"high_risk", ""};
    public static final String[] SUMMARY_MEDIUM_RISK = {"medium_risk", ""};
    public static final String[] SUMMARY_LOW_RISK = {"low_risk", ""};
    public static final String[] SUMMARY_NOT_SCORED = {"not_scored", ""};
}
