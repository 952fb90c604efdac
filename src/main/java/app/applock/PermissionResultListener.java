/*
 * Receives PermissionX results for the permission request MainActivity makes on first run. It logs
 * the call and otherwise ignores the granted and denied lists.
 */
package app.applock;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

final class PermissionResultListener implements RequestCallback {

    /**
     * One shared instance serves as the callback for every request.
     */
    public static final PermissionResultListener instance = new PermissionResultListener();

    PermissionResultListener() {
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        new Bundle();
        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }
}
