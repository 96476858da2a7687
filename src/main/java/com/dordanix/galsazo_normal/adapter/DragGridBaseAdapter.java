package com.dordanix.galsazo_normal.adapter;

/**
 *  BaseAdapter扩展接口
 *
 */

public interface DragGridBaseAdapter {   
    /** 
     * 重新排序 
     * @param oldPosition  
     * @param newPosition 
     */  
    public void reorderItems(int oldPosition, int newPosition);  
    /** 
     * 设置需要隐藏的item位置 
     * @param hidePosition 
     */  
    public void setHideItem(int hidePosition);  
}
