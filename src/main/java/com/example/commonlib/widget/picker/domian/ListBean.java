package com.example.commonlib.widget.picker.domian;

/**
 * One entry of a picker column.
 */
public class ListBean {
    /**
     * Shown as the row text, and used as the key into the next column's map.
     */
    public String name;
}
