package com.zhy.user.phone;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import chat.icloudsoft.userwebchatlib.adapter.SessionDetailAdapter;
import chat.icloudsoft.userwebchatlib.bean.messBean;
import chat.icloudsoft.userwebchatlib.callback.RequestCallBack;
import chat.icloudsoft.userwebchatlib.db.DbMessTransUtils;
import chat.icloudsoft.userwebchatlib.request.Request;
import chat.icloudsoft.userwebchatlib.utils.ContextHelper;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example of the web-chat library: a host screen connects to the customer-service server, receives the
 * agent's greeting and shows the conversation in a list through SessionDetailAdapter. The connection's
 * results (onSuccess / onFaile) are added to events.
 */
public class WebChatExample {

    public static RecyclerView run(Activity host, final List<String> events) throws Exception {
        connect(host, events);
        pumpUntil(new Condition() {
            @Override
            public boolean holds() {
                return !DbMessTransUtils.QueryMessages().isEmpty();
            }
        });
        RecyclerView list = show(host, DbMessTransUtils.QueryMessages());
        System.out.println(events + " " + DbMessTransUtils.QueryMessages().get(0).getImcc().getRequest().getMessage().getContent());
        return list;
    }

    public static void connect(Activity host, final List<String> events) {
        ContextHelper.init(host);
        Request.connect(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                events.add(result);
            }

            @Override
            public void onFaile(int code, String msg) {
                events.add(code + " " + msg);
            }
        });
    }

    /** The conversation in a list on the host screen, laid out. */
    public static RecyclerView show(Activity host, List<messBean> messages) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new SessionDetailAdapter(host, messages, list));
        host.setContentView(list);
        layout(list);
        return list;
    }

    public static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper (where the socket's events arrive) until the condition holds, at most 10 s. */
    public static void pumpUntil(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
