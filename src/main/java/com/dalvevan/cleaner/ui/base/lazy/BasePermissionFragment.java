/*
 * Base for fragments that, after a permission is refused, show a non-cancelable dialog offering to
 * open a settings screen for this app; getContext is redirected to the host activity, which both
 * the dialog builder and the settings intent rely on.
 */
package com.dalvevan.cleaner.ui.base.lazy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.baseui.base.BaseFragment;

import java.util.ArrayList;

public abstract class BasePermissionFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Context getContext() {
        // Returns the host activity instead of the base context, so it is null whenever the
        // fragment is not attached.
        return getActivity();
    }

    /**
     * Hiển thị hộp thoại hướng người dùng vào trang cài đặt để cấp quyền
     *
     * @param permissionName
     */

    protected void showPermissionDialog(String permissionName) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        // The permission name is substituted into the formatted tips string.
        builder.setMessage(getString(R.string.permission_mission_tips, permissionName));
        // Cancel only closes the dialog; nothing else happens.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(StringDecoder.decode(""));
                // The data URI is a decoded prefix followed by this app's package name, so the
                // opened screen targets this app.
                intent.setData(Uri.parse(StringDecoder.decode("") + getContext().getPackageName()));
                startActivity(intent);
            }
        });
        // Back presses and outside taps cannot dismiss it; one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.show();
        try {
            ArrayList<String> list = new ArrayList<>(6);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            int size = list.size();
            if (size == 0) {
                return;
            }
            for (int index = 0; index < size; index++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(index)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
