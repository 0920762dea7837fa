/*
 * Exercises the network layer beneath the screens: a presenter's request through RetrofitUtils to
 * the test backend and back to a MineView, a failing observable routed through getNetWork to a
 * RetrofitCallBack, the error code that sends the view to re-login, and the server's sign check on
 * a raw form post. RecordingView turns each view call into a string in one list, so a test can
 * compare the whole order of callbacks at once. The presenter's callbacks arrive asynchronously,
 * so each test waits for the entry that closes a request ("dismiss" or "complete") before
 * asserting.
 */
package com.zhy.user.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.user.AppTest;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.Md5Util;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.main.bean.UserBean;
import com.zhy.user.ui.main.presenter.MinePresenter;
import com.zhy.user.ui.main.view.MineView;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;
import server.Store;

public class BaseLayerTest extends AppTest {
    /** A view that records what the presenter asks of it, in order. */
    static class RecordingView implements MineView {
        /**
         * View calls in arrival order, read by waitFor and by the final assertEquals of each
         * presenter test.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void setData(UserBean user) {
            // Records the username as the view receives it, so a test can check its shown form,
            // e.g. 138****0001 for mobile 13800000001.
            calls.add("setData " + user.getUsername());
        }

        @Override
        public void reLogin(String str) {
            calls.add("reLogin " + str);
        }

        @Override
        public void showProgressDialog() {
            calls.add("progress");
        }

        /**
         * Logs the same entry as the no-argument overload, so expectations don't depend on which
         * overload the presenter calls.
         */
        @Override
        public void showProgressDialog(String str) {
            calls.add("progress");
        }

        @Override
        public void dismissProgressDialog() {
            calls.add("dismiss");
        }

        @Override
        public void showToast(String str) {
            calls.add("toast " + str);
        }

        @Override
        public void showToastLong(String str) {
            // Shares the "toast " prefix with showToast for the same reason as the two progress
            // overloads.
            calls.add("toast " + str);
        }
    }

    /**
     * Registers the number, logs in with the MD5 of the shared PASSWORD, and stores the returned
     * token so later requests carry it. The login's msg is the assertion message, so a failed
     * login shows the server's reason. Returns the user id that the mine request needs.
     */
    private static String registerAndLogIn(String mobile) throws Exception {
        register(mobile);
        UserResponse login = await(RetrofitUtils.getInstance().login(mobile, Md5Util.getMD5(PASSWORD)));
        assertEquals(login.msg, 0, login.errCode);
        SharedPrefHelper.getInstance().setToken(login.getToken());
        return login.getUser().getUserId();
    }

    @Test
    public void requestReachesOnSuccessWithTheParsedResponseThenOnComplete() throws Exception {
        String userId = registerAndLogIn("13800000001");
        RecordingView view = new RecordingView();
        MinePresenter presenter = new MinePresenter();
        presenter.attachView(view);
        presenter.mine(userId);
        waitFor(() -> view.calls.contains("dismiss"));
        // The exact list proves the order: progress before the response, setData with the name as
        // delivered (mobile 13800000001 shows as 138****0001), and dismiss last.
        assertEquals(List.of("progress", "setData 138****0001", "dismiss"), view.calls);
    }

    @Test
    public void failedRequestReachesOnPostFailThenOnComplete() throws Exception {
        final List<String> calls = new ArrayList<>();
        final IOException offline = new IOException("offline");
        MinePresenter presenter = new MinePresenter();
        presenter.attachView(new RecordingView());
        // Observable.error makes no network call, so this checks only how getNetWork routes a
        // failure: the same exception object reaches onPostFail, onSuccess is not called, and
        // onComplete still follows.
        presenter.getNetWork(Observable.error(offline), new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                calls.add("success");
            }

            @Override
            public void onPostFail(Throwable e) {
                assertSame(offline, e);
                calls.add("fail");
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
        waitFor(() -> calls.contains("complete"));
        assertEquals(List.of("fail", "complete"), calls);
    }

    @Test
    public void errCode2LeadsToTheViewsReLogin() throws Exception {
        // A token the server doesn't know makes the mine request come back with errCode 2, which
        // the presenter turns into reLogin with the server's message in place of setData.
        SharedPrefHelper.getInstance().setToken("expired");
        RecordingView view = new RecordingView();
        MinePresenter presenter = new MinePresenter();
        presenter.attachView(view);
        presenter.mine("1000");
        waitFor(() -> view.calls.contains("dismiss"));
        assertEquals(List.of("progress", "reLogin 登录已失效，请重新登录", "dismiss"), view.calls);
    }

    @Test
    public void wrongSignIsRefused() throws Exception {
        // Captured before the request, so the final assertSame can show that the refused request
        // stored no new captcha SMS.
        Store.Sms before = backend.store.lastSms();
        // The fields of a signed request, posted through a bare OkHttpClient rather than
        // RetrofitUtils, so nothing computes a real sign for them and the made-up 32-character
        // value is checked as sent.
        FormBody form = new FormBody.Builder()
                .add("biz", "{\"mobile\":\"13800000002\"}")
                .add("timestamp", "20260101120000")
                .add("token", "0")
                .add("sign", "0123456789abcdef0123456789abcdef")
                .build();
        String url = backend.baseUrl() + "zhonghaiyunzhihui-user/api/getcaptcha?";
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build())
                .execute().body().string();
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        // The refusal is errCode 1 with the sign-error message.
        assertEquals(1, reply.get("errCode").getAsInt());
        assertEquals("签名错误", reply.get("msg").getAsString());
        assertSame(before, backend.store.lastSms());
    }
}
