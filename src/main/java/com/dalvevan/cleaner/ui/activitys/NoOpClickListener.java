package com.dalvevan.cleaner.ui.activitys;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final static com.dalvevan.cleaner.ui.activitys.NoOpClickListener INSTANCE = new com.dalvevan.cleaner.ui.activitys.NoOpClickListener();


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
