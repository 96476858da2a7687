package com.dordanix.galsazo.modulepackage.weather.adapter;

/**
 * Contract between the drag grid and its adapter: reorder the data during a drag and hide the
 * dragged cell.
 */
public interface DragGridBaseAdapter {  
    /** 
     * 重新排列数据 
     *  
     * @param oldPosition 
     * @param newPosition 
     */  
    public void reorderItems(int oldPosition, int newPosition);  
  
    /** 
     * 设置某个item隐藏 
     *  
     * @param hidePosition 
     */  
    public void setHideItem(int hidePosition);  
  
}
