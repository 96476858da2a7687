package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.synergy.EmcNoticeBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description：公告
 **/
@Getter
@Setter
public class EmcNoticeSelectKey extends Pagination<EmcNoticeBean> {

    /**
     * 添加者
     */
    private String addpersonguid;
    /**
     * 所属ID
     */
    private String groupguid;
    /**
     * 查询开始时间
     */
    private String startdate;
    /**
     * 查询结束时间
     */
    private String enddate;
    /**
     * 用户账户ID
     */
    private String userguid;
    /**
     * 关键字
     */
    private String keyWord;
}
