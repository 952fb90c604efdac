/*
 * Shows a guide screen with a Lottie animation about file access under the Android/data directory,
 * and closes it when the user taps anywhere on the root view; the app context check only logs a
 * warning and does not stop the screen from showing.
 */
package app.applock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.app.AppContextHolder;
import com.dalvevan.main.StringDecoder;

/**
 * Android/data目录下文件操作权限提示教程
 * */

public class AndroidDataPermissionGuideActivity extends Activity {

    private View rootView;
    private LottieAnimationView guideAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_data_permission_guide);

        rootView = this.findViewById(R.id.root);
        guideAnimation = this.findViewById(R.id.lav_guide);

        rootView.setOnClickListener(view -> onRootClicked(view));

        Context context = AppContextHolder.Companion.getContext();
        if (context == null ) {
            Logger.logWarning(StringDecoder.decode(""));
        }

    }


    private void onRootClicked(View view) {
        // The animation is cancelled before finish so playback does not keep running while the
        // activity is being torn down.
        guideAnimation.cancelAnimation();
        finish();
    }

    private static native byte Kuplay(byte[] data);


}
