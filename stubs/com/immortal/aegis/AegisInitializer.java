// Stand-in for the Aegis keep-alive library's AegisInitializer (served by no registry here): keeps nothing alive.
package com.immortal.aegis;

import android.content.Context;

public class AegisInitializer {
    private AegisInitializer() {
    }

    public static void init(Context context) {
    }
}
