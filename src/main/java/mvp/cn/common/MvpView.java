/*
 * Actions a presenter can ask its view to take: show or dismiss progress dialogs, and show short
 * or long toasts.
 */
package mvp.cn.common;

public interface MvpView {
    void showProgressDialog();

    void showProgressDialog(String str);

    void dismissProgressDialog();

    void showToast(String str);

    void showToastLong(String str);
}
