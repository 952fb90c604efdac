package com.dalvevan.cleaner.apps;

import android.graphics.drawable.Drawable;

/**
 * App entry with package name, label, icon, size and path.
 *
 */
public class AppInfo {

    /**
     * Constructor.
     * @param name package name.
     */
    public AppInfo(String name, String nickName, Drawable icon, long size) {
        this.size = size;
        this.pkg = name;
        this.name = nickName;
        this.icon = icon;
    }

    /**
     * Get path.
     * @return path.
     */
    public String getPath() {
        return path;
    }

    /**
     * Set path.
     * @param path path.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The logo of the app.
     * @return the icon.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Get app name.
     * @return app name.
     */
    public String getLabel() {
        return name;
    }

    /**
     * Get storage size.
     * @return size.
     */
    public long getSize() {
        return size;
    }

    /**
     * Get package
     * @return package name.
     */
    public String getPackageName() {
        return pkg;
    }

    private Drawable icon;
    private String name;
    private long size;
    private String pkg;
    private String path;
}
