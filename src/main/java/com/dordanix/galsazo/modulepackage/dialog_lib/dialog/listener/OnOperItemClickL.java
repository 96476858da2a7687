package com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Parameters match AdapterView.OnItemClickListener, so item-click arguments pass straight through.
 */
public interface OnOperItemClickL {


    /**
     *  List或Grid  item被点击
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    void onOperItemClick(AdapterView<?> parent,View view,int position,long id);
}
