package com.dordanix.galsazo_normal.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cyvonia.bean.Tuser;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用的界面工具：模块库的 UIUtil，加上本地 JSON 缓存、表格行、金额显示、图片文件、推送标签等
 */
public class UIUtil extends com.dordanix.galsazo.modulepackage.base.UIUtil {
	private static final String TAG = "UIUtil";
	/** 应用在外部存储上的目录 */
	private static final String APP_DIR = "galsazo/normal";
	/** 卸载提示里要卸载的老版本应用 */
	private static final String OLD_PACKAGE = "com.cyvonia.njt";

	private static File cacheFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), APP_DIR + "/cache/" + name + ".json");
	}

	/**
	 * A link a web page opens that is not http(s) (tel:, mailto:, an app's own scheme) goes to the
	 * app that handles it; returns whether it was handed on, so that the web view loads it otherwise.
	 */
	public static boolean openOutsideWebView(Context context, String url) {
		Uri uri = Uri.parse(url);
		if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
			return false;
		}
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			// 没有可处理该链接的应用
		}
		return true;
	}

	/**
	 * 读本地缓存的 JSON（saveJsonToLocal 存的）；没有缓存时返回 null
	 */
	public static String readFile(String name) {
		File file = cacheFile(name);
		if (!file.exists()) {
			return null;
		}
		try {
			return convertStreamToString(new FileInputStream(file));
		} catch (IOException e) {
			Log.e(TAG, "读缓存失败：" + name, e);
			return null;
		}
	}

	/** 读本地缓存的品牌 JSON（与 readFile 存放方式相同） */
	public static String readFileBrand(String name) {
		return readFile(name);
	}

	/** 把 JSON 存为本地缓存，name 是缓存名 */
	public static void saveJsonToLocal(String json, String name) {
		File file = cacheFile(name);
		File dir = file.getParentFile();
		if (!dir.exists() && !dir.mkdirs()) {
			Log.e(TAG, "不能建立缓存目录：" + dir);
			return;
		}
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(json.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "写缓存失败：" + name, e);
		}
	}

	/** 把输入流按 UTF-8 读成字符串（各行以换行连接），读完关闭 */
	public static String convertStreamToString(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		StringBuilder sb = new StringBuilder();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(line);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
	}

	/** 保留两位小数 */
	public static String daoTwo(double value) {
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 金额显示：1 万及以上换算成“万元”，1 亿及以上换算成“亿元”，保留 scale 位小数（去掉末尾的 0）；
	 * 不到 1 万时只给数字（不带单位）
	 */
	public static Object conversion(double value, int scale) {
		String unit = "";
		BigDecimal number = BigDecimal.valueOf(value);
		if (Math.abs(value) >= 100000000) {
			number = number.divide(new BigDecimal(100000000));
			unit = "亿元";
		} else if (Math.abs(value) >= 10000) {
			number = number.divide(new BigDecimal(10000));
			unit = "万元";
		}
		number = number.setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		return number.toPlainString() + unit;
	}

	/** 释放图片占用的内存 */
	public static void destoryBimap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/** 外部存储（SD 卡）是否可用 */
	public static boolean isExistSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 为拍照建立一个新的图片文件（以当前时间命名），放在 dir 里；dir 为空路径时放在应用的图片目录
	 */
	public static File createFile(File dir) {
		File folder = dir == null || TextUtils.isEmpty(dir.getPath())
				? new File(Environment.getExternalStorageDirectory(), APP_DIR + "/image") : dir;
		if (!folder.exists()) {
			folder.mkdirs();
		}
		return new File(folder, System.currentTimeMillis() + ".jpg");
	}

	/** 图片 Uri 对应的文件路径（file: 直接取路径，content: 查媒体库） */
	public static String filePath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		return getRealPathFromURI(context, uri);
	}

	/**
	 * 把“标签：内容”列表加到表格里，第一行、中间行、最后一行用不同的圆角背景
	 */
	public static void generateTableRows(Context context, TableLayout tableLayout, List<String[]> rows) {
		if (rows == null) {
			return;
		}
		int padding = dip2px(context, 10);
		int margin = dip2px(context, 10);
		for (int i = 0; i < rows.size(); i++) {
			int bg;
			if (rows.size() == 1) {
				bg = R.drawable.round_all;
			} else if (i == 0) {
				bg = R.drawable.round_top2;
			} else if (i == rows.size() - 1) {
				bg = R.drawable.round_bottom;
			} else {
				bg = R.drawable.round_middle2;
			}
			String[] row = rows.get(i);
			appendNewRow(context, tableLayout, row[0], row.length > 1 ? row[1] : "", padding, margin,
					context.getResources().getDrawable(bg));
		}
	}

	/** 表格里加一行：左边标签，右边内容 */
	public static void appendNewRow(Context context, TableLayout tableLayout, String label, String value,
			int padding, int margin, Drawable background) {
		TableRow row = new TableRow(context);
		row.setBackgroundDrawable(background);
		row.setPadding(padding, padding, padding, padding);
		TextView tvLabel = new TextView(context);
		tvLabel.setText(label);
		tvLabel.setTextColor(Color.parseColor("#666666"));
		row.addView(tvLabel);
		TextView tvValue = new TextView(context);
		tvValue.setText(value == null ? "" : value);
		tvValue.setGravity(Gravity.START);
		tvValue.setSingleLine(false);
		TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
		lp.leftMargin = margin;
		row.addView(tvValue, lp);
		tableLayout.setColumnShrinkable(1, true);
		tableLayout.addView(row);
	}

	/**
	 * 登录用户的推送设置：别名为用户 guid，标签为角色、所在地区以及当前所在的省、市
	 */
	public static void setPushMsgTags(Context context, Tuser user) {
		Set<String> tags = localTags(context);
		if (user.getRole() != null && user.getRole().getRoleId() != null) {
			tags.add("role_" + user.getRole().getRoleId());
		}
		if (user.getUserAreaId() != null) {
			tags.add("area_" + user.getUserAreaId());
		}
		if (!TextUtils.isEmpty(user.getGuid())) {
			JPushInterface.setAlias(context, 1, user.getGuid());
		}
		JPushInterface.setTags(context, 2, tags);
	}

	/** 未登录时的推送标签：当前所在的省、市 */
	public static void setPushMsgTagsByLocal(Context context) {
		JPushInterface.setTags(context, 2, localTags(context));
	}

	private static Set<String> localTags(Context context) {
		OptsharepreInterface share = new OptsharepreInterface(context);
		Set<String> tags = new LinkedHashSet<String>();
		for (String key : new String[]{"province", "city"}) {
			String value = share.getPres(key);
			if (!TextUtils.isEmpty(value) && !"empty".equals(value)) {
				tags.add(value);
			}
		}
		return tags;
	}

	/** 打开系统的卸载界面，卸载老版本的应用 */
	public static void uninstall(Context context) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + OLD_PACKAGE));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
