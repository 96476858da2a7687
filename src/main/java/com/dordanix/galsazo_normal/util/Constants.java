/*
 * App-wide static values: preference file names and keys, intent parameter names, request codes,
 * web-service endpoints, timeout and page sizes, list-state codes, user-facing messages, home-icon
 * arrays and channel title arrays. It also holds shared mutable objects, a DecimalFormat and a
 * LayoutParams, and a helper that sets text size in pixels. Several arrays and fields are static
 * but not final, so any class can reassign them and every later reader sees the change.
 */
package com.dordanix.galsazo_normal.util;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanix.galsazo_normal.R;

import java.text.DecimalFormat;

/**
 * 常量类
 * 
 */
public class Constants {

    /*===============预置===============*/
    /** 偏好文件名  */
    public static final String SHARE_FILES = "XNJT_FILES";
	/** 错误日志文件路径  */
	public static final String ERROR_FILE_PATH = "GALSAZO/normal/crash";
	/**参数：是否仅显示市级**/
	public static final String PARAM_CiTY = "isOnlyCity";
	/**参数：天气行政区划*/
	public static final String WEATHER_PARAM_XZQH = "weatherCity";
	/**行政区划根节点代码*/
	public static final long XZQH_ROOT_CODE = 0L;

	/** 返回按钮文字 */
	public final static String BTN_BACK_TEXT = "返回";
	/** APP首页名称 */
	public final static String MAINPAGE_TITLE_TEXT = "首页";

	// 日志标识
	public static final String TAG = "GALSAZO";
	/** 超时时间（毫秒） */
	public static final int TIMEOUT = 10000;
	/**
	 * SERVER_URL appends the request path to this base. YellowPage passes SERVER_URL to the
	 * web-service context, so changing this base moves that query too.
	 */
	public static final String SERVER_URL_EMC = "http://svc.agri-portal.example";
	/**APP二级网站BASE_URL**/
	public static final String SERVER_SECOND_URL="http://files.agri-portal.example/upload/emc/second/";

	/** 服务器地址 */
	public static final String SERVER_URL = SERVER_URL_EMC
			+ "/WebService/request";
	/** 服务器二地址 */
    public static final String SERVER_URL_EMC2 = "http://svc2.agri-portal.example:9763/WebService.do?request";
	
	public static final String SERVER_URLlll = "http://203.0.113.10:9770/WebService.do?request";
	
	/**资讯网站URL**/
	public static final String SYSURL="http://www.agri-portal.example/SYS.jspx?id=";

	/** 服务器资源名称(头像的) */
	public static final String SERVER_ALYUN_URL = "http://files.agri-portal.example/";
	/**用户头像地址**/
	public static final String USERIMAGEPATH="imagepath" ;


	/**银联服务器地址**/
	public static final String SERVER_POSURL="http://svc.agri-portal.example:9702/wsController/req";
	/**企业头像上传**/
	public static final String SERVER_ENTERPRISE_URL=SERVER_ALYUN_URL+"upload/emc/dcr/";
	/**产品头像上传**/
	public static final String SERVER_PRODUCT_URL=SERVER_ALYUN_URL+"upload/emc/product/";
	/**动态图片url**/
	public static final String SERVER_TREND_URL=SERVER_ALYUN_URL+"upload/emc/dynamicManage/";
	
	//农机直采
	/**产品详情**/
	public static final String NJZJPRODUCT="http://www.agri-portal.example/product_detail.jspx?id=";
	/**产品推荐**/
	public static final String NJZJTDURL="http://www.agri-portal.example/product_point.jspx?id=";
	
	/** 请求选择行政区划  */
	public static final int REQUEST_XZQH_CODE=1;
	
	/**
	 * Not final, so a runtime change here applies everywhere it is read afterwards.
	 */
	public static float TITLE_TEXTSIZE=(float) 0.05;
	/** 选中的行政区划代码参数名  */
	public static final String SELECTED_XZQH_CODE="selectedXzqh";
	
	/** 优财服务器 */
	public static final String SERVER_UC_URL = "http://uc.agri-portal.example:9759/wsController/req";
	
	
	/**
	 * A preference key for the stored longitude, distinct from PARAM_LONGITUDE, which names an
	 * intent parameter.
	 */
	public static final String PREFERENCE_KEY_LONGITUDE = "PREFERENCE_KEY_LONGITUDE"; // 经度
	public static final String PREFERENCE_KEY_LATITUDE = "PREFERENCE_KEY_LATITUDE"; // 纬度
	
