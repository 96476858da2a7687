/*
 * Edits a set of search filters for a calling screen and returns them as an activity result. The
 * caller's "from" extra decides which filter rows are shown, which mode goes to the area picker
 * and which extras go into the reply, and the caller's values prefill the buttons. Each button
 * starts a picker with its own request code. onActivityResult copies each picked value into a
 * field and a button label. Tapping the title bar's right text packs those fields into the result
 * Intent.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.cyvonia.bean.AreaBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

public class QueryContionActivity extends Activity implements View.OnClickListener {
	/**
	 * Area parts use the literal "empty" to mean not chosen. initParam overwrites them with the
	 * caller's extras whenever "from" is present, and the ADDRESS branch resets all three to it
	 * when no area is picked.
	 */
	private String province="empty";
	private String city="empty";
	private String country="empty";
	private String newsTypeStr;
	private String newsTypeStrname;
	private String workType;
	private String workTypeName;
	private String from;
	private String code = "";
	
	private String modleRangcode;
	private String modleRangName;
	private String serviceRangcode;
	private String serviceRangName;
	private String name;
	private String gxName ;
	private String service_code_zwzl;
	/**
	 * Mode passed to the area request: 3 for findFarmWork, 4 for findMachinist, 5 for
	 * surroundingKinds and 6 for querysupplyanddemand. It stays 0 when "from" is absent or
	 * unmatched.
	 */
	private int funtion;
	private String gx_code;
	private long areaCode;
	private AreaBean takeAreaBean;
	/**
	 * Colour scheme used by initTitleNew and forwarded to the area and type pickers. It is read
	 * from the intent only when "from" is findFarmWork, so it stays 0 for every other caller.
	 */
	private int whitchApp;
	/**
	 * Request codes that onActivityResult branches on. NEWSTYPE serves btngoodsKinds and
	 * GOODSKINDS serves btngoodsZhongLeis.
	 */
	private final static int ADDRESS = 1;
	private final static int GOODSKINDS = 2;
	private final static int NEWSTYPE = 3;
	private final static int SURROUNDING = 4;
	private final static int FINDMACHINISH_MODULE = 5;
	private final static int FINDMACHINISH_SERVICE = 6;
	
	private int width;
	private OptsharepreInterface shareInterface;
	private Button btnaddress,btngoodsKinds,btngoodsZhongLeis;
	private Button btn_surrounding_kinds;
	private Button btn_findmachinist_module_range;
	private Button btn_findmachinist_service_range;
	TitleBar titlebar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_query_contion);
		doinit();
	}
	/**
	 * Order matters. initParam sets text on the buttons found by initWidget and loads whitchApp
	 * before initTitleNew colours the title bar. initUI runs last, so the farm-work values it
	 * restores replace those set in initParam.
	 */
	private void doinit() {
		initWidget();
		initParam();
		 initTitleNew();
		initUI();
	}
	private void initWidget() {
		  btnaddress=(Button) findViewById(R.id.btnaddress);
		  btngoodsKinds=(Button) findViewById(R.id.btngoodsKinds);
		  btngoodsZhongLeis=(Button) findViewById(R.id.btngoodsZhongLeis);
		  btn_surrounding_kinds=(Button) findViewById(R.id.btn_surrounding_kinds);
		  btn_findmachinist_service_range =(Button) findViewById(R.id.btn_findmachinist_service_range);
		  btn_findmachinist_module_range=(Button) findViewById(R.id.btn_findmachinist_module_range);
		  
		  btnaddress.setOnClickListener(this);
		  btngoodsKinds.setOnClickListener(this);
		  btngoodsZhongLeis.setOnClickListener(this);
		  btn_surrounding_kinds.setOnClickListener(this);
		  btn_findmachinist_module_range.setOnClickListener(this);
		  btn_findmachinist_service_range.setOnClickListener(this);
	}
	/**
	 * Sets the default title look, then recolours the back image and the right text background by
	 * whitchApp. The left button closes without a result, and the right text returns the filters.
	 */
	private void initTitleNew(){
		 titlebar = (TitleBar) findViewById(R.id.titleBar);
		 titlebar.setTitle("找农活");
		 titlebar.setTitlePosi(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		 titlebar.setTitleTextColor(Color.WHITE);
		titlebar.setLeftImage(R.drawable.title_back_organge);
		titlebar.setRightText("确定");
		titlebar.setRightTextViewStyle();
		// colour scheme of the hosting app
		switch (whitchApp) {
		// Case 1 repeats the defaults set above and only adds the orange background. Any value
		// other than 1 to 3, including the default 0, keeps the defaults with no right-text
		// background.
		case 1:
			titlebar.setTitlePosi(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			 titlebar.setTitleTextColor(Color.WHITE);
			titlebar.setLeftImage(R.drawable.title_back_organge);
			titlebar.getRightTextView().setBackgroundResource(R.drawable.btn_znh_orange);
			break;
		case 2:
			titlebar.setLeftImage(R.drawable.back_green);
			titlebar.getRightTextView().setBackgroundResource(R.drawable.btn_znh_green);
			break;
		case 3:
			titlebar.setLeftImage(R.drawable.title_back_blue);
			titlebar.getRightTextView().setBackgroundResource(R.drawable.btn_znh_blue);
			break;
		default:
			break;
		}
		
		titlebar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QueryContionActivity.this.finish();
			}
		});

		titlebar.setRightTextClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent data = new Intent();
				data.putExtra("province",province);
				data.putExtra("city",city);
				data.putExtra("country",country);
				data.putExtra("whitchApp",whitchApp);
				
				// surroundingKinds returns only the area fields. Otherwise querysupplyanddemand
				// gets the surrounding choice and findFarmWork gets the two type choices. Every
				// other caller, including findMachinist and a null "from", gets the module and
				// service ranges.
				if(!"surroundingKinds".equals(from)){
				if("querysupplyanddemand".equals(from)){
					data.putExtra("surrounding_code",code);
					data.putExtra("surrounding_name",name);
					data.putExtra("gxcode",gx_code);
				}else if("findFarmWork".equals(from)){
					data.putExtra("newsType",newsTypeStr);
					data.putExtra("newsTypeStr",newsTypeStrname);
					data.putExtra("workType",workType);
					data.putExtra("workTypeName",workTypeName);
					
				}else{
					data.putExtra("module_name",modleRangName);
					data.putExtra("module_code",modleRangcode);
					data.putExtra("service_name",serviceRangName);
					data.putExtra("service_code",serviceRangcode);
					data.putExtra("service_code_zwzl",service_code_zwzl);
					
					
				}
				}
				// Area code and bean are added for every caller; areaCode stays 0 unless set from
				// the intent or from an area pick.
				data.putExtra("areaCode",areaCode);
				data.putExtra("takeAreaBean",takeAreaBean);
				setResult(RESULT_OK,data);
				QueryContionActivity.this.finish();
				
			}
		});

		
	}
	private void initUI() {
		// A "newsTypeStr" extra in the launching intent signals that earlier farm-work choices
		// were passed, so all four are restored and shown.
		if(getIntent().getStringExtra("newsTypeStr") != null){
			newsTypeStrname=getIntent().getStringExtra("newsTypeStr");
			newsTypeStr = getIntent().getStringExtra("newsType");
			workType=getIntent().getStringExtra("workType");
			workTypeName=getIntent().getStringExtra("workTypeName");
			
			btngoodsKinds.setText(newsTypeStrname);
			btngoodsZhongLeis.setText(workTypeName);
		}
	}
	/**
	 * Reads the caller mode and prefills fields and buttons. When "from" is absent nothing is
	 * read, the area parts stay "empty" and funtion stays 0.
	 */
	private void initParam() {
		from=getIntent().getStringExtra("from");
		shareInterface =new OptsharepreInterface(this);
		if(from != null){
			// The area bean is read for every caller that sets "from"; its full name fills the
			// address button, or blank text when the name is empty.
			takeAreaBean = (AreaBean) getIntent().getSerializableExtra("takeAreaBean");
			if(from.equals("findFarmWork")){
				workTypeName=getIntent().getStringExtra("workTypeName");
				whitchApp=getIntent().getIntExtra("whitchApp",0);
				funtion=3;
			}else if(from.equals("findMachinist")){
				funtion=4;
				
				// Machinist mode swaps the two type rows for the module and service range rows and
				// prefills them from the caller.
				findViewById(R.id.goodsZLeiLayout).setVisibility(View.GONE);
				findViewById(R.id.goodsKindsLayout).setVisibility(View.GONE);
				findViewById(R.id.findmachinist_linear_module).setVisibility(View.VISIBLE);
				findViewById(R.id.findmachinist_linear_service).setVisibility(View.VISIBLE);
				modleRangcode=getIntent().getStringExtra("module_code");;
				modleRangName=getIntent().getStringExtra("module_name");;
				serviceRangcode=getIntent().getStringExtra("service_code");
				service_code_zwzl=getIntent().getStringExtra("service_code_zwzl");
				serviceRangName=getIntent().getStringExtra("service_name");
				btn_findmachinist_service_range.setText(serviceRangName);
				btn_findmachinist_module_range.setText(modleRangName);
				areaCode=getIntent().getLongExtra("areaCode", 0);
				
			}else if(from.equals("querysupplyanddemand") || from.equals("surroundingKinds") ){
				if(from.equals("surroundingKinds")){
					funtion=5;
				}else{
				funtion=6;
				}
				findViewById(R.id.goodsZLeiLayout).setVisibility(View.GONE);
				findViewById(R.id.goodsKindsLayout).setVisibility(View.GONE);
				code=getIntent().getStringExtra("surrounding_code");
				name=getIntent().getStringExtra("surrounding_name");
				areaCode=getIntent().getLongExtra("areaCode", 0);
				if(from.equals("querysupplyanddemand")){
					gx_code=getIntent().getStringExtra("gxcode");
					// The kind row is made visible only when a gx code was passed. Codes "1" and
					// "2" both get the goods-kind prefix and "3" gets the service-range prefix.
					// Any other code leaves gxName null, so the button shows no text.
					if(gx_code != null){
					findViewById(R.id.surroundingKindsLinear).setVisibility(View.VISIBLE);
					if(gx_code.equals("2")){
						gxName = "商品种类" + name;
					}else if(gx_code.equals("1")){
						gxName = "商品种类" + name;
					}else if(gx_code.equals("3")){
						gxName = "服务范围" + name;
					}
					
					btn_surrounding_kinds.setText(gxName);
				}
				}else{
					btn_surrounding_kinds.setText(name);
				}
			}
			
			province=getIntent().getStringExtra("province");
			city=getIntent().getStringExtra("city");
			country=getIntent().getStringExtra("country");
			
			btnaddress.setText(!TextUtils.isEmpty(takeAreaBean.getFullName())?takeAreaBean.getFullName():"");
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers leave every field unchanged; only RESULT_OK replies are applied, keyed
		// by the request code that started them.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case ADDRESS:
				province=data.getStringExtra("province");
				city=data.getStringExtra("city");
				country=data.getStringExtra("country");
				takeAreaBean=(AreaBean) data.getSerializableExtra("xzqh");
				// The area code comes from the picked bean, not from the three name parts.
				areaCode= takeAreaBean.getAreaCode();
				
				// No area counts as chosen when all three parts are "empty" or the bean's code is
				// 0. The button then shows the fixed all-country text and the parts are normalised
				// to "empty". Otherwise the bean's full name is used, falling back to the joined
				// parts with the markers stripped. For example, province "A", city "B" and country
				// "empty" give "AB".
				if((province.equals("empty")&& city.equals("empty") && country.equals("empty")) || areaCode == 0L){
					btnaddress.setText("全国");
					province = city = country = "empty";
				}else{
					btnaddress.setText(!TextUtils.isEmpty(takeAreaBean.getFullName())?takeAreaBean.getFullName():(province+city+country).replace("empty",""));
				}
				break;
			case GOODSKINDS:
				workType = data.getStringExtra("workType");
				btngoodsZhongLeis.setText(data.getStringExtra("workTypeName"));
				workTypeName = data.getStringExtra("workTypeName");
				
				break;
			case NEWSTYPE:
				newsTypeStr = data.getStringExtra("newsType");
				btngoodsKinds.setText(data.getStringExtra("newsTypeStr"));
				newsTypeStrname = data.getStringExtra("newsTypeStr");
				break;
			case SURROUNDING:
				code = data.getStringExtra("surrounding_code");
				name = data.getStringExtra("surrounding_name");
				// Same gx prefix rules as in initParam, but here an unknown code keeps the
				// previous gxName; other callers show the plain name.
				if(from.equals("querysupplyanddemand")){
					gx_code=data.getStringExtra("gxcode");
					if(gx_code != null){
						if(gx_code.equals("2")){
							gxName = "商品种类" + name;
						}else if(gx_code.equals("1")){
							gxName = "商品种类" + name;
						}else if(gx_code.equals("3")){
							gxName = "服务范围" + name;
						}
					btn_surrounding_kinds.setText(gxName);
					}
				}else{
				btn_surrounding_kinds.setText(data.getStringExtra("surrounding_name"));
				}
				break;
			case FINDMACHINISH_MODULE:
				modleRangName=data.getStringExtra("module_name");
				modleRangcode=data.getStringExtra("module_code");
				btn_findmachinist_module_range.setText(modleRangName);
				break;
			case FINDMACHINISH_SERVICE:
				serviceRangName=data.getStringExtra("service_name");
				serviceRangcode=data.getStringExtra("service_code");
				// service_code_zwzl is stored with the service range and returned with it in the
				// non-farm, non-surrounding reply.
				service_code_zwzl=data.getStringExtra("service_code_zwzl");
				btn_findmachinist_service_range.setText(serviceRangName);
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnaddress) {
			// Passes the current area bean, the mode held in funtion and the colour scheme to the
			// area request helper.
			UIUtil.requestXzqh(QueryContionActivity.this,takeAreaBean,3,false,funtion,whitchApp);
		} else if (id == R.id.btngoodsKinds) {
			// The "znh_zylx" list replies under NEWSTYPE, and that branch fills btngoodsKinds and
			// newsTypeStr.
			Intent inType = new Intent();
			inType.putExtra("from", "znh_zylx");
			inType.putExtra("whitchApp", whitchApp);
			inType.setClass(this, FindTypeActivity.class);
			startActivityForResult(inType, NEWSTYPE);
		} else if (id == R.id.btngoodsZhongLeis) {
			// The "znh_zwzl" list replies under GOODSKINDS, and that branch fills
			// btngoodsZhongLeis and workType.
			Intent inTypeZL = new Intent();
			inTypeZL.putExtra("from", "znh_zwzl");
			inTypeZL.putExtra("whitchApp", whitchApp);
			inTypeZL.setClass(this, FindTypeActivity.class);
			startActivityForResult(inTypeZL, GOODSKINDS);
		} else if (id == R.id.btn_surrounding_kinds) {
			Intent inTypeSurrounding = new Intent();
			// The surrounding picker is told which caller it serves, and querysupplyanddemand also
			// passes gx_code as cgx_type. Unlike the other pickers, it gets no whitchApp.
			if(from.equals("surroundingKinds")){
			inTypeSurrounding.putExtra("from", "surroundingKinds");
			}else if(from.equals("querysupplyanddemand")){
				inTypeSurrounding.putExtra("from", "querysupplyanddemand");
				inTypeSurrounding.putExtra("cgx_type",gx_code+"");
			}
			inTypeSurrounding.setClass(this, FindTypeActivity.class);
			startActivityForResult(inTypeSurrounding, SURROUNDING);
		}
	}

}
