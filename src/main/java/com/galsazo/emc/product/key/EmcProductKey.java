package com.galsazo.emc.product.key;

import java.util.Date;

import lombok.Data;

/**
 * 产品实体
 */
@Data
public class EmcProductKey {
	private String id;// 主键
	private Date createdate;// 创建日期
	private String brandguid;// 品牌GUID
	private String brandName;// 品牌名称
	private String kindsId;// 类型ID
	private String kindsguid;// 类型GUID
	private String kindsName;// 类型名称
	private String modelguid;// 型号GUID
	private String modelName;// 型号名称
	private String proName;// 商品名称
	/**
	 * Nothing here derives these three from proName or keeps them in step with it.
	 */
	private String proNameSzm;// 商品名首字母
	private String proNameJp;// 商品名缩写
	private String proNameQp;// 商品名全拼
	/**
	 * Boxed types: an unset price or order stays null, not zero.
	 */
	private Double proPrice;// 商品价格
	private Double proPriceMax;// 商品价格上限
	private Integer proType;// 商品类型
	private Integer proIndexorder;// 首页排序
	private Integer proIshotsale;// 商品热卖
	private String ownerGuid;// 所属会员GUID
	private String orgId;// 所属机构ID
	public EmcProductKey() {
		super();
	}


}
