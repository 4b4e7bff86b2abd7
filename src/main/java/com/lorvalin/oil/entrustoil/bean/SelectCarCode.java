/*
 * Holds a single car code string, bound from a car_code key.
 */
package com.lorvalin.oil.entrustoil.bean;

public class SelectCarCode {

    public String car_code;
}
