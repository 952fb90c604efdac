package com.lorlebex.sdk.task;

/**
 * A simple string matcher with back tracking.
 *
 */
public class PatternMatcher {

    /**
     * Finds the first occurrence of {@code pat} in {@code bt}.
     *
     * @return the start index of the match, or -1 if there is none
     */
    static public int indexOfBytes(byte bt[], byte pat[]) {
        int[] fail = new int[pat.length];

        int j = 0;
        int i = 1;
        fail[0] = j;
        while (i < pat.length) {
            while (j > 0 && pat[j] != pat[i]) {
                j = fail[j - 1];
            }
            if (pat[j] == pat[i]) {
                j++;
            }
            fail[i] = j;

            i++;
        }

        j = 0;
        i = 0;

        while (i < bt.length) {
            while (j > 0 && pat[j] != bt[i]) {
                j = fail[j - 1];
            }
            if (pat[j] == bt[i]) {
                j++;
            }
            if (j == pat.length) {
                return i - pat.length + 1;
            }

            i++;
        }
        return -1;
    }
}
