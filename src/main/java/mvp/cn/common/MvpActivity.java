package mvp.cn.common;

import android.os.Bundle;

/**
 * The presenter is created and attached before the subclass's onCreate body runs. It stays attached
 * when the screen is destroyed: a screen may finish right after sending a request (house
 * verification sends the profile request, then closes once the IM login answers), and that answer
 * must still arrive. Presenter and screen go together once no request is left.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends QuickCompatActivity {

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }
}
