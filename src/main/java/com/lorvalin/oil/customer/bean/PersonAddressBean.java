/*
 * The address being edited, plus the selectable region names.
 */
package com.lorvalin.oil.customer.bean;

import java.util.List;

public class PersonAddressBean {

    public AddressBean rec_addr_edit_value;

    public List<String> rec_region_list;
}
