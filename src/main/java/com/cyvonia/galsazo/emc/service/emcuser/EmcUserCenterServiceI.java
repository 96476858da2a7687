/*
 * Declares the user-center contract: logins and registrations returning JsonUser, profile
 * completion and edits on Tuser, password changes, identity resets, and reference lookups over
 * dictionaries, areas and argument kinds. Login and mobile login each keep a deprecated form
 * beside one taking an int system code.
 */
package com.cyvonia.galsazo.emc.service.emcuser;

import com.cyvonia.bean.AreaBean;
import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.DictionaryBean;
import com.cyvonia.bean.EmcClicentLogBean;
import com.cyvonia.bean.EmcFeedBackSysBean;
import com.cyvonia.bean.JoAuthenticationBean;
import com.cyvonia.bean.JsonUser;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.PushMsgBean;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;

import java.util.List;

/**
 * 用户中心业务
 */
public interface EmcUserCenterServiceI {

    /**
     * Deprecated in favour of the overload below that also takes a system code.
     */
    @Deprecated
    JsonUser login(String userName, String password, String ip);

    JsonUser login(String userName, String password, String ip, int systemCode);

    JsonUser registerweb(Tuser user);

    @Deprecated
    JsonUser loginByMobile(String mobile, String code);

    JsonUser loginByMobile(String mobile, String code,int systemCode);

    JsonUser register(Tuser user);

    JsonUser perfect(Tuser user, String name, String address, Integer posi,
                     String phone, Integer companyFlag);

    JsonUser updateUserInfo(Tuser userInfo);

    /**
     * The two dataGrid overloads page either users or push messages with the same PageHelper.
     */
    DataGrid dataGrid(Tuser user, PageHelper ph);

    DataGrid dataGrid(PushMsgBean bean, PageHelper ph);

    JsonUser emcSimpReg(Tuser user);

    String updateUser(Tuser user);

    List<DictionaryBean> findByMark(int fieldMark);

    List<ArgkindsBean> findByKindMark(int fieldMark);

    List<ArgkindsBean> findByMarkAndNameAndLevel(int kindMark, String kindName, int level);

    /**
     * Takes any number of names as varargs and returns one long area code, the same long type that
     * findByCode and findChildrenByPcode take.
     */
    long getAreaCodeByNames(String... codeName);

    /**
     * Both kind-tree queries take a kind code plus a boxed Integer login level, as
     * getListIncAllChild does.
     */
    List<ArgkindsBean> getChildrenByCode(String code, Integer loginLevel);

    List<ArgkindsBean> getAllKinds(String code, Integer loginLevel);

    AreaBean findByCode(long fCode);

    List<AreaBean> findChildrenByPcode(long fCode);

    DictionaryBean findBeanByMarkAndCode(int fieldMark, int fCode);

    List<DictionaryBean> findBeanByMarkAndName(int fieldMark, String fCodeName);

    Tuser findByUserGuid(String userGuid);

    Tuser findByRegisteredNo(String registeredNo);

    /**通过企业号判断用户是管理员还是职员或审批人**/
    void updateIdentity(String guid, int registTypeForOrg);

    List<EmcDictionaryBean> findByMarkEmc(int fieldMark);

    Tuser getUserByAccount(String account);

    Tuser getUserByMobileNum(String mobilenum);

    Tuser getUserBymobileNumber(String mobileNumber);

    /**
     * 通过 用户名、手机号 查询
     *
     * @param mobileNumber
     * @return
     */
    List<Tuser> getUserByNameAndMobile(String mobileNumber);

    /**
     * This findByGuid returns a PushMsgBean, not a user; user lookups by guid go through
     * findByUserGuid or getUserByGuid.
     */
    PushMsgBean findByGuid(String guid);
    ArgkindsBean findArgkindsBeanByCode(String code);
    ArgkindsBean findArgkindsBeanByGuid(String relatedGuid);
    Tuser getUserByGuid(String userGuid);
    /**
     * The only method here that declares a checked exception, so callers must catch or rethrow
     * Exception.
     */
    void editUser(Tuser user) throws Exception;

    JsonUser registerEmc(Tuser user,String b2bType);

    JsonUser perfect1(Tuser user, String name, String idNo, Integer gender, String address);

    void resetIdentity(String userGuid);

    boolean addFeedBackSys(EmcFeedBackSysBean bean);

    List<ArgkindsBean> getListIncAllChild(String kindCode, Integer loginLevel);

    JsonUser getUserModules(Tuser user);

    JsonUser perfectRole(Tuser user);

    JoAuthenticationBean authLogin(String code);

    boolean addClicentLog(EmcClicentLogBean emcClicentLogBean);

    boolean jobberDelete(String userGuid);

    JsonUser boundMobile(Tuser oldUser, String newUserName, String yzm, Integer deviceType, String
            weixinTxt, boolean flag);

    JsonUser register(Tuser user, String userName, String cardNo, Integer sex, String linkAdr);

    /**
     * Passwords arrive as varargs, so this one signature serves calls with any number of password
     * strings; editPwd(Tuser) and editPwdIOS are the other forms.
     */
    String editPwd(Tuser user, String... spassword);

    String editPwd(Tuser user);

    String editPwdIOS(Tuser user, String md5OldPsw);
}
