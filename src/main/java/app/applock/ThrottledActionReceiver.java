package app.applock;

import kotlin.text.StringsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;

public final class ThrottledActionReceiver extends BroadcastReceiver {
    private long lastTriggerTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + (intent != null ? intent.getAction() : null));
        if (StringsKt.equals(intent != null ? intent.getAction() : null, StringDecoder.decode(""), false)) {
            // Ignore repeats that arrive within one second of the last handled one
            if (lastTriggerTime == 0 || System.currentTimeMillis() - lastTriggerTime > 1000) {
                lastTriggerTime = System.currentTimeMillis();
                Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                ResidentTaskScheduler.Companion.getInstance().handleCleanRequest(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
            }
        }

        ArrayList<String> entries = new ArrayList<>(7);

        entries.add(StringDecoder.decode(""));
        entries.add(StringDecoder.decode(""));
        entries.add(StringDecoder.decode(""));

        int index = 0;

        try {
            int size = entries.size();

            if (size == 0) {
            } else {
                while (index < size) {
                    Logger.logInfo(new StringBuffer().append("").append(entries.get(index)).toString());
                    ++index;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
