/*
 * Outcome of generating or updating a bill, carrying its key, date and a message.
 */
package com.cyvonia.galsazo.emc.bean.bills;

import lombok.Data;

@Data
public class EmcBillResult {
	
	/**
	 * true 生成
	 * false 更新
	 */
	private boolean status;
	
	private String billKey;
	
	private String billDate;
	
	private String message;

}
