package com.cyvonia.galsazo.emc.service.emcuser;

import com.cyvonia.galsazo.emc.bean.sms.EmcSmsBean;

/**
 * @Description 发送短信行邮箱接口
 */
public interface EmcSmsServiceI {

    /**
     * The send and compare methods report their outcome as a String rather than a boolean. The
     * overload without type takes only the mobile.
     */
    String sendYZM(String mobile, Integer type);

    String sendYZM(String mobile);

    String compareYZM(String mobile,String YZM);

    String sendPassword(String mobile);

    String sendPassword(String mobile, String password);

    /**
     * 保存短信
     * @param bean  短信实体
     * @return  保存后的实体
     */
    EmcSmsBean save(EmcSmsBean bean);

    /**
     * 通过主键删除短信
     * @param id    主键
     * @return  删除后的实体
     */
    EmcSmsBean deleteById(Integer id);

    /**
     * 通过主键查询短信
     * @param id    主键
     * @return  实体
     */
    EmcSmsBean findById(Integer id);

    /**
     * 批量删除
     * @return  返回删除成功的实体
     */
    EmcSmsBean[] deleteByIds(Integer[] id);

}
