/*
 * Runs one of three remote web-service calls, chosen by operateNumber, and returns the raw service
 * result as an Object. Operation 0 looks up dictionary entries by mark, operation 1 saves the
 * supply/demand bean passed as param, and operation 2 queries kinds by parent code and mark. Each
 * constructor fills only the fields some operation reads, so the constructor must match
 * operateNumber: for example, operation 2 needs the four-argument constructor that sets code. Any
 * exception turns the result into null.
 */
package com.dordanix.galsazo_normal.task;

import android.app.Application;
import android.content.Context;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.service.EmcDictionaryServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSupplyDemandServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;

import emc.client.NaispWsContextEmc;

/**
 * 获取列表的异步类
 *
 */
public class GetListTask extends BaseTask {
	private int operateNumber;
	private int mark;
	private String code;
	private OptsharepreInterface shareInterface;
	private MyApp app;
	private Context context;
	private Object param;

	public GetListTask(Context context, Application application) {
		super();
		this.context = context;
		shareInterface=new OptsharepreInterface(context);
		app=(MyApp)application;
	}


	public GetListTask(Application myApp, int mark, int operateNumber) {
		super();
		this.mark=mark;
		this.app=(MyApp)myApp;
		this.operateNumber = operateNumber;
	}

	public GetListTask(Application myApp, int mark, String code, int operateNumber) {
		super();
		this.mark=mark;
		this.code=code;
		this.app=(MyApp)myApp;
		this.operateNumber = operateNumber;
	}

	public GetListTask(int mark, int operateNumber) {
		super();
		this.mark=mark;
		this.operateNumber = operateNumber;
	}

	public GetListTask(Object param,int operateNumber,Application app,Context context) {
		super();
		this.context=context;
		this.param=param;
		this.operateNumber = operateNumber;
		this.app = (MyApp) app;
	}

	@Override
	protected Object mydoInBackground(Void... params) {
		// Starts as a non-null placeholder, so an operateNumber outside 0 to 2 returns an empty
		// Object rather than null.
		Object o = new Object();
		try {
			switch (operateNumber) {
				case 0:
					EmcDictionaryServiceI goodServiceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcDictionaryServiceI.class, 60000);
					o = goodServiceI.findByMark(mark);
					break;
				case 1:
					EmcSupplyDemandServiceI supplyDemandServiceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcSupplyDemandServiceI.class, 10000);
					// param must be an EmcSupplyDemandBean; any other type throws
					// ClassCastException, which the catch turns into a null result.
					EmcSupplyDemandBean bean=(EmcSupplyDemandBean)param;
					o = supplyDemandServiceI.saveBean(bean);
					break;
				case 2:
					IArgkindsService kindService = NaispWsContextEmc.getContext("http://uc.example:9759/wsController/req").getManager(IArgkindsService.class, 10000);
					ArgkindsBean kindbean=new ArgkindsBean();
					// code is set only by the four-argument constructor; with any other
					// constructor it stays null here.
					kindbean.setpCode(code);
					kindbean.setKindsMark(mark);
					o=kindService.query(kindbean);
					break;
				default:
					break;
			}
			if (o==null) {
				o=null;
			}
		} catch (Exception e) {
				e.printStackTrace();
				o = null;// 抛出异常，设置标识
				return o;
		}
		return o;
	}

}
