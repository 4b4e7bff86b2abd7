/*
 * Plain holder shared between a PickerView and its caller. The caller sets the column data and the
 * height. The picker writes the chosen names back into firstText and secondText as rows are
 * tapped.
 */
package com.example.commonlib.widget.picker.entity;

import com.example.commonlib.widget.picker.domian.ListBean;

import java.util.List;
import java.util.Map;

/**
 * Picker input (the first column, and each later column keyed by the name chosen before it) and
 * output (the names chosen in the first two columns; null while a column has no choice).
 */
public class PickerData {
    private List<ListBean> firstDatas;
    /**
     * Keyed by the name picked in the previous column. A missing key or a null map leaves that
     * column empty and hidden.
     */
    private Map<String, List<ListBean>> secondDatas;
    private Map<String, List<ListBean>> thirdDatas;
    private Map<String, List<ListBean>> fourthDatas;
    /**
     * Overwritten on each pick; a pick in the first column also sets secondText to null.
     */
    private String firstText;
    private String secondText;
    /**
     * Popup height in pixels; 0 or less makes the popup wrap its content.
     */
    private int height;

    public List<ListBean> getFirstDatas() {
        return firstDatas;
    }

    public void setFirstDatas(List<ListBean> firstDatas) {
        this.firstDatas = firstDatas;
    }

    public Map<String, List<ListBean>> getSecondDatas() {
        return secondDatas;
    }

    public void setSecondDatas(Map<String, List<ListBean>> secondDatas) {
        this.secondDatas = secondDatas;
    }

    public Map<String, List<ListBean>> getThirdDatas() {
        return thirdDatas;
    }

    public void setThirdDatas(Map<String, List<ListBean>> thirdDatas) {
        this.thirdDatas = thirdDatas;
    }

    public Map<String, List<ListBean>> getFourthDatas() {
        return fourthDatas;
    }

    public void setFourthDatas(Map<String, List<ListBean>> fourthDatas) {
        this.fourthDatas = fourthDatas;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
