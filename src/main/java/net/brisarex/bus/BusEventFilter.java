/*
 * Bus event carrying an optional Filter key that subscribers compare against their own key.
 */
package net.brisarex.bus;

public final class BusEventFilter {
    private Filter filter;

    public Filter getFilter() {
        return filter;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public interface Filter {}
}
