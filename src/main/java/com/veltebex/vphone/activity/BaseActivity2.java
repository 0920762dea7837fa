/*
 * Base FragmentActivity whose onCreate stores the running class's simple name and a new Handler in
 * static fields, which are shared by all subclasses and overwritten by each activity created
 * later.
 */
package com.veltebex.vphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class BaseActivity2 extends FragmentActivity{


    public static Handler mainHandler ;
    public static String activityName ;

    public void back(View view){
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activityName = getClass().getSimpleName();
        this.mainHandler = new Handler();
    }


}
