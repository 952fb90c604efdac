/*
 * Holds one row's icon and title resource ids for ListItemAdapter.
 */
package com.ralrobex.base.itemdata;

public class ItemData {
    public int imageRes;
    public int textRes;
}
