/*
 * Holds filter fields for a paged query of DcrRfpBean records; Lombok generates accessors and an
 * equality check that includes the inherited Pagination fields.
 */
package com.cyvonia.galsazo.emc.key.dcr;

import com.cyvonia.galsazo.emc.bean.dcr.DcrRfpBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DcrRfpKey extends Pagination<DcrRfpBean> {
    private String fast;
    private String ownerGuid;
    private String guid;

    private String status;
    private String contents;
}
