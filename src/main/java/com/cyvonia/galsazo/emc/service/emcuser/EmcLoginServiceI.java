/*
 * Declares enterprise login and registration: account, mobile-code and WeChat-id logins,
 * registration by phone, binding a WeChat id to a user, and user lookups by WeChat id. Each of the
 * three logins comes as a deprecated form and a current form that adds an int system code.
 */
package com.cyvonia.galsazo.emc.service.emcuser;

import com.cyvonia.bean.JsonUser;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.emcuser.EmcJsonUserBean;

import java.util.List;

/**
 * @Description 企业登陆接口
 */
public interface EmcLoginServiceI {

    /**
     * Deprecated in favour of the overload below, which takes the same arguments plus a
     * systemCode.
     */
    @Deprecated
    List<JsonUser> loginByAccount(String userName, String password, String ip);

    List<JsonUser> loginByAccount(String userName, String password, String ip, int systemCode);


    @Deprecated
    List<EmcJsonUserBean> loginBytel(String mobile, String code, String ip);

    List<EmcJsonUserBean> loginBytel(String mobile, String code, String ip, int systemCode);

    EmcJsonUserBean registBytel(String mobile, String name, String img, int position,
                                String password);

    @Deprecated
    JsonUser loginByWeiXinIdAndMobileNumber(String weiXinId, String mobileNumber, String ip);

    JsonUser loginByWeiXinIdAndMobileNumber(String weiXinId, String mobileNumber, String ip,
                                            int systemCode);

    boolean bindWeiXinId(String userGuid, String weiXinId);

    //检查微信号
    Tuser checkWeiXinId(String weiXinId, String mobelNumber);

    //通过微信号获取用户
    Tuser getUserByWeixinId(String weiXinId);
}
