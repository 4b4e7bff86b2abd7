/*
 * Holds a named city and its districts. The district list starts empty and is returned live, so
 * the XML handler adds to it directly.
 */
package com.example.commonlib.widget.picker.domian;

import java.util.ArrayList;
import java.util.List;

public class CityModel {
    private String name;
    private List<DistrictModel> districtList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
