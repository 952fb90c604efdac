package net.renvotor;

/**
 * Interface for the page in which the user action occurred
 *
 */
public interface Page {

    /**
     * Interface fields are implicitly public static final. Holder exposes nothing beyond this
     * instance.
     */
    Holder INSTANCE = Holder.INSTANCE;

    String getPageName();

    final class Holder {

        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

}
