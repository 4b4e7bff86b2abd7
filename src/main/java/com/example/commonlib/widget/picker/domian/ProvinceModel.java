package com.example.commonlib.widget.picker.domian;

import java.util.ArrayList;
import java.util.List;

public class ProvinceModel {
    private String name;
    /**
     * Starts empty; the parser appends cities through getDistricts.
     */
    private List<CityModel> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The cities of this province (the name is the one its callers use).
     */
    public List<CityModel> getDistricts() {
        return districts;
    }
}
