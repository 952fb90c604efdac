/*
 * Decides whether to sample an event from a rate given as an Integer percentage or a Float
 * fraction. Rates at or above full always pass; others compare a uniform draw from 0 to 100
 * against the percentage and log the outcome.
 */
package app.sampling;

import kotlin.random.Random;

import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

public final class RandomSampler {

    public static final RandomSampler INSTANCE = new RandomSampler();

    private static final String TAG = StringDecoder.decode("") + RandomSampler.class.getSimpleName();

    private RandomSampler() {

    }

    /**
     * @param sampleRate float or int
     * @return true if sampling success
     */
    public final boolean shouldSample(Object sampleRate) {
        // Integer means 0 to 100 and Float means 0 to 1; Double, Long, null or any other type
        // yields false.
        if (sampleRate instanceof Integer) {
            return shouldSamplePercent(((Number) sampleRate).intValue());
        } else if (sampleRate instanceof Float) {
            return shouldSampleFraction(((Number) sampleRate).floatValue());
        } else {
            return false;
        }
    }


    private final boolean shouldSampleFraction(float sampleRate) {
        if (sampleRate >= 1f) {
            return true;
        }

        // nextInt(101) draws 0 to 100 inclusive, so rate 0.3 gives percent 30 and draws 0 to 30
        // pass, which is 31 of 101.
        int random = Random.Default.nextInt(101);
        float percent = sampleRate * 100;
        boolean shouldSample = random <= percent;
        Logger2.debug(TAG, StringDecoder.decode("") + shouldSample + StringDecoder.decode("") + percent + StringDecoder.decode("") + random);
        return shouldSample;
    }

    private final boolean shouldSamplePercent(int percent) {
        if (percent >= 100) {
            return true;
        }

        int random = Random.Default.nextInt(101);
        // Percent 0 still passes on a draw of 0, about 1 in 101; negative values never pass.
        boolean shouldSample = random <= percent;
        Logger2.debug(TAG, StringDecoder.decode("") + shouldSample + StringDecoder.decode("") + percent + StringDecoder.decode("") + random);
        return shouldSample;
    }
}
