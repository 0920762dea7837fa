/*
 * Shows a message's send state. SendMessageing shows a gray sending label and schedules a one-shot
 * timeout; SendMessageSuccess hides the view and SendMessageFail shows a red "!", and both cancel
 * the timeout. If the timeout fires after 30000 ms while flag is still false, the listener's delay
 * is called.
 */
package chat.icloudsoft.userwebchatlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 消息发送状态：发送中、失败（"!"），成功时隐藏；发送中超过SEND_TIMEOUT通知SendDelayListener
 */
public class CustomProgressView extends TextView {

    private static final long SEND_TIMEOUT = 30000;

    public interface SendDelayListener {
        void delay();
    }

    private SendDelayListener sendDelayListener;
    private boolean flag;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // Calling setFlag(true) before the timeout suppresses this callback; each
            // SendMessageing call resets flag to false.
            if (!flag && sendDelayListener != null) {
                sendDelayListener.delay();
            }
        }
    };

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SendMessageing() {
        flag = false;
        setVisibility(VISIBLE);
        setTextColor(Color.GRAY);
        setText("发送中");
        // Removing first leaves at most one timeout pending, so repeated calls restart the 30 s
        // window instead of stacking.
        removeCallbacks(timeout);
        postDelayed(timeout, SEND_TIMEOUT);
    }

    public void SendMessageSuccess() {
        removeCallbacks(timeout);
        setVisibility(GONE);
    }

    public void SendMessageFail() {
        removeCallbacks(timeout);
        setVisibility(VISIBLE);
        setTextColor(Color.RED);
        setText("!");
    }

    public void setSendDelayListener(SendDelayListener listener) {
        sendDelayListener = listener;
    }

    /** true: 超时已处理 */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
