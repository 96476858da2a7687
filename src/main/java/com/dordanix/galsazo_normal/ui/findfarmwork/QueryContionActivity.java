/*
 * Shows a query-condition form and hands the chosen conditions back to the screen that opened it.
 * The "from" extra decides the title, which rows are visible, the numeric mode in funtion and
 * which extras go back. initParam and initUI fill the fields and button labels from the launching
 * intent. Each button opens a picker with startActivityForResult, and onActivityResult stores the
 * pick and relabels the button. Tapping the title bar's right text puts the fields into an Intent,
 * calls setResult(RESULT_OK) and closes the screen.
 */
package com.dordanix.galsazo_normal.ui.findfarmwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.cyvonia.bean.AreaBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.findmachinist.MyBusRangeActivity;
import com.dordanix.galsazo_normal.ui.findmachinist.MyServiceRangActivity;

/*
* 查询条件页面
* */
public class QueryContionActivity extends BaseActivity implements View.OnClickListener{
    private OptsharepreInterface shareInterface;
    /**
     * Read from the intent for the machinist, surroundings and supply-demand sources, and replaced
     * by the region picker's AreaBean code; 0, the default when the extra is missing, is treated
     * as nationwide in onActivityResult.
     */
    private long areaCode;
    /**
     * Compared against "findFarmWork", "findMachinist", "surroundingKinds" and
     * "querysupplyanddemand"; when null, initParam skips all its setup, so the layout's default
     * rows and texts stay.
     */
    private String from;//的点击选项的功能来自哪里
    private Button btnaddress;//选择行政区划
    /*找农活*/
    private Button btngoodsKinds;//新闻种类
    private Button btngoodsZhongLeis;//作物种类
    private String newsTypeStr;//新闻种类代码
    private String newsTypeStrname;//新闻种类名称
    private String name;//周边种类名称
    /*查周边*/
    private Button btn_surrounding_kinds;//商品种类
    /**
     * Holds the kind name from the caller; initParam maps four known kinds to the label stored in
     * threeTerm, and any other kind hides both goods rows.
     */
    private String whitchOneFromSurrounding;//那一个pagernumber
    private String firstLetter="";//首字母
    private String threeTermName="";//三级指标
    private String threeTermCode="";//三级指标code
    private AreaBean takeAreaBean = null ;//行政区划
    /*找机手*/
    private Button btn_findmachinist_module_range;//模式范围
    private Button btn_findmachinist_service_range;//服务范围
    private String modleRangcode;//模式范围代码
    private String serviceRangcode;//服务范围代码
    private String service_code_zwzl;//服务范围代码

    private String modleRangName;//模式范围名称
    private String serviceRangName;//服务范围名称

    /**
     * Assigned in initParam only for the supply-demand source; "1" and "2" both give the
     * goods-kind label prefix and "3" gives the service-range prefix.
     */
    private String gx_code;

    private String gxName;
    /**
     * "empty" marks an unset level; onActivityResult tests for all three being "empty" and strips
     * the word when it builds a fallback address text.
     */
    private String province="empty";
    private String city="empty";
    private String country="empty";
    private String code="";

    private String workType;
    private String workTypeName;
    /*界面传送回来标识*/
    private static final int ADDRESS=1;
    private static final int GOODSKINDS=2;
    private static final int NEWSTYPE=3;
    private static final int SURROUNDING=4;
    private static final int FINDMACHINISH_MODULE =5;
    private static final int FINDMACHINISH_SERVICE =6;

