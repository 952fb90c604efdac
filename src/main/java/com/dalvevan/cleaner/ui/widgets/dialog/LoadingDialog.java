/*
 * Shows a centred loading dialog with an image and an optional text row, without dimming what lies
 * behind it. The constructor inflates the layout, loads the loading drawable into the image
 * through ImageLoader and applies the window settings. setLoadText then shows or hides the text
 * row, and clear releases the image through the same ImageLoader and context.
 */
package com.dalvevan.cleaner.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.library.image.ImageLoader;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

public class LoadingDialog extends Dialog {

    /**
     * Kept so that clear uses the same context that loaded the image.
     */
    private Context mContext;
    private ImageView loading_iv;
    private TextView loadtext;
    private LinearLayout loading_ll;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams lp;


    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        inflater = context.getSystemService(LayoutInflater.class);
        // Inflated without a parent, then attached to the dialog window by setContentView below.
        View v = inflater.inflate(R.layout.loadingdialog, null);
        loading_iv = v.findViewById(R.id.loading_iv);
        ImageLoader.loadDrawableResource(mContext,R.drawable.ic_loading,loading_iv);
        loadtext = v.findViewById(R.id.loading_text);
        loading_ll = v.findViewById(R.id.loading_ll);
        this.setContentView(v);
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        lp.dimAmount = 0f;
        this.getWindow().setAttributes(lp);
    }
    public void setLoadText(String text) {


        // Without an app context, only an error is logged and the text row keeps its last state.
        if (AppContextHolder.Companion.getContext() == null) {
            String sub = StringDecoder.decode("");
            Logger.logError(LoadingDialog.class.getSimpleName(), sub);
        } else if (TextUtils.isEmpty(text)) {
            loading_ll.setVisibility(View.GONE);
        } else {
            loading_ll.setVisibility(View.VISIBLE);
            loadtext.setText(text);
        }
        String placeholder = StringDecoder.decode("");
        String string = String.valueOf(System.currentTimeMillis());
        if (TextUtils.isEmpty(placeholder) && TextUtils.isEmpty(string)) {}
    }

    /**
     * 清除加载中的图片
     */
    public void clear(){
        ImageLoader.clearImage(mContext, loading_iv);
    }
}
