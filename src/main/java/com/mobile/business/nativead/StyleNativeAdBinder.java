/*
 * Chooses one of several native ad layouts by a style number, and when binding it paints the
 * call-to-action view with a caller-supplied background drawable. getLayoutId maps the style set
 * in the constructor. bindView reads the drawable stored by setBackground2, so that setter has to
 * run before binding if the background is to be non-null.
 */
package com.mobile.business.nativead;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.R;
import com.mobile.business.nativead.binder.NativeAdBinder;

public class StyleNativeAdBinder implements NativeAdBinder {
    private int style = 0;

    public StyleNativeAdBinder(int style){
        this.style = style;
    }

    @Override
    public int getLayoutId() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        int layoutId = 0;
        // Styles 1, 2, 3, 4, 8 and 9 have their own layouts; any other number, such as 0 or 5,
        // falls back to the style 3 layout.
        switch (style){
            case 1:
                layoutId = R.layout.native_ad_style1;
                break;
            case 8:
                layoutId = R.layout.native_ad_style8;
                break;
            case 9:
                layoutId = R.layout.native_ad_style9;
                break;
            case 2:
                layoutId = R.layout.native_ad_style2;
                break;
            case 3:
                layoutId = R.layout.native_ad_style3;
                break;
            case 4:
                layoutId = R.layout.native_ad_style4;
                break;
            default:
                layoutId = R.layout.native_ad_style3;
                break;
        }
        // A 0 id means no layout; View.setBackground, which bindView calls, is itself an API 16
        // method.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){//don't show for under API16
            layoutId = 0;
        }
        return layoutId;
    }

    @Override
    public void bindView(View adView) {
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        callToActionView.setBackground(getBackground());
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground2(Drawable background) {
        this.background = background;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    private Drawable background;
}
