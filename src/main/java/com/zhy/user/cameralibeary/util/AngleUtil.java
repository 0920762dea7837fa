/*
 * Maps two axis readings to a coarse orientation of 0, 90, 180 or 270 degrees, using fixed
 * thresholds on whichever axis is larger.
 */
package com.zhy.user.cameralibeary.util;

public class AngleUtil {

    /**
     * 获取屏幕朝向
     * @param x
     * @param y
     * @return
     *  0:手机直立
     *  90:手机左横屏，home键位于右边
     *  180：手机倒立
     *  270:手机右横屏 ， home键位于左边
     */
    public static int getSensorAngle(float x, float y){
        // Stays 0 whenever no threshold is crossed, so weak readings fall back to upright.
        int roation = 0;
        // The axis with the larger magnitude decides: x=9, y=1 gives 270, while x=3, y=2 passes
        // neither x threshold and returns 0.
        if(Math.abs(x) > Math.abs(y)){
            // 横屏
            if(x > 4){
                roation = 270;
            }
            else if(x < -4){
                roation = 90;
            }
        }
        else{
            // 竖屏
            if(y > 7){
                roation = 0;
            }
            else if(y < -7){
                roation = 180;
            }
        }

        return roation;
    }
}