	/**
	 * An intent or parameter name, unlike the PREFERENCE_KEY pair above, which names stored
	 * preference entries.
	 */
	public final static String PARAM_LONGITUDE = "longitude"; // 坐标-经度
	public final static String PARAM_LATITUDE = "latitude"; // 坐标-纬度
	/**
	 * 1000 × 60 × 60 = 3,600,000 milliseconds, which is one hour.
	 */
	public static final int TIMING_INTERVAL = 1000 * 60 * 60; // 坐标更新间隔：1小时
	/**
	 * The parameter name for an administrative area's level.
	 */
	public final static String PARAM_LEVEL = "level"; // 行政区划等级
	
	
	/** 软设置文件名  */
	public static final String SOFTSET_SHEAREFILENAME="NjtSoftSet";
	/** 保存的市级 */
	public static final String SAVECITYDATA="savecitydata";
	/** 保存的行政区域 */
	public static final String SAVEADMINAREADATA="saveadminareadata";
	/** 请求地图选中多个值code */
	public static final int REQUEST_MAP_LOCATE_CODE=0;
	/** 请求地图或起点或终点命名的参数名   */
	public static final String PARAM_STARTPOINT_NAME="startpointName";
	/** 请求地图或起点或终点命名的参数名   */
	public static final String PARAM_ENDPOINT_NAME="endpointName";
	/** 请求地图是否显示行政区划 */
	public static final String PARAM_ISHOWXZQH="isShowXzqh";
	/** 请求地图的省份参数名  */
	public static final String PARAM_PROVINCE="province";
	/** 请求地图的起点或终点  */
	public static final String PARAM_STARTPOINT="startpoint";
	/**请求地图的起点或终点  */
	public static final String PARAM_ENDPOINT="endpoint";
	
	
	
	/**
	 * A page size separate from PAGE_SIZE below; changing one does not affect the other.
	 */
	public static final int APP_PAGE_SIZE = 8;
	public static final String APP_SHARE_URL = "http://www.agri-portal.example/d";
	/**
	 * Written out in full rather than built from SERVER_URL_EMC, so changing that base does not
	 * move this help page.
	 */
	public static final String APK_HELP_URL = "http://svc.agri-portal.example/WebService/request/portal/fun-help.jsp";
	
	
	/**服务协议*/
	public static final String SERVER_SERVICE_URL="http://www.agri-portal.example/legal-agreement/service-agreement.html";
	/**隐私协议*/
	public static final String SERVER_PRIVACY_URL="http://www.agri-portal.example/legal-agreement/privacy-agreement.html";
	
	/** 微信AppID */
	public static final String TENCENT_APP_KEY = "YOUR_WECHAT_APP_ID";
	
	
	/*===============文字===============*/
	// 取消
	public final static String CANCEL_TEXT = "取消";

	/*===============限制===============*/
	/** 文本框输入最大长度 */
	public static final int TEXT_INPUT_MAX_LENGTH = 100;

	/** 分页请求每页的条数 */
	public static final int PAGE_SIZE = 15;

	/*===============枚举===============*/
	// 列表成功
	public final static int LIST_TRUE = 0;
	// 列表为空
	public final static int LIST_NULL = 1;
	// 异常
	public final static int LIST_EXPECTION = 2;
	// 网络错误提示
	public final static String NETWORK_STATE_ERROR = "网络连接出错啦";
	// 异常错误提示
	public final static String EXCEPTION_ERROR = "请求服务器异常";
	// 日期校验：结束日期大于开始日期
	public final static int ENDDATE_MORE_THAN_STARTDATE = 15;

	/** 应用图标ID集合数据说明 */
	public static int[] ids = { 1, 2, 3, 4, 5, 6, 7, 8 };
	/** 应用图标集合 */
	public static int[] drawableIds = { R.drawable.icon_znh, R.drawable.icon_zjs,
			R.drawable.icon_czb, R.drawable.icon_cgx, R.drawable.icon_njzj,
			R.drawable.icon_hdsp, R.drawable.icon_zyzn, R.drawable.icon_jghy };

	/** 2位小数 */
	public static DecimalFormat doubleFormat = new DecimalFormat("#0.00");
	
	
	/** 农技直播id */
	public static String[] TITLES = { "推荐", "热点", "政策", "展会", "培训", "作业", "技术", };
	/**
	 * Holds seven entries, the same count as TITLES. Keep the two arrays the same length when
	 * editing either one.
	 */
	public static String[] TITLESNOTE = { "188", "187", "181", "182", "183", "184", "185" };
	
	/** 农机直播页面 */
	public static String newsUrls = "http://www.agri-portal.example/mobileNjzx.jspx?channelId=";
	/** 视频直播页面 */
	public static String videoUrls = "http://www.agri-portal.example/mobileNjzx.jspx?channelId=";
	/** 作业助手URLID */
	public static int[] TITLEZYZN = { 101, 102, 103, 104 };
	/** 作业助手名字 */
	public static String[] TITLEZYZNNAME = { "小麦", "玉米", "早稻", "晚稻" };

	/** 作业助手省市 */
	public static String ZYZNPROVINCUrls = "http://www.agri-portal.example/getProvince.jspx?cropId=";
	/** 作业助手详情 */
	public static String ZYZNDETAILUrls = "http://www.agri-portal.example/opeGuideInterface.jspx?cropId=";
	/**  农机直采 */
	public static String[] TITLNJZJ= { "整机", "配件", };
	
	/** 宽度填充、高度自适应的布局参数 */
	public static ViewGroup.LayoutParams MATCH_PARENT = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	/**
	 * A key string whose value differs from the field name, so search stored data by the value,
	 * not the name.
	 */
	public static final String READNOTICE = "weatherReadNotice";
	public static final String RECEIVERNOTICE = "weatherReceiverNotice";
	/**
	 * The size is taken in raw pixels (COMPLEX_UNIT_PX), so 20f gives 20 px whatever the screen
	 * density or user font scale; callers must scale the value themselves.
	 */
	public static void setFontSize(TextView tv, float size) {
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}


}
