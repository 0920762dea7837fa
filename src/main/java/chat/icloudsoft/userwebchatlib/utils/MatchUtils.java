/*
 * Splits message text in two ways. matchDesc lists regex matches with their positions and tags
 * those found in a face map. matchClickString cuts TEXT_CMD or TEXT_LINK content into plain text
 * and labelled links.
 */
package chat.icloudsoft.userwebchatlib.utils;

import chat.icloudsoft.userwebchatlib.bean.ClickTextBean;
import chat.icloudsoft.userwebchatlib.bean.MatchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchUtils {

    /** 可点击项："[文字|链接]" */
    private static final Pattern CLICK_ITEM = Pattern.compile("\\[([^\\[\\]|]+)\\|([^\\[\\]]+)\\]");

    /** text中每个匹配regex的片段；在faces中的片段带上desc和图片 */
    public static List<MatchBean> matchDesc(String regex, String text, Map<String, Integer> faces) {
        List<MatchBean> list = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            MatchBean bean = new MatchBean();
            bean.start = matcher.start();
            bean.end = matcher.end();
            // Matches absent from faces are still listed, with desc null and drawable_id 0.
            if (faces.containsKey(matcher.group())) {
                bean.desc = matcher.group();
                bean.drawable_id = faces.get(matcher.group());
            }
            list.add(bean);
        }
        return list;
    }

    /** TEXT_CMD/TEXT_LINK消息拆成文字与可点击项，如 "TEXT_LINK:请点击[查看订单|http://...]" */
    public static List<ClickTextBean> matchClickString(String content) {
        // Removes only the first prefix, wherever it occurs, together with one optional colon.
        String text = content.replaceFirst("TEXT_(CMD|LINK):?", "");
        List<ClickTextBean> list = new ArrayList<>();
        // A label may not contain brackets or "|", while a link may contain "|", so "[a|b|c]" has
        // label "a" and link "b|c".
        Matcher matcher = CLICK_ITEM.matcher(text);
        int last = 0;
        // Example: "Hi [Order|o1] bye" gives "Hi" as text, "Order" linked to "o1", then "bye";
        // last marks where the previous match ended.
        while (matcher.find()) {
            addText(list, text.substring(last, matcher.start()), null);
            addText(list, matcher.group(1), matcher.group(2));
            last = matcher.end();
        }
        addText(list, text.substring(last), null);
        return list;
    }

    private static void addText(List<ClickTextBean> list, String text, String link) {
        // Blank pieces are dropped and kept pieces are trimmed, so adjacent items produce no empty
        // rows.
        if (!text.trim().isEmpty()) {
            ClickTextBean bean = new ClickTextBean();
            bean.text = text.trim();
            bean.link = link;
            list.add(bean);
        }
    }
}
