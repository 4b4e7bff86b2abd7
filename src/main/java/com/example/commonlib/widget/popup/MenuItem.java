/*
 * Plain holder of one menu entry's text, which PopupTop shows for each row.
 */
package com.example.commonlib.widget.popup;

/**
 * One entry of PopupTop.
 */
public class MenuItem {
    private String text;

    public MenuItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