    /*执行的功能，如查周边.查供需*/
    private int funtion;
    /**
     * Label for the third-level row, set only for the four known surroundings kinds; it prefixes
     * the row's button text and is sent to the picker and back to the caller.
     */
    private String threeTerm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_contion);
        doinit();
    }

    /**
     * initWidget must run first because initParam and initUI call setText on the buttons;
     * initTitleNew needs "from", which initParam sets.
     */
    private void doinit(){
        //控件初始化
        initWidget();
        //参数初始化
        initParam();
        //标题初始化
        initTitleNew();
        //界面显示初始化
        initUI();
    }

    private void initParam(){
        from=getIntent().getStringExtra("from");
        shareInterface=new OptsharepreInterface(this);
        if (from!=null){
            // Read for every non-null source; its full name labels the address button at the end
            // of this block.
            takeAreaBean = (AreaBean)getIntent().getSerializableExtra("takeAreaBean");
            if (from.equals("findFarmWork")){
                workTypeName=getIntent().getStringExtra("workTypeName");
                // Only the name is taken here; the matching codes and button texts come from
                // initUI.
                funtion=3;
            }else if (from.equals("findMachinist")){
                funtion=4;
                // The goods rows do not apply to this source; the range rows show the caller's
                // previous names below.
                findViewById(R.id.goodsZLeiLayout).setVisibility(View.GONE);
                findViewById(R.id.goodsKindsLayout).setVisibility(View.GONE);
                findViewById(R.id.findmachinist_linear_module).setVisibility(View.VISIBLE);
                findViewById(R.id.findmachinist_linear_service).setVisibility(View.VISIBLE);
                modleRangcode=getIntent().getStringExtra("module_code");
                modleRangName=getIntent().getStringExtra("module_name");
                serviceRangcode=getIntent().getStringExtra("service_code");
                service_code_zwzl=getIntent().getStringExtra("service_code_zwzl");
                serviceRangName=getIntent().getStringExtra("service_name");
                btn_findmachinist_service_range.setText(serviceRangName);
                btn_findmachinist_module_range.setText(modleRangName);
                // Defaults to 0 when the caller passed no code.
                areaCode=  getIntent().getLongExtra("areaCode",0);
            }else if (from.equals("querysupplyanddemand")||from.equals("surroundingKinds")){
                if (from.equals("surroundingKinds")){
                    whitchOneFromSurrounding=getIntent().getStringExtra("whitchOne");
                    firstLetter=getIntent().getStringExtra("firstLetter");
                    threeTermName=getIntent().getStringExtra("threeTermName");
                    threeTermCode=getIntent().getStringExtra("threeTermCode");
                    // Shows the label followed by "-" and the letter, or the bare label when no
                    // letter was passed.
                    btngoodsKinds.setText(!TextUtils.isEmpty(firstLetter)?"首字母-"+firstLetter:"首字母");
                    // Each known kind sets threeTerm to the label it also shows on the row; with
                    // an unknown kind threeTerm stays null.
                    if (whitchOneFromSurrounding.equals("合作社")){
                        threeTerm="服务范围";
                        btngoodsZhongLeis.setText(!TextUtils.isEmpty(threeTermName)?"服务范围"+"-"+threeTermName:"服务范围");
                    }else if (whitchOneFromSurrounding.equals("生产厂家")){
                        threeTerm="厂家类型";
                        btngoodsZhongLeis.setText(!TextUtils.isEmpty(threeTermName)?"厂家类型"+"-"+threeTermName:"厂家类型");
                    }else if (whitchOneFromSurrounding.equals("经销商")){
                        threeTerm="授权品牌";
                        btngoodsZhongLeis.setText(!TextUtils.isEmpty(threeTermName)?"授权品牌"+"-"+threeTermName:"授权品牌");
                    }else if (whitchOneFromSurrounding.equals("维修点")){
                        threeTerm="维修资质";
                        btngoodsZhongLeis.setText(!TextUtils.isEmpty(threeTermName)?"维修资质"+"-"+threeTermName:"维修资质");
                    }else {
                        // An unknown surroundings kind hides both goods rows, so only the address
                        // and kind rows remain.
                        findViewById(R.id.goodsZLeiLayout).setVisibility(View.GONE);
                        findViewById(R.id.goodsKindsLayout).setVisibility(View.GONE);
                    }
                    funtion=5;
                }else {
                    funtion=6;
                    findViewById(R.id.goodsZLeiLayout).setVisibility(View.GONE);
                    findViewById(R.id.goodsKindsLayout).setVisibility(View.GONE);
                }
                // Code and name are read for both the surroundings and the supply-demand source.
                code=getIntent().getStringExtra("surrounding_code");
                name=getIntent().getStringExtra("surrounding_name");
                areaCode=getIntent().getLongExtra("areaCode",0);
                if (from.equals("querysupplyanddemand")){
                    gx_code = getIntent().getStringExtra("gxcode");
                }

                // gx_code is only assigned for the supply-demand source, so the surroundings
                // source takes the else branch and shows the plain name.
                if (gx_code!=null){
                    findViewById(R.id.surroundingKindsLinear).setVisibility(View.VISIBLE);
                    if (gx_code.equals("2")){
                        // An empty name gives the bare label; for example, code "3" with name "X"
                        // gives the service-range label, a dash, then "X".
                        gxName=!TextUtils.isEmpty(name)?"商品种类"+"-"+name:"商品种类";
                    }else if (gx_code.equals("1")){

                        gxName=!TextUtils.isEmpty(name)?"商品种类"+"-"+name:"商品种类";
                    }else if (gx_code.equals("3")){
                        gxName=!TextUtils.isEmpty(name)?"服务范围"+"-"+name:"服务范围";
                    }
                    btn_surrounding_kinds.setText(gxName);
                }else {
                    btn_surrounding_kinds.setText(name);
                }

            }
            // These overwrite the "empty" defaults for any non-null source; the confirm handler
            // returns them unchanged unless the region picker replaces them.
            province=getIntent().getStringExtra("province");
            city=getIntent().getStringExtra("city");
            country=getIntent().getStringExtra("country");
            btnaddress.setText(!TextUtils.isEmpty(takeAreaBean.getFullName()) ? takeAreaBean.getFullName() : "");
        }
    }

    private void initWidget(){
        btnaddress=(Button)findViewById(R.id.btnaddress);
        btngoodsKinds=(Button)findViewById(R.id.btngoodsKinds);
        btngoodsZhongLeis=(Button)findViewById(R.id.btngoodsZhongLeis);
        btn_surrounding_kinds=(Button)findViewById(R.id.btn_surrounding_kinds);
        btn_findmachinist_service_range=(Button)findViewById(R.id.btn_findmachinist_service_range);
        btn_findmachinist_module_range=(Button)findViewById(R.id.btn_findmachinist_module_range);

        btnaddress.setOnClickListener(this);
        btngoodsKinds.setOnClickListener(this);
        btngoodsZhongLeis.setOnClickListener(this);
        btn_surrounding_kinds.setOnClickListener(this);
        btn_findmachinist_module_range.setOnClickListener(this);
        btn_findmachinist_service_range.setOnClickListener(this);
    }

    private void initTitleNew(){
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        if ("surroundingKinds".equals(from)){
            titleBar.setTitle("查周边");
        }else if ("querysupplyanddemand".equals(from)){
            titleBar.setTitle("查供需");
        }else if ("findFarmWork".equals(from)){
            titleBar.setTitle("找农活");
        }else if ("findMachinist".equals(from)){
            titleBar.setTitle("找机手");
        }
        // The right-hand text is the confirm action; the left image closes without a result.
        titleBar.setRightText("确定");
        titleBar.setRightTextViewStyle();
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // No setResult call precedes this, so the caller receives RESULT_CANCELED and no
                // condition data.
                QueryContionActivity.this.finish();
            }
        });
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every result carries the three address strings, takeAreaBean and areaCode; the
                // other keys depend on the source.
                Intent data = new Intent();
                data.putExtra("province",province);
                data.putExtra("city", city);
                data.putExtra("country", country);
                if ("surroundingKinds".equals(from)){
                    data.putExtra("firstLetter", firstLetter);
                    data.putExtra("threeTermName", threeTermName);
                    data.putExtra("threeTermCode", threeTermCode);
                    // The third-level label goes back so the caller can tell which kind the name
                    // and code belong to.
                    data.putExtra("threeTerm_kinds", threeTerm);
                }else if ("querysupplyanddemand".equals(from)){
                    data.putExtra("surrounding_code", code);
                    data.putExtra("surrounding_name", name);
                    data.putExtra("gxcode",gx_code);
                }else if ("findFarmWork".equals(from)){
                    // "newsType" carries the code and "newsTypeStr" the name, the same keys initUI
                    // reads from the launching intent.
                    data.putExtra("newsType", newsTypeStr);
                    data.putExtra("newsTypeStr", newsTypeStrname);
                    data.putExtra("workType", workType);
                    data.putExtra("workTypeName", workTypeName);
                }else if (!"surroundingKinds".equals(from)){
                    data.putExtra("module_name",modleRangName);
                    data.putExtra("module_code",modleRangcode);
                    data.putExtra("service_name",serviceRangName);
                    data.putExtra("service_code",serviceRangcode);
                    data.putExtra("service_code_zwzl",service_code_zwzl);
                }
                data.putExtra("takeAreaBean",takeAreaBean);
                data.putExtra("areaCode",areaCode);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
    private void initUI(){
        // A "newsTypeStr" extra restores the farm-work selection for any source; because this runs
        // after initParam, these texts replace any set there on the same two buttons.
        if (getIntent().getStringExtra("newsTypeStr")!=null){
            newsTypeStrname=getIntent().getStringExtra("newsTypeStr");
            newsTypeStr=getIntent().getStringExtra("newsType");
            workType=getIntent().getStringExtra("workType");
            workTypeName=getIntent().getStringExtra("workTypeName");
            btngoodsKinds.setText(newsTypeStrname);
            btngoodsZhongLeis.setText(workTypeName);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnaddress:
                // The region picker gets the current AreaBean and the mode; its answer arrives in
                // onActivityResult under request code 1.
                UIUtil.requestXzqh(this, takeAreaBean,3,false,funtion,ADDRESS);
                break;
            case R.id.btngoodsKinds:
                /*NEWSTYPE新闻种类 */
                Intent inType=new Intent();
                // Only the surroundings mode asks for the first-letter list; every other mode, 0
                // included, asks for the work-category list.
                switch (funtion){
                    case 5:
                        inType.putExtra("from","czb_firstLetter");
                        break;
                    default:
                        inType.putExtra("from","znh_zylx");
                        break;
                }
                inType.setClass(QueryContionActivity.this, FindNewsTypeActivity.class);
                startActivityForResult(inType, NEWSTYPE);
                break;
            case R.id.btngoodsZhongLeis:
                /*GOODSKINDS作物种类 */
                Intent inTypeZL=new Intent();
                switch (funtion){
                    case 5:
                        inTypeZL.putExtra("from","czb_threeTerm");
                        // Passes the current third-level label and the current name along with the
                        // request.
                        inTypeZL.putExtra("czb_threeTerm_kinds",threeTerm);
                        inTypeZL.putExtra("threeTermName",threeTermName);
                        break;
                    default:
                        inTypeZL.putExtra("from","znh_zwzl");
                        break;
                }
                inTypeZL.setClass(QueryContionActivity.this,FindNewsTypeActivity.class);
                startActivityForResult(inTypeZL, GOODSKINDS);
                break;
            case R.id.btn_findmachinist_module_range:
                Intent inTypemodule=new Intent();
                inTypemodule.putExtra("from","findmachinist_module_range");
                inTypemodule.setClass(QueryContionActivity.this, MyBusRangeActivity.class);
                startActivityForResult(inTypemodule, FINDMACHINISH_MODULE);
                break;
            case R.id.btn_findmachinist_service_range:
                Intent inTypeservice=new Intent();
                inTypeservice.setClass(QueryContionActivity.this, MyServiceRangActivity.class);
                startActivityForResult(inTypeservice, FINDMACHINISH_SERVICE);
                break;
            case R.id.btn_surrounding_kinds:
                Intent inTypeSurrounding=new Intent();
                // Any other source sends no "from" extra to the picker.
                if (from.equals("surroundingKinds")){
                    inTypeSurrounding.putExtra("from","surroundingKinds");
                }else if (from.equals("querysupplyanddemand")){
                    inTypeSurrounding.putExtra("from","querysupplyanddemand");
                    // String concatenation turns a null gx_code into the text "null".
                    inTypeSurrounding.putExtra("cgx_type",""+gx_code);
                }
                inTypeSurrounding.setClass(QueryContionActivity.this, FindNewsTypeActivity.class);
                startActivityForResult(inTypeSurrounding, SURROUNDING);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field and label unchanged; data is only read after this
        // check.
        if(resultCode!= Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 1:/*行政区划*/
                province=data.getStringExtra("province");
                city=data.getStringExtra("city");
                country=data.getStringExtra("country");
                // The area code and the bean both come from the "xzqh" extra.
                areaCode=((AreaBean)data.getSerializableExtra("xzqh")).getAreaCode();
                takeAreaBean = (AreaBean)data.getSerializableExtra("xzqh");
                // Example: province "A", city "B", country "empty" and a nonzero code give the
                // bean's full name, or "AB" when that name is empty; all three "empty" or code 0
                // show the nationwide label and reset the three strings.
                if ((province.equals("empty")&&city.equals("empty")&&country.equals("empty"))||areaCode==0){
                    btnaddress.setText("全国");
                    country="empty";
                    city="empty";
                    province="empty";
                }else {
                    btnaddress.setText(!TextUtils.isEmpty(takeAreaBean.getFullName()) ? takeAreaBean.getFullName() : (province+city+country).replace("empty",""));
                }
                break;
            case 2:/*作物种类*/
                switch (funtion){
                    case 5:
                        threeTermName=data.getStringExtra("threeTermName");
                        threeTermCode=data.getStringExtra("threeTermCode");
                        // Shown as label, dash, name; unlike initParam, an empty name still keeps
                        // the dash.
                        btngoodsZhongLeis.setText(threeTerm+"-"+threeTermName);
                        break;
                    default:
                        // The non-surroundings modes store the work-type code and name, which the
                        // confirm handler returns for farm work.
                        workType=data.getStringExtra("workType");
                        btngoodsZhongLeis.setText(data.getStringExtra("workTypeName"));
                        workTypeName=data.getStringExtra("workTypeName");
                        break;
                }

                break;
            case 3:

                switch (funtion){
                    case 5:
                        // The picked letter is stored without the prefix, so the caller receives
                        // only the letter under "firstLetter".
                        firstLetter=data.getStringExtra("czb_firstLetter_name");
                        btngoodsKinds.setText(firstLetter);
                        btngoodsKinds.setText("首字母"+"-"+firstLetter);
                        break;
                    default:
                        // Code and name are kept apart; the name is what the button shows.
                        newsTypeStr=data.getStringExtra("newsType");
                        btngoodsKinds.setText(data.getStringExtra("newsTypeStr"));
                        newsTypeStrname=data.getStringExtra("newsTypeStr");
                        break;
                }
                break;
            case 4:
                code=data.getStringExtra("surrounding_code");
                name=data.getStringExtra("surrounding_name");
                // Supply-demand rebuilds the prefixed label from the returned "gxcode", while code
                // and name are updated before that check in every mode; other sources show the
                // returned name as is.
                if (from.equals("querysupplyanddemand")){
                    gx_code=data.getStringExtra("gxcode");
                    if (gx_code!=null){
                        // A code other than "1", "2" or "3" leaves gxName as it was, so the
                        // previous label is shown again.
                        if (gx_code.equals("2")){
                            gxName="商品种类"+"-"+name;
                        }else if (gx_code.equals("1")){

                            gxName="商品种类"+"-"+name;
                        }else if (gx_code.equals("3")){

                            gxName="服务范围"+"-"+name;
                        }

                        btn_surrounding_kinds.setText(gxName);
                    }
                }else {
                    btn_surrounding_kinds.setText(data.getStringExtra("surrounding_name"));
                }
                break;
            case 5:
                // The module-range name and code replace the ones passed in, and the confirm
                // handler returns them for the machinist source.
                modleRangName=data.getStringExtra("module_name");
                modleRangcode=data.getStringExtra("module_code");
                btn_findmachinist_module_range.setText(modleRangName);
                break;
            case 6:
                // The service range also refreshes service_code_zwzl, which goes back with the
                // other machinist extras.
                serviceRangName=data.getStringExtra("service_name");
                serviceRangcode=data.getStringExtra("service_code");
                service_code_zwzl=data.getStringExtra("service_code_zwzl");
                btn_findmachinist_service_range.setText(serviceRangName);
                break;
        }
    }
}
