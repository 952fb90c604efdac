package app.applock;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public final class WifiPrefs {
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_ID_LIST = StringDecoder.decode("");
    private static final String KEY_FLAG = StringDecoder.decode("");
    private static final String KEY_NAME_LIST = StringDecoder.decode("");

    public static final WifiPrefs INSTANCE = new WifiPrefs();

    private WifiPrefs() {
    }

    public boolean setFlag(Context context, boolean flag) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_FLAG, flag);
        editor.apply();
        return true;
    }

    public boolean getFlag(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(KEY_FLAG, false);
    }

    public int[] getIds(Context context) {
        int[] ids = null;

        Context application = AppContextHolder.Companion.getContext();
        if (application != null) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
            Intrinsics.checkNotNullExpressionValue(prefs, StringDecoder.decode(""));
            String listIds = prefs.getString(KEY_ID_LIST, "");
            Intrinsics.checkNotNull(listIds);
            Object[] objects = StringsKt.split(listIds, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);
            if (objects == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            String[] strings = (String[])objects;
            ids = new int[strings.length];
            try {
                int id = 0;
                for (int length = strings.length; id < length; ++id) {
                    ids[id] = Integer.parseInt(strings[id]);
                }
            } catch (final Exception e) {
                e.printStackTrace();
                ids = null;
            }
        }

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        return ids;
    }

    public boolean setIds(Context context, int[] ids) {
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= 16) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

            if (ids != null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
                Intrinsics.checkNotNullExpressionValue(prefs, StringDecoder.decode(""));
                StringBuilder id = new StringBuilder();
                int index = 0;

                for (int length = ids.length; index < length; ++index) {
                    int temp = ids[index];
                    id.append(temp).append("");
                }

                String listId = id.toString();
                if (StringsKt.contains(listId, StringDecoder.decode(""), false)) {
                    int end = listId.length() - 1;
                    if (listId == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }

                    listId = listId.substring(0, end);
                    Intrinsics.checkNotNullExpressionValue(listId, StringDecoder.decode(""));
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_ID_LIST, listId);
                editor.apply();
                flag = true;
            }
        }

        int i = 0;

        for (int c = 0; i <= 7; i++) {
            if (c/2 == 0) {
                c--;
            } else {
                c++;
            }
        }

        return flag;
    }

    public List<String> getNames(Context context) {
        String str = StringDecoder.decode("");
        boolean isEmptyString = TextUtils.isEmpty(str);
        isEmptyString = isEmptyString && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()));
        List<String> names = null;

        if (!isEmptyString) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
            Intrinsics.checkNotNullExpressionValue(prefs, StringDecoder.decode(""));
            String listNames = prefs.getString(KEY_NAME_LIST, "");
            Intrinsics.checkNotNull(listNames);
            Object[] objects = StringsKt.split(listNames, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);

            if (objects == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            String[] strings = (String[])objects;
            names = new ArrayList<String>();
            try {
                String[] values = strings;
                int count = strings.length;

                for (int index = 0; index < count; ++index) {
                    String name = values[index];
                    names.add(name);
                }
            } catch (final Exception e) {
                e.printStackTrace();
                names = new ArrayList<String>();
            }
        }

        ArrayList<String> entries = new ArrayList<>(6);

        entries.add(StringDecoder.decode(""));
        entries.add(StringDecoder.decode(""));
        entries.add(StringDecoder.decode(""));

        int position = 0;

        try {
            int size = entries.size();

            if (size == 0) {
                return null;
            } else {
                while (position < size) {
                    Logger.logInfo(new StringBuffer().append("").append(entries.get(position)).toString());
                    ++position;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }

        return names;
    }
}
