/*
 * Shows a fixed screen: onCreate runs the platform setup first, then inflates R.layout.e6 and adds
 * nothing more.
 */
package com.jaltabex.max.junk.clean.pages;

import android.app.Activity;
import android.os.Bundle;

import com.jaltabex.max.junk.clean.R;

public class LayoutActivity16 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e6);
    }
}
