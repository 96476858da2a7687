package com.galsazo.emc.key.group;

import lombok.Data;

import java.util.List;

/**
 * 部门参数传值类
 */
@Data
public class GroupSetKey {

	/**
	 * Q 取部门
	 * H 取名字和guid（随机汉字、人员workflow表），二级编号
	 */

	private String type;

	/**
	 * 相对于部门：人员姓名
	 * 相对于人员：人员账号
	 */
	private String ownnerGuid;

	/**
	 * 相对于部门：前台使用科室序号
	 * 相对于人员：人员账号序号
	 */
	private List<String> ownnerGuids;

	/**
	 * 相对于部门：主键（会计） 或姓名（人员）
	 * 相对于人员：姓名
	 */
	private String id;
	
	/**
	 * 相对于部门：科室名称
	 * 相对于人员：部门主键
	 */
	private String orgId;
	
	/**
	 * 相对于部门：人数
	 * 相对于人员：空值
	 */
	private String pid;

	/**
	 * Needed because declaring the two-argument constructor removes the implicit no-argument one.
	 */
	public GroupSetKey(){}

	/**
	 * Keeps the given list reference without copying; null is accepted for either argument.
	 */
	public GroupSetKey(List<String> ownnerGuids, String type) {
		this.ownnerGuids = ownnerGuids;
		this.type = type;
	}
}
