/*
 * Fragment counterpart of BaseActivity that routes dialogs, toasts and re-login through its own
 * ViewSupport, with the host activity as Context.
 */
package com.zhy.user.framework.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zhy.user.framework.utils.ToastUtil;

/**
 * Base for fragments without a presenter; the host activity is the Context.
 */
public class BaseFragment extends Fragment implements BaseView {

    private final ViewSupport support = new ViewSupport();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still open when the fragment is destroyed is closed here.
        support.dismissProgress();
    }

    @Override
    public void showProgressDialog() {
        // When the fragment is detached, getActivity() is null; ViewSupport then only closes the
        // old dialog and shows no new one.
        support.showProgress(getActivity(), "加载中...");
    }

    @Override
    public void showProgressDialog(String msg) {
        support.showProgress(getActivity(), msg);
    }

    @Override
    public void dismissProgressDialog() {
        support.dismissProgress();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(getActivity(), info);
    }

    @Override
    public void showToastLong(String info) {
        ToastUtil.show(getActivity(), info, Toast.LENGTH_LONG);
    }

    @Override
    public void reLogin(String msg) {
        showToast(msg);
        ViewSupport.reLogin(getActivity());
    }
}
