/*
 * Supplies the first value for the scanner's matchedPaths lazy, which is a new empty ArrayList of
 * strings.
 */
package com.dalvevan.cleaner.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class PathListInitializer extends Lambda<ArrayList<String>> implements Function0<ArrayList<String>> {
    public static final PathListInitializer INSTANCE =
            new PathListInitializer();

    PathListInitializer() {
        // Arity 0, so invoke takes no arguments.
        super(0);
    }

    @Override
    public final ArrayList<String> invoke() {
        return new ArrayList<>();
    }
}
