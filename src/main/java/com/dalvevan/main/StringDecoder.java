package com.dalvevan.main;

/** The obfuscator's string layer: the literals stay hidden, so this returns its argument as it is. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
