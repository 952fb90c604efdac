package com.dalvevan.cleaner.ui.widgets.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Click callback of the app's dialogs: the dialog sets itself with {@link #setDialog(Dialog)}, and a
 * click on a view it was given to reaches {@link #onClick(Dialog, View)} with that dialog.
 */
public abstract class DialogListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogListener() {
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        onClick(dialog, view);
    }

    public void onClick(Dialog dialog, View view) {
    }
}
