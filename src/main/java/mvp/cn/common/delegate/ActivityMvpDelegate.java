/*
 * Activity lifecycle hooks that an activity forwards to a delegate typed by its view and
 * presenter. The activity calls each one from its own callback of the same name, and onPostCreate
 * and onContentChanged are included as well.
 */
package mvp.cn.common.delegate;

import android.os.Bundle;

import mvp.cn.common.MvpPresenter;
import mvp.cn.common.MvpView;

public interface ActivityMvpDelegate<V extends MvpView,P extends MvpPresenter<V>>{
    void onCreate(Bundle bundle);

    void onStop();

    /**
     * 当该 Activity 第二次或以后启动的时候，重新显示之前，该方法会被调用
     */
    void onRestart();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onResume();

    void onPostCreate(Bundle savedInstanceState);

    void onContentChanged();

    void onPause();
}
