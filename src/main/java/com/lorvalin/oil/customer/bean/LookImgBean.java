/*
 * Section entry for a grouped image list. The header constructor also copies the title into name.
 * The child constructor wraps a LookImgChild and leaves name null.
 */
package com.lorvalin.oil.customer.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LookImgBean extends SectionEntity<LookImgChild> {
    public String name;
    public LookImgBean(boolean isHeader, String header) {
        super(isHeader, header);
        this.name = header;
    }

    public LookImgBean(LookImgChild lookImgChild) {
        super(lookImgChild);
    }
}
