/*
 * One section of the home list. adapterType is meant to hold one of the six constants, 0 through
 * 5. Each list field carries the data for one kind of section.
 */
package com.lorvalin.oil.customer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainItem implements Serializable  {

    public static final int BANNER = 0;
    public static final int RECOMMEND = 1;
    public static final int BOTTOMTEXT = 2;
    public static final int CARBUY = 3;
    public static final int DISPATCHOIL = 4;
    public static final int TEXTITEM = 5;

    public int adapterType;

    public List<MainHeadBean> banners;

    /**
     * recommends and carBuy start as empty lists. The other three lists stay null until assigned.
     */
    public List<GoodsList> recommends = new ArrayList<>();

    public List<GoodsList> carBuy = new ArrayList<>();


    public List<MainDisOilItem> dispatchOils;

    public List<MainBottombean> bottomBeans;

}
