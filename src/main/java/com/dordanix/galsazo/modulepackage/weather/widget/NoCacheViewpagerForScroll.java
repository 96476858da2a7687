package com.dordanix.galsazo.modulepackage.weather.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 天气页的 ViewPager：左右滑动时不让外层的滚动控件抢走手势
 */
public class NoCacheViewpagerForScroll extends ViewPager {

    private float mDownX;
    private float mDownY;

    /** 页面切换的监听 */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoCacheViewpagerForScroll(Context context) {
        super(context);
    }

    public NoCacheViewpagerForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(
                        Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY));
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
