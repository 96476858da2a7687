/*
 * Shows a list of five location features and opens the matching screen on a tap, in several cases
 * with hard-coded sample coordinates. onCreate fills the ListView from getData, whose order must
 * match the position cases in the click listener that onStart installs. A first switch picks a
 * target class that gates launching. A second switch decides how to start it: plain intents with a
 * "from" flag, BaseActivity's bundle-based starters for the marker and track screens, or an intent
 * carrying start and end points for navigation.
 */
package com.dordanix.galsazo.modulepackage.location.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.cyvonia.galsazo.emc.bean.synergy.EmcPositionBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.BaseActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.location.BaseMapTrackActivity;
import com.dordanix.galsazo.modulepackage.location.NavigationActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationMainActivity extends BaseActivity{


    private final int SDK_PERMISSION_REQUEST = 127;
    private ListView FunctionList;

    /**
     * The BaseActivity hooks are left empty; the list is set up directly in onCreate and onStart
     * instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionList = (ListView) findViewById(R.id.functionList);
        // Uses the platform's simple_expandable_list_item_1 row layout, with one text row per
        // label from getData.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, getData());
        FunctionList.setAdapter(adapter);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Installed in onStart, so the listener is set again each time the activity becomes
        // visible, and the new one replaces the old.
        FunctionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Class<?> TargetClass = null;

                // Positions 1, 2 and 3 all resolve to LocationFilter, but only position 1 launches
                // it; for 2 and 3 the value merely passes the null check, and the second switch
                // starts another screen.
                switch (position) {
                    case 0:
                        TargetClass = LocationOnceActivity.class;
                        break;
                    case 1:
                        TargetClass = LocationFilter.class;
                        break;
                    case 2:
                        TargetClass = LocationFilter.class;
                        break;
                    case 3:
                        TargetClass = LocationFilter.class;
                        break;
                    case 4:
                        TargetClass = NavigationActivity.class;
                        break;
                }

                // Any other position leaves TargetClass null, so nothing opens.
                if (TargetClass != null) {
                    Intent intent = new Intent(LocationMainActivity.this, TargetClass);
                    Bundle bundle = new Bundle();

                    switch (position) {
                        case 0:
                        case 1:
                            // Basic and continuous locating both start with "from" set to 0 and no
                            // bundle.
                            intent.putExtra("from",0);
                            startActivity(intent);
                            break;
                        case 2:
                            // Marker picking: a sample point is passed as a Parcelable LatLng, and
                            // request code 1 is used for the result.
                            bundle.putParcelable("latlng",new LatLng(34.23,114.23));

                            startActivityForResult(BaseMapActivity.class, bundle, 1);
                            break;
                        case 3:
                            // Two records with success flag 0 and distinct non-zero coordinates,
                            // so BaseMapTrackActivity takes its multi-point branch and draws a
                            // line between (34.23,114.23) and (34.24,114.24).
                            EmcPositionBean emcPositionBean = new EmcPositionBean();
                            emcPositionBean.setLatitude(34.23);
                            emcPositionBean.setLongitude(114.23);
                            emcPositionBean.setCreateDate(new Date());
                            emcPositionBean.setIsSuccess(0);
                            emcPositionBean.setSim("13000000000");
                            emcPositionBean.setContent("safsdfaefasdfasdf");
                            emcPositionBean.setUserName("ceshi");

                            EmcPositionBean emcPositionBean2 = new EmcPositionBean();
                            emcPositionBean2.setLatitude(34.24);
                            emcPositionBean2.setLongitude(114.24);
                            emcPositionBean2.setCreateDate(new Date());
                            emcPositionBean2.setIsSuccess(0);
                            emcPositionBean2.setSim("13000000000");
                            emcPositionBean2.setContent("werq432tq4");
                            emcPositionBean2.setUserName("ceshi2");


                            ArrayList<EmcPositionBean> beanList = new ArrayList<>();
                            beanList.add(emcPositionBean);
                            beanList.add(emcPositionBean2);
                            // The same list goes under both keys that the track screen reads.
                            bundle.putSerializable("positionList", beanList);
                            bundle.putSerializable("allPositionList", beanList);
                            startActivity(BaseMapTrackActivity.class,bundle);
                            break;
                        case 4:
                            // Navigation gets the start point as strings under "lat" and "lon" and
                            // the end point as a LatLngModel under "endpoint"; here the two
                            // longitudes differ, 114.33 versus 114.23.
                            bundle.putString("lat", "34.23");
                            bundle.putString("lon", "114.33");
                            bundle.putParcelable("endpoint",new LatLngModel(34.23,114.23));

                            // The bundle is attached to the intent created before the switch,
                            // since this case calls startActivity(Intent) directly.
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;

                    }
                }
            }
        });
    }


    /**
     * Label order defines list positions 0 to 4 and must stay aligned with both switches in
     * onItemClick.
     */
    private List<String> getData(){
        List<String> data = new ArrayList<String>();
        data.add("基础定位");
        data.add("连续定位");
        data.add("位置标注");
        data.add("位置轨迹");
        data.add("地图导航");
        return data;
    }

}
