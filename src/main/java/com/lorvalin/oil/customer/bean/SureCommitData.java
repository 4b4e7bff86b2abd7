/*
 * Submission pairing one refuel point id with the chosen car ids.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class SureCommitData {
    public int farp_id;
    public List<Integer> car_info_id;
}
