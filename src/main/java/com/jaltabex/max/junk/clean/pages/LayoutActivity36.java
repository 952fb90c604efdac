package com.jaltabex.max.junk.clean.pages;

import android.app.Activity;
import android.os.Bundle;

import com.dalvevan.main.R;

/**
 * Static screen; its layout comes from the com.dalvevan.main R class, unlike its siblings.
 */
public class LayoutActivity36 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maxcleaner_com_jaltabex_max_junk_clean_ejxayb1_activity_fkcmmkb36);
    }
}
