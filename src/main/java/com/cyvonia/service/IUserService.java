package com.cyvonia.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.JsonUser;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.TRole;
import com.cyvonia.bean.Tree;
import com.cyvonia.bean.Tuser;

import java.util.List;
import java.util.Map;

/**
 * The deprecated login and loginByMobile overloads lack loginType, and the deprecated login also
 * lacks ip.
 */
public interface IUserService {
	/**
	 * 根据userId获取用户，如果用户不存在，则抛异常
	 * 
	 */
	public JsonUser getUserByUserId(String userId);

	/**
	 * 登陆返回用户信息
	 * 
	 * @param account
	 * @param password
	 * @param loginType 如果为0,记录普通登录日志 如果为非0 记录微信小程序登录日志
	 * @return
	 */
	public JsonUser login(String account, String password, String ip,
			int loginType);
	/**
	 * 
	 * @param mobile
	 * @param code
	 * @param loginType
	 * @return
	 */
	public JsonUser loginByMobile(String mobile, String code, int loginType);

	/**
	 * 有登录日志
	 * 
	 */
	public void addUserLoginLogs(Tuser user, String loginType, int isWeiXinLogin);

	/**
	 * 删除用户方法
	 * 
	 */
	public void delete(String guid);

	/**
	 * 查找所有角色，不做任何筛选，查出所有角色
	 * 
	 */
	public List<TRole> findAll();

	/***
	 * 根据用户GUID删除角色ID
	 */
	public void deleteUserRoleId(String userGuid);

	/**
	 * 批量导入用户
	 * 
	 */
	public String importExcel(String filePath);

	/**
	 * 根据用户名获取全VO
	 * 
	 * @param account
	 * @return
	 */
	public Tuser getUserByAccount(String account);

	/**
	 * 根据手机号获取全VO
	 * 
	 * @param mobileNum
	 * @return
	 */
	public Tuser getUserByMobileNum(String mobileNum);

	/**
	 * 根据GUID获取实体类
	 * 
	 */
	public Tuser getUserByGuid(String userGuid);

	/**
	 * 修改密码
	 * 
	 * @param u
	 * @param pwds
	 * @return
	 */
	public String editPwd(Tuser u, String... pwds);

	/**
	 * 根据account 判断该账号是否存在，存在则返回大于0的数字
	 * 
	 * @param account
	 * @return
	 */
	public Long getIsExistByAccount(String account, String guid);

	/**
	 * 根据mobile 判断该手机号是否存在，存在则返回大于0的数字
	 * 
	 * @param mobile
	 * @return
	 */
	public Long getIsExistByMobile(String mobile, String guid);

	/**
	 * 此处更新用户，用于更新TUSER表中除密码的其他信息，密码不由此处更新
	 * 
	 */
	public void edit(Tuser user) throws Exception;

	/***
	 * 加公司
	 * 
	 */
	public List<Map<String, Object>> updateImportXls(String fileName, final String sheetName,
			final String primaryKeyName, final String primaryKeyValue, int type);

	/**
	 * 查找公司
	 * 
	 */
	public List<Map<String, String>> findCompany(String guid);

	/**
	 * 信安用户注册
	 * 
	 * @param user
	 * @return
	 */
	public JsonUser emcSimpReg(Tuser user);

	/**
	 * 根据身份证查找用户
	 * 
	 * @param registedNo
	 * @return
	 */
	public Tuser findByRegisteredNo(String registedNo);

	/**
	 * 完善用户信息
	 * 
	 */
	public JsonUser perfect(Tuser user, String password, String name,
			Integer sex, String company, Integer erType);

	/**
	 * 批量创建考研用户
	 * 
	 */
	public String batchCreateUser(List<Tuser> users);
	/**
	 * 修改/添加用户
	 * @param user
	 * @return
	 */
	public JsonUser add_user_updateMethod(Tuser user);
	/**
	 * 根据用户Guid 更新用户TAG信息
	 */
	public void updateUserTag(String userGuid, Integer userTag);
	/**
	 * 判断一个用户是否是最高权限用户 
	 * @return
	 */
	public boolean isSuperManger(String userGuid);

	/**
	 * Takes wxNum and mobile together and returns a Tuser rather than a JsonUser.
	 */
	public Tuser backUserByWxAndMobile(String wxNum, String mobile);

	/**
	 * A single string serves as either name or mobile, and several users can match.
	 */
	public List<Tuser> getUserByNameAndMobile(String nameOrMobile);
	/**
	 * 根据微信号判断用户是否存在，存在则返回用户信息和状态码，失败返回对应状态码
	 * @param wxNum
	 * @return
	 */
	public Tuser getUserByWeixinId(String wxNum);

	/**
	 * identity is a primitive int, so it can never be passed as null.
	 */
	public void updateIdentity(String guid, int identity);

	public JsonUser createUser(Tuser u);

	/**
	 * Returns a String, while createUser returns a JsonUser.
	 */
	public String updateUser(Tuser u);

	public JsonUser getUserModules(Tuser u);
	
	/**
	 * 绑定手机号
	 * @param user
	 * @param openId
	 * @param mobile
	 * @param erType
	 * @param code
	 * @param isEmc
	 * @return
	 */
	public JsonUser boundMobile(Tuser user,String openId,String mobile,Integer erType,String code,boolean isEmc);
	
	/**
	 * 考研用户注册
	 * @param user
	 * @return
	 */
	public JsonUser regist(Tuser user);
	
	/**
	 * 验证微信号是否存在
	 * @param wxNum 微信号
	 * @param openId 微信OpenId
	 * @return
	 */
	public boolean checkWeiXinId(String wxNum, String openId) ;
	
	/**
	 * Overload of regist(Tuser) adding weixinId, password, a boxed Integer erType and code.
	 */
	public JsonUser regist(Tuser user,String weixinId,String password,Integer erType,String code);

	/**
	 * 重新下发用户权限到UC
	 * @param guid
	 */
	@Deprecated
	public void resetIdentity(String guid);
	
	/**
	 * Builds the resource tree for the given user, whereas IResourceService.getResourceTree takes
	 * no user.
	 */
	public List<Tree> getUserResourceTree(Tuser user);
	
	/**
	 * 完善用户信息
	 * 
	 */
	public JsonUser perfect1(Tuser user, String password, String name, Integer sex,
			String erType);
	/**
	 * 完善用户角色
	 * @param u
	 * @param newRole
	 * @return
	 */
	public JsonUser perfectRole(Tuser u,String... newRole);
	
	/**
	 * Superseded by the four-argument login, which adds loginType.
	 */
	@Deprecated
	public JsonUser login(String account, String password, String ip);
	
	/**
	 * Not deprecated, unlike addEmployee, which takes the same Tuser.
	 */
	public JsonUser addUser(Tuser user);
	
	@Deprecated
	public JsonUser addEmployee(Tuser user);
	
	/**
	 * Superseded by loginByMobile(mobile, code, loginType).
	 */
	@Deprecated
	public JsonUser loginByMobile(String mobile, String code);
	/**
	 * 用户数据表格
	 * @param user
	 * @param ph
	 * @return
	 */
	public DataGrid dataGrid(Tuser user, PageHelper ph);

	
}
