/*
 * Loads administrative-area records from a raw resource. Each record is split on '@' and its
 * fields on '&' into CityBean objects, which CityBeanHelper stores in one batch; a "savecitydata"
 * preference is then set and a "savedate" broadcast is sent. Static helpers return fixed name
 * lists tagged with the group codes from the class comment, and convert CityBean lists into
 * AreaBean lists for display. saveStringData writes joined strings to mydatastring.txt, then calls
 * getStringData, which re-parses that file the same way and only logs the result. getAllLetter
 * builds an index list: one "全部" entry followed by A–Z.
 */
package com.dordanix.galsazo.modulepackage.xzqh.task;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyvonia.bean.ArgkindsBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean;
import com.dordanix.galsazo.modulepackage.xzqh.bean.CityBean;
import com.dordanix.galsazo.modulepackage.xzqh.db.CityBeanHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取省份数据
 * 安徽 0
 * 福建 1
 * 甘肃 2
 * 广东 3
 * 广西 4
 * 贵州 5
 * 海南 6
 * 河北 7
 * 河南 8
 * 黑龙江 9
 * 湖北 10
 * 湖南 11
 * 吉林 12
 * 江苏 13
 * 江西 14
 * 辽宁 15
 * 内蒙古 16
 * 宁夏 17
 * 青海18
 * 山东 19
 * 山西 20
 * 陕西 21
 * 四川 22
 * 台湾 23
 * 香港	24
 * 澳门	24
 * 西藏 25
 * 新疆 26
 * 云南 27
 * 浙江 28
 * 北京、上海、天津、重庆 29
 */

public class AllProvince {

