/*
 * Query key that extends Pagination typed with UCGroupBean and adds no fields. Its Lombok equals
 * and hashCode also call Pagination's versions.
 */
package com.cyvonia.key.group;

import com.cyvonia.bean.Pagination;
import com.cyvonia.bean.group.UCGroupBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UCGroupSelectKey extends Pagination<UCGroupBean> {
}
