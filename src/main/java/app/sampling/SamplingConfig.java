/*
 * Exposes through a singleton a static sampling percentage, 50 by default, read via getPercent.
 */
package app.sampling;

/**
 * Singleton
 */
public final class SamplingConfig {

    public static final SamplingConfig INSTANCE = new SamplingConfig();

    //默认50%
    private static int percent = 50;

    private SamplingConfig() {
    }

    public final int getPercent() {
        return percent;
    }


}
