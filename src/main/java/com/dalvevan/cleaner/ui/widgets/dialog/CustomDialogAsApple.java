/*
 * Builds a centred, full-width dialog with a title, a scrollable content text and two buttons, all
 * looked up once in the constructor and then changed through setters. The back key and outside
 * touches cannot close it, so closing is left to button listeners or callers of dismiss. setLeft
 * and setRight each install a dismiss listener that replaces any listener set before, so custom
 * listeners must be set after them. setRightDelay reads the left button's text, so the left label
 * should be set before it.
 */
package com.dalvevan.cleaner.ui.widgets.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

/**
 * 模拟IOS系统样式dialog
 */
public class CustomDialogAsApple extends BaseDialog {


    /**
     * 标题
     */
    private final TextView dialog_tv_title;
    /**
     * 内容
     */
    private final TextView dialog_tv_content;

    /**
     * 左边按钮
     */
    private final Button dialog_btn_left;
    /**
     * 右边按钮
     */
    private final Button dialog_btn_right;

     /**
      * Kept so the colour setters can resolve colour resource ids.
      */
     private final Context context;


    public CustomDialogAsApple(Context context){
        super(context, R.style.dialog);
        this.context=context;
        this.setContentView(R.layout.dialog_main);
        // The window attributes are changed after setContentView and written back with
        // setAttributes so that they take effect.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity= Gravity.CENTER;
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.DialogAnimBottom;
        this.getWindow().setAttributes(lp);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The listener returns true for KEYCODE_BACK on both key down and key up, which consumes
        // the back press so it cannot dismiss the dialog. Other keys return false and keep their
        // default handling.
        this.setOnKeyListener((di, i, keyEvent) -> (i == KeyEvent.KEYCODE_BACK));
        dialog_tv_title = this.findViewById(R.id.dialog_tv_title);
        dialog_tv_content = this.findViewById(R.id.dialog_tv_content);
        // Lets the content view scroll its text when there are more lines than it can show.
        dialog_tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog_btn_left = this.findViewById(R.id.dialog_btn_left);
        dialog_btn_right = this.findViewById(R.id.dialog_btn_right);

    }

    /**
     * A later setLeft call replaces this listener with one that only dismisses.
     */
    public void setLeftClickListener(DialogListener listener) {
        dialog_btn_left.setOnClickListener(listener);
    }

    public void setRightClickListener(DialogListener listener) {
        dialog_btn_right.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        // The title is made visible on every call, so setting any text, even an empty one, shows
        // it.
        dialog_tv_title.setVisibility(View.VISIBLE);

        dialog_tv_title.setText(text);
    }

    /**
     * The size is in scaled pixels, the unit TextView.setTextSize uses by default.
     */
    public void setTitleSize(int size) {
        dialog_tv_title.setTextSize(size);
    }

    public void setContent(String content) {
        dialog_tv_content.setText(content);
    }

    public void setContent(Spanned content) {
        dialog_tv_content.setText(content);
    }
    /**
     * Exposes the content view for changes that the setters do not cover.
     */
    public  TextView getContentTv(){
        return dialog_tv_content;
    }

    /**
     * colorId must be a colour resource id, not an ARGB value, because ContextCompat.getColor
     * looks it up as a resource.
     */
    public void setContentColor(int colorId) {
        dialog_tv_content.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setContentSize(int size) {
        dialog_tv_content.setTextSize(size);
    }
    public void setContentGravity(int gravity){
        dialog_tv_content.setGravity(gravity);
    }

    /**
     * Installs a listener that only dismisses, replacing any listener set earlier by
     * setLeftClickListener.
     */
    public void setLeft(String text) {
        dialog_btn_left.setText(text);
        dialog_btn_left.setOnClickListener(view -> dismiss());

    }

    public void setLeftColor(int colorId) {
        dialog_btn_left.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setRight(String text) {
        dialog_btn_right.setText(text);
        dialog_btn_right.setOnClickListener(view -> dismiss());
    }

    /**
     * Shows the right button disabled with a seconds countdown and enables it after delay seconds.
     * Nothing changes when the app context holder is empty.
     */
    public void setRightDelay(String text, int delay) {
        if (AppContextHolder.Companion.getContext() != null) {
            dialog_btn_right.setText(text);
            // With an empty left label, the left button is hidden and no countdown runs, so the
            // right button keeps its current visibility and enabled state.
            if(TextUtils.isEmpty(dialog_btn_left.getText())){
                dialog_btn_left.setVisibility(View.GONE);
            }else {
                dialog_btn_right.setVisibility(View.VISIBLE);
                dialog_btn_right.setEnabled(false);
                // Ticks every 1000 ms for delay * 1000 ms in total. For example, a delay of 3 runs
                // for 3000 ms.
                new CountDownTimer(delay * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division plus one rounds the remaining time up to whole seconds:
                        // 2998 ms gives 2 + 1 = 3, 1995 ms gives 2, and 990 ms gives 1.
                        String countdown = String.valueOf((int) (millisUntilFinished / 1000 + 1));
                        dialog_btn_right.setText(text + StringDecoder.decode("") + countdown + StringDecoder.decode(""));
                    }

                    @Override
                    public void onFinish() {
                        // When the time runs out, the plain label returns and the button becomes
                        // clickable again.
                        dialog_btn_right.setText(text);
                        dialog_btn_right.setEnabled(true);
                    }
                }.start();
            }
        }
        // This debug entry is written on every call, whichever branch ran.
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public void setRightColor(int colorId) {
        dialog_btn_right.setTextColor(ContextCompat.getColor(context, colorId));
    }


}
