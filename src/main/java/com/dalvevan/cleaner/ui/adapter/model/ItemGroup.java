/*
 * Plain data holder for a titled, expandable group of entries with a timestamp. Each entry carries
 * its name, path, package, size, label, selection and enabled flags, and an untyped value.
 */
package com.dalvevan.cleaner.ui.adapter.model;

import java.util.List;

public class ItemGroup {

    public String title;
    public boolean expanded;

    public List<Item> items;

    public long timestamp;

    public static class Item {
        public String name;
        public String path;
        public boolean selected;

        public boolean enabled;

        public Object value;

        public String packageName;
        public long size;

        public String label;
    }
}
