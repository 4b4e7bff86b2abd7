/*
 * Holds the parsed storage log list, empty by default, plus a string reserves-and-unit holder.
 */
package com.lorvalin.oil.entrustoil.bean;

import java.util.ArrayList;

public class EntrusStockList {
    public ArrayList<EntrustStock> farp_log_list = new ArrayList<>();

    public static class farp_reserves {
        public String reserves = "";
        public String reserves_unit = "";
    }

}