	/**
	 * Log tag built from the runtime class name; only getStringData logs with it.
	 */
	private String TAG = "----------------" + this.getClass().getName();
	private OptsharepreInterface sharePre;
	/**
	 * Runs entirely on the calling thread, doing file reading, parsing and database writes, which
	 * is why City wraps it in a Runnable.
	 */
	public void getProvinceData(Context context) {

		CityBeanHelper dbHelper = new CityBeanHelper(context);
		sharePre = new OptsharepreInterface(context);
		InputStream input = context.getResources().openRawResource(
				R.raw.mydatastring);
		try {
			Reader in = new InputStreamReader(input);

			BufferedReader reader = new BufferedReader(in);
			String tempString = null;
			StringBuffer sb = new StringBuffer();
			// readLine drops line breaks, so lines are glued together with no separator. For
			// example, "1&中国\n&安徽@" becomes "1&中国&安徽@", and only '@' and '&' mark boundaries.
			while ((tempString = reader.readLine()) != null) {
				sb.append(tempString);
			}
			
			String data = sb.toString();
			// String.split drops trailing empty strings, so a final '@' adds no record. Empty
			// input still yields one element "", which becomes a bean with only cityId "" set.
			String[] province = data.split("@");
			List<CityBean> dataList = new ArrayList<CityBean>();
			for (String string : province) {
				// Fields are mapped by position: 0 id, 1 country, 2 province, 3 city, 4 county, 5
				// English country name. For "101&中国&安徽&合肥", only the first four setters run, and
				// any field past index 5 is ignored.
				String[] item = string.split("&");
				CityBean cityBean = new CityBean();
				for (int i = 0; i < item.length; i++) {
					switch (i) {
					case 0:
						cityBean.setCityId(item[i]);
						break;
					case 1:
						cityBean.setCountryName(item[i]);
						break;
					case 2:
						cityBean.setProvinceName(item[i]);
						break;
					case 3:
						cityBean.setCityName(item[i]);
						break;
					case 4:
						cityBean.setCountyName(item[i]);
						break;
					case 5:
						cityBean.setCountryNameInEnglish(item[i]);
						break;
					}
				}
				dataList.add(cityBean);
			}

			// The database write happens once, after every record is parsed. A parse exception
			// therefore means nothing is stored, no flag is set and no broadcast is sent.
			dbHelper.addCityData(dataList);
			// The flag "1" is written only after addCityData returns normally, so it marks a
			// completed import.
			sharePre.putPres("savecitydata", "1");
			// Receivers listening for action "savedate" get extra savecitydata=true once the data
			// is stored.
			Intent intent = new Intent();
			intent.setAction("savedate");
			intent.putExtra("savecitydata", true);
			context.sendBroadcast(intent);
			reader.close();
			in.close();
			input.close();
			// The finally block still runs after this return and closes input a second time.
			return;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/* 获取全部省份 */
	public static List<CityBean> getAllProvinceNew() {
		// Codes match the class comment. Autonomous regions, municipalities and 香港/澳门 come from
		// their own methods.
		List<CityBean> allProvinceList = new ArrayList<>();
		allProvinceList.add(new CityBean("安徽", 0));
		allProvinceList.add(new CityBean("福建", 1));
		allProvinceList.add(new CityBean("甘肃", 2));
		allProvinceList.add(new CityBean("广东", 3));
		allProvinceList.add(new CityBean("贵州", 5));
		allProvinceList.add(new CityBean("海南", 6));
		allProvinceList.add(new CityBean("河北", 7));
		allProvinceList.add(new CityBean("河南", 8));
		allProvinceList.add(new CityBean("黑龙江", 9));
		allProvinceList.add(new CityBean("湖北", 10));
		allProvinceList.add(new CityBean("湖南", 11));
		allProvinceList.add(new CityBean("吉林", 12));
		allProvinceList.add(new CityBean("江苏", 13));
		allProvinceList.add(new CityBean("江西", 14));
		allProvinceList.add(new CityBean("辽宁", 15));
		allProvinceList.add(new CityBean("青海", 18));
		allProvinceList.add(new CityBean("山东", 19));
		allProvinceList.add(new CityBean("山西", 20));
		allProvinceList.add(new CityBean("陕西", 21));
		allProvinceList.add(new CityBean("四川", 22));
		allProvinceList.add(new CityBean("台湾", 23));
		allProvinceList.add(new CityBean("云南", 27));
		allProvinceList.add(new CityBean("浙江", 28));
		return allProvinceList;
	}
	
	/* 获取所有自治区 */
	public static List<CityBean> getAllAutonomousRegionNew() {
		List<CityBean> allProvinceList = new ArrayList<>();
		allProvinceList.add(new CityBean("广西", 4));
		allProvinceList.add(new CityBean("内蒙古", 16));
		allProvinceList.add(new CityBean("宁夏", 17));
		allProvinceList.add(new CityBean("西藏", 25));
		allProvinceList.add(new CityBean("新疆", 26));
		return allProvinceList;
	}

	/* switch 省市  Cityall 转为 areAll*/
	public static List<AreaBean> switchCityBeanList(List<CityBean> list) {
		// Only the province name becomes shortTitle; unlike switchCityBeanToAreaBean, no area code
		// is set.
		List<AreaBean> lisAreaBeans = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			AreaBean bean = new AreaBean();
			bean.setShortTitle(list.get(i).getProvinceName());
			lisAreaBeans.add(bean);
		}
		return lisAreaBeans;

	}
	
	/*	获取四个直辖市*/
	public static List<CityBean> getAllMunicipalitiesCityNew() {
		List<CityBean> allProvinceList = new ArrayList<>();
		// All four share code 29, so the name is what tells them apart.
		allProvinceList.add(new CityBean("北京", 29));
		allProvinceList.add(new CityBean("上海", 29));
		allProvinceList.add(new CityBean("天津", 29));
		allProvinceList.add(new CityBean("重庆", 29));
		return allProvinceList;
	}

	/*	获取香港和澳门*/
	public static List<CityBean> getAllSpecialAdministrativeRegionCity() {
		List<CityBean> allProvinceList = new ArrayList<>();
		// Both share code 24.
		allProvinceList.add(new CityBean("香港", 24));
		allProvinceList.add(new CityBean("澳门", 24));
		return allProvinceList;
	}

	
	/**
	 * Entries follow code order, except 香港 (24) and 北京 (29), which are placed last.
	 */
	public List<CityBean> getAllData(){
		List<CityBean> allProvinceList = new ArrayList<>();
		allProvinceList.add(new CityBean("安徽", 0));
		allProvinceList.add(new CityBean("福建", 1));
		allProvinceList.add(new CityBean("甘肃", 2));
		allProvinceList.add(new CityBean("广东", 3));
		allProvinceList.add(new CityBean("广西", 4));
		allProvinceList.add(new CityBean("贵州", 5));
		allProvinceList.add(new CityBean("海南", 6));
		allProvinceList.add(new CityBean("河北", 7));
		allProvinceList.add(new CityBean("河南", 8));
		allProvinceList.add(new CityBean("黑龙江", 9));
		allProvinceList.add(new CityBean("湖北", 10));
		allProvinceList.add(new CityBean("湖南", 11));
		allProvinceList.add(new CityBean("吉林", 12));
		allProvinceList.add(new CityBean("江苏", 13));
		allProvinceList.add(new CityBean("江西", 14));
		allProvinceList.add(new CityBean("辽宁", 15));
		allProvinceList.add(new CityBean("内蒙古", 16));
		allProvinceList.add(new CityBean("宁夏", 17));
		allProvinceList.add(new CityBean("青海", 18));
		allProvinceList.add(new CityBean("山东", 19));
		allProvinceList.add(new CityBean("山西", 20));
		allProvinceList.add(new CityBean("陕西", 21));
		allProvinceList.add(new CityBean("四川", 22));
		allProvinceList.add(new CityBean("台湾", 23));
		allProvinceList.add(new CityBean("西藏", 25));
		allProvinceList.add(new CityBean("新疆", 26));
		allProvinceList.add(new CityBean("云南", 27));
		allProvinceList.add(new CityBean("浙江", 28));
		allProvinceList.add(new CityBean("香港", 24));
		allProvinceList.add(new CityBean("北京", 29));
		return allProvinceList;
	}




	public void saveStringData(Context context,List<String> dataList){
		
		// 创建一个专门的文件存储地址
		String filePath = DateUtil.getLogPath(context);
		// Same directory and file name that getStringData reads, so the two methods share this
		// file.
		File file = new File(filePath, "mydatastring.txt");
		// A failure here is only printed. FileOutputStream below also creates the file when it is
		// missing.
		if (!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Elements are joined with no separator, so each string must already carry its own '@' and
		// '&' delimiters for getStringData to split it.
		StringBuffer stringBuff = new StringBuffer();
		for (String string : dataList) {
			stringBuff.append(string);
		}
		
		try {
			OutputStream out = new FileOutputStream(file);
			// getBytes uses the platform default charset, matching ByteArrayOutputStream.toString
			// in getStringData on the same device.
			out.write(stringBuff.toString().getBytes());
			out.close();
			out.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
		// Reads the file straight back so the parsed records appear in the log.
		getStringData(context);
		
	}
	
	
	public void getStringData(Context context){
		
		Log.e(TAG, "getData");
		
		// 创建一个专门的文件存储地址
		String filePath = DateUtil.getLogPath(context);
		File file = new File(filePath, "mydatastring.txt");
		if (!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			// Each read appends only len bytes, so reallocating buf each pass does not change the
			// result.
			byte[] buf = new byte[1024];
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			int len;
			while((len = fis.read(buf)) != -1){
				sb.write(buf, 0, len);
				buf = new byte[1024];
			}
			fis.close();
			
			String data = sb.toString();
			// Same '@'/'&' record format and field order as getProvinceData.
			String[] province = data.split("@");
			List<CityBean> dataList = new ArrayList<CityBean>();
			for (String string : province) {
				String[] item = string.split("&");
				CityBean cityBean = new CityBean();
				for (int i = 0; i < item.length; i++) {
					switch (i) {
					case 0:
						cityBean.setCityId(item[i]);
						break; 
					case 1:
						cityBean.setCountryName(item[i]);
						break;
					case 2:
						cityBean.setProvinceName(item[i]);
						break;
					case 3:
						cityBean.setCityName(item[i]);
						break;
					case 4:
						cityBean.setCountyName(item[i]);
						break;
					case 5:
						cityBean.setCountryNameInEnglish(item[i]);
						break;
					}
				}
				dataList.add(cityBean);
			}
			
			
			// The parsed beans are only logged; nothing is stored or returned.
			for (CityBean bean : dataList) {
				Log.e("String解析数据", bean.toString());
			}
			
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 把CityBean转换AreaBean
	 * levelForWeather: 0 表示省级地区，1 表示市级地区（直辖市取区县），2 表示县级地区
	 */
	public static List<AreaBean> switchCityBeanToAreaBean(List<CityBean> cList ,int levelForWeather ,String zxs){
		List<AreaBean> list = new ArrayList<>();
		for (int i = 0; i < cList.size(); i++) {
			AreaBean bean= new AreaBean();
			// Level 0 uses the province name, level 2 uses the county, and any other level leaves
			// shortTitle unset.
			switch (levelForWeather){
				case 0:
					bean.setShortTitle(cList.get(i).getProvinceName());
					break;
				case 1:
					// For a municipality, level 1 shows counties, so zxs "北京" with county "朝阳"
					// gives shortTitle "朝阳". zxs must be non-null whenever the level is 1.
					if (zxs.equals("北京")||zxs.equals("天津")||zxs.equals("上海")||zxs.equals("重庆")){
						bean.setShortTitle(cList.get(i).getCountyName());
					}else {
						bean.setShortTitle(cList.get(i).getCityName());
					}
					break;
				case 2:
					bean.setShortTitle(cList.get(i).getCountyName());
					break;
				default:
					break;
			}

			// The area code comes from the numeric cityId. An empty or non-numeric id throws
			// NumberFormatException and aborts the whole conversion.
			bean.setAreaCode(Long.parseLong(cList.get(i).getCityId()));
			list.add(bean);
		}
		return list;
	}

	/**
	 * Returns 27 entries: "全部" with guid "0", then A through Z, each with guid "1", so guid
	 * separates the all-entry from the letters.
	 */
	public static List<ArgkindsBean> getAllLetter(){
		List<ArgkindsBean> list= new ArrayList<ArgkindsBean>();
		ArgkindsBean allBean = new ArgkindsBean();
		allBean.setGuid("0");
		allBean.setKindsFullName("");
		allBean.setKindsName("全部");
		list.add(allBean);
		char abc='A';
		for (int i = 0; i < 26; i++) {
			ArgkindsBean buyBean = new ArgkindsBean();
			buyBean.setGuid("1");
			buyBean.setKindsFullName("");
			buyBean.setKindsName(abc+"");
			list.add(buyBean);
			// After 26 increments from 'A', the last letter added is 'Z'.
			abc++;
		}
		return list;
	}
}
