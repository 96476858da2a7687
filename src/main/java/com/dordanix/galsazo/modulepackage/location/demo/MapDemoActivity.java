/*
 * Offers two buttons that open the map screens with sample data: one opens BaseMapActivity for a
 * result, the other shows a two-point track in BaseMapTrackActivity. When the first request
 * returns RESULT_OK, the returned address is shown in a long toast.
 */
package com.dordanix.galsazo.modulepackage.location.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.cyvonia.galsazo.emc.bean.synergy.EmcPositionBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.BaseActivity;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.location.BaseMapTrackActivity;

import java.util.ArrayList;
import java.util.Date;

public class MapDemoActivity extends BaseActivity implements View.OnClickListener {
    Button btn1, btn2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_poi_location_demo;
    }

    @Override
    public void initView() {
        // Both buttons come from the layout named by getLayoutId, and this activity handles both
        // clicks itself.
        btn1 = (Button) $(R.id.btn1);
        btn2 = (Button) $(R.id.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Each click gets a fresh Bundle, filled according to the clicked view's id.
        Bundle bundle = new Bundle();
        int viewId = view.getId();
        if (viewId == R.id.btn1) {
            bundle.putParcelable("latlng",new LatLng(34.23,114.23));
            // Request code 1 ties this launch to the check in onActivityResult.
            startActivityForResult(BaseMapActivity.class, bundle, 1);
        } else if (viewId == R.id.btn2) {
            // The same two sample records as in LocationMainActivity; both are valid and non-zero,
            // so the track screen draws a line between them.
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
            bundle.putSerializable("positionList", beanList);
            bundle.putSerializable("allPositionList", beanList);
            startActivity(BaseMapTrackActivity.class,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1 with RESULT_OK. Coordinates default to 0 when absent, and
        // getStringExtra returns null if no address was set.
        if (1 == requestCode && RESULT_OK == resultCode) {
            double priLat = data.getDoubleExtra("latitude", 0);
            double priLon = data.getDoubleExtra("longitude", 0);
            new LatLng(priLat,priLon);
            String locAddress = data.getStringExtra("address");
            Toast.makeText(MapDemoActivity.this, locAddress,Toast.LENGTH_LONG).show();

        }
    }
}
