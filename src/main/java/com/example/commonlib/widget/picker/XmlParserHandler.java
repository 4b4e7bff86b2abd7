/*
 * Builds the province list from SAX events. A start tag creates a model and remembers it as the
 * current province or city, and each district is added to the current city at once. End tags
 * attach the finished city to its province and the province to the list. Because of these
 * current-model fields, elements must nest in that order.
 */
package com.example.commonlib.widget.picker;

import com.example.commonlib.widget.picker.domian.CityModel;
import com.example.commonlib.widget.picker.domian.DistrictModel;
import com.example.commonlib.widget.picker.domian.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for province_data.xml: province[name] > city[name] > district[name].
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Uses qName when present, otherwise localName, so matching works whichever name the
        // parser fills in.
        String tag = qName == null || qName.isEmpty() ? localName : qName;
        if ("province".equals(tag)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
        } else if ("city".equals(tag)) {
            cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
        } else if ("district".equals(tag)) {
            DistrictModel districtModel = new DistrictModel();
            districtModel.setName(attributes.getValue("name"));
            // A district outside any city is dropped.
            if (cityModel != null) {
                cityModel.getDistrictList().add(districtModel);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = qName == null || qName.isEmpty() ? localName : qName;
        // A city outside a province is not added anywhere.
        if ("city".equals(tag) && provinceModel != null) {
            provinceModel.getDistricts().add(cityModel);
            cityModel = null;
        } else if ("province".equals(tag)) {
            provinceList.add(provinceModel);
            provinceModel = null;
        }
    }
}
