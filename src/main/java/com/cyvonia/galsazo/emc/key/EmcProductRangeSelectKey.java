/*
 * Narrows a paged search of EmcProductRangeBean records to one product by its guid. The field
 * stays null until setProductGuid is called.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcProductRangeBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcProductRangeSelectKey extends Pagination<EmcProductRangeBean> {
    private String productGuid;

    public String getProductGuid() {
        return productGuid;
    }

    public void setProductGuid(String productGuid) {
        this.productGuid = productGuid;
    }
}
