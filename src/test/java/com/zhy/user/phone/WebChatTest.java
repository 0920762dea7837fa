/*
 * Tests the web-chat library under Robolectric. A bare Activity hosts the RecyclerView from
 * WebChatExample.show, and helpers find item views by resource-id name. Fixture files are written
 * to the cache directory, and messBean records are built from JSON and saved through
 * DbMessTransUtils, so the adapter and the later lookups in stored see the same rows. One test
 * connects to the chat server and follows the greeting, a reconnect and an exit; the other renders
 * one hand-built message of each kind and checks what clicks on them do.
 */
package com.zhy.user.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import chat.icloudsoft.userwebchatlib.activity.PreViewActivitiy;
import chat.icloudsoft.userwebchatlib.bean.messBean;
import chat.icloudsoft.userwebchatlib.db.DbMessTransUtils;
import chat.icloudsoft.userwebchatlib.request.Request;
import chat.icloudsoft.userwebchatlib.utils.ContextHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.user.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebChatTest extends AppTest {

    /**
     * setup creates, starts and resumes a plain Activity to serve as the host screen.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Resolves the id by name at run time in the app's package; the position must already be laid
     * out, or no view holder exists for it.
     */
    private static View view(RecyclerView list, int position, String idName) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return item.findViewById(item.getResources().getIdentifier(idName, "id", item.getContext().getPackageName()));
    }

    private static String text(RecyclerView list, int position, String idName) {
        return ((TextView) view(list, position, idName)).getText().toString();
    }

    @Test
    public void theChatConnectsShowsTheAgentsGreetingAndReportsItsClose() throws Exception {
        Activity host = host();
        List<String> events = new ArrayList<>();
        RecyclerView list = WebChatExample.run(host, events);
        assertEquals("[success]", events.toString());
        // The greeting is the newest message, so it is the last item.
        int last = list.getAdapter().getItemCount() - 1;
        String greeting = "您好，欢迎咨询在线客服，请问有什么可以帮您？[微笑]";
        assertEquals(greeting, text(list, last, "type_session_text_gif_desc"));
        // The text keeps the "[微笑]" tag, and a single ImageSpan covers it from the tag's index.
        Spanned shown = (Spanned) ((TextView) view(list, last, "type_session_text_gif_desc")).getText();
        ImageSpan[] faces = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertEquals(greeting.indexOf("[微笑]"), shown.getSpanStart(faces[0]));
        // A received message shows no send progress.
        assertEquals(View.GONE, view(list, last, "type_session_text_item_custom_progress").getVisibility());

        // connecting again drops the open connection (its caller hears the close) and greets anew
        final int before = DbMessTransUtils.QueryMessages().size();
        List<String> again = new ArrayList<>();
        WebChatExample.connect(host, again);
        // Waits for both the new greeting and the first caller's close event.
        WebChatExample.pumpUntil(() -> DbMessTransUtils.QueryMessages().size() > before && events.size() > 1);
        // The first caller hears "-1 close", and the new caller hears only success.
        assertEquals("[success, -1 close]", events.toString());
        assertEquals("[success]", again.toString());

        // exitLogin closes the second connection, whose caller then hears the close.
        Request.exitLogin();
        WebChatExample.pumpUntil(() -> again.size() > 1);
        assertEquals("[success, -1 close]", again.toString());
    }

    /**
     * Writes size zero bytes; only the size matters, for example 2048 bytes shows as "2.0KB".
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(ContextHelper.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Builds the nested imcc.request.message JSON, converts it with Gson and saves it, so each
     * message is also in the database; side is stored as positionFlag and status as sendStatus.
     */
    private static messBean message(String id, long time, String content, String side, String path, String status) {
        JsonObject m = new JsonObject();
        m.addProperty("datetime", String.valueOf(time));
        m.addProperty("content", content);
        JsonObject request = new JsonObject();
        request.addProperty("msgID", id);
        request.addProperty("positionFlag", side);
        request.addProperty("imgPath", path);
        request.addProperty("sendStatus", status);
        request.add("message", m);
        JsonObject imcc = new JsonObject();
        imcc.add("request", request);
        JsonObject root = new JsonObject();
        root.add("imcc", imcc);
        messBean bean = new Gson().fromJson(root, messBean.class);
        DbMessTransUtils.SaveMessage(bean);
        return bean;
    }

    /**
     * Re-reads a message from the database by msgID, because the adapter writes read and send
     * states there; throws AssertionError if no row matches.
     */
    private static messBean stored(String id) {
        for (messBean bean : DbMessTransUtils.QueryMessages()) {
            if (id.equals(bean.getImcc().getRequest().getmsgID())) {
                return bean;
            }
        }
        throw new AssertionError("no message " + id);
    }

    @Test
    public void aConversationShowsEachKindOfMessage() throws Exception {
        Activity host = host();
        ContextHelper.init(host);
        // Starts an hour back so the later offsets stay in the past.
        long t = System.currentTimeMillis() - 3600000;
        String png = file("photo.png", 100).getPath();
        String pdf = file("合同.pdf", 2048).getPath();
        String amr = file("voice.amr", 10).getPath();
        List<messBean> messages = Arrays.asList(
                message("k1", t, "你好[大笑][不存在]", null, null, "1"),
                message("k2", t + 60000, "img", "1", png, "1"),
                message("k3", t + 240000, "file", null, pdf, "1"),
                message("k4", t + 250000, "voice", null, amr, "1"),
                message("k5", t + 260000, "TEXT_LINK:请点击[查看订单|http://example.com/o/1]查询", null, null, "1"),
                message("k6", t + 270000, "在吗", "1", null, null),
                message("k7", t + 280000, "收到", "1", null, "2"));
        RecyclerView list = WebChatExample.show(host, messages);

        // Traced: k1 shows its time, and k2, one minute later, hides it while keeping its space.
        // k3, three minutes after k2, shows its time again.
        assertEquals(View.VISIBLE, view(list, 0, "type_session_text_time").getVisibility());
        Spanned text = (Spanned) ((TextView) view(list, 0, "type_session_text_gif_desc")).getText();
        // Of "[大笑][不存在]", only the known tag becomes an image; the unknown one stays as text.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        assertEquals(View.INVISIBLE, view(list, 1, "type_session_text_time").getVisibility());
        assertEquals(View.VISIBLE, view(list, 2, "type_session_text_time").getVisibility());

        view(list, 1, "type_session_detail_iV").performClick();
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(PreViewActivitiy.class.getName(), preview.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PreViewActivitiy.class, preview).setup().get();
        // The preview counts one image, since k2 is the only picture.
        assertEquals("共1张", ((TextView) shown.findViewById(chat.icloudsoft.userwebchatlib.R.id.imcc_preview_count)).getText().toString());

        assertEquals("合同.pdf", text(list, 2, "type_session_detail_file_name_tv"));
        assertEquals("2.0KB", text(list, 2, "type_session_detail_file_size_tv"));
        // Tapping the file opens a view intent with the PDF type and a content URI.
        view(list, 2, "type_session_detail_file_vv").performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("content", open.getData().getScheme());

        assertEquals(View.VISIBLE, view(list, 3, "type_session_voice_id_recorder_read_iv").getVisibility());
        // Tapping the voice length marks k4 read in the database; after a new layout the unread
        // dot is gone.
        view(list, 3, "type_session_voice_id_recorder_length").performClick();
        WebChatExample.layout(list);
        assertEquals("1", stored("k4").getImcc().getRequest().getvoiceReadFlag());
        assertEquals(View.GONE, view(list, 3, "type_session_voice_id_recorder_read_iv").getVisibility());

        ListView items = (ListView) view(list, 4, "type_session_click_text_recycle_desc");
        // The TEXT_LINK content splits into three rows: the text before the link, the link label
        // and the text after it.
        assertEquals(3, items.getAdapter().getCount());
        WebChatExample.layout(list);
        TextView link = (TextView) items.getAdapter().getView(1, null, items);
        assertEquals("查看订单", link.getText().toString());
        link.performClick();
        assertEquals("http://example.com/o/1", shadowOf(host).getNextStartedActivity().getDataString());

        // k6 has no send status and shows "发送中"; k7 has status "2" and shows "!".
        assertEquals("发送中", text(list, 5, "type_session_text_item_custom_progress"));
        assertEquals("!", text(list, 6, "type_session_text_item_custom_progress"));
        // After 31 seconds of main-looper time, k6 is stored with status "2" and shows "!".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        WebChatExample.layout(list);
        assertEquals("2", stored("k6").getImcc().getRequest().getsendStatus());
        assertEquals("!", text(list, 5, "type_session_text_item_custom_progress"));
        assertTrue(view(list, 5, "type_session_text_item_custom_progress").isShown());
    }
}
