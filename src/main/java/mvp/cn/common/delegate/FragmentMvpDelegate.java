/*
 * Fragment lifecycle hooks, from onAttach through onDetach, that a fragment forwards to a delegate
 * typed by its view and presenter. The fragment calls each one from its own callback of the same
 * name.
 */
package mvp.cn.common.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import mvp.cn.common.MvpPresenter;
import mvp.cn.common.MvpView;

public interface FragmentMvpDelegate<V extends MvpView,P extends MvpPresenter<V>>{
    void onAttach(Activity activity);

    void onCreate(Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onSaveInstanceState(Bundle outState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();

    /**
     * Receives the view the fragment just created; savedInstanceState is nullable, as it is on a
     * first creation.
     */
    void onViewCreated(View view, @Nullable Bundle savedInstanceState);


}
