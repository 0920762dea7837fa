/*
 * Parses server XML with an Android pull parser. analyzeNodeText pulls the text of one element,
 * and xml2JSON converts a whole document into nested JSON that Gson maps onto messBean.
 */
package chat.icloudsoft.userwebchatlib.utils;

import android.util.Xml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 服务器消息（imcc XML）的解析
 */
public class XmlTool {

    private static XmlPullParser parser(String xml) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }

    /** 第一个名为node的节点的文本（含子节点的文本），没有该节点时为null */
    public static String analyzeNodeText(String xml, String node) throws XmlPullParserException, IOException {
        XmlPullParser parser = parser(xml);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && node.equals(parser.getName())) {
                StringBuilder text = new StringBuilder();
                // Depth is recorded at the start tag so the loop stops at this element's own end
                // tag, not at a nested child's. Text from all descendants is joined, so
                // "<m><b>hi</b> there</m>" gives "hi there".
                int depth = parser.getDepth();
                while (!((event = parser.next()) == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                    if (event == XmlPullParser.TEXT) {
                        text.append(parser.getText());
                    }
                }
                // An element with no text returns "", which callers that check for null still
                // treat as present.
                return text.toString().trim();
            }
        }
        return null;
    }

    /** XML转JSON：有子节点的节点为对象，其余为文本 */
    public static String xml2JSON(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = parser(xml);
        // A stack of objects under construction; the bottom one collects the root element.
        Deque<JsonObject> stack = new ArrayDeque<>();
        stack.push(new JsonObject());
        StringBuilder text = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                stack.push(new JsonObject());
                // Clearing the text here and at each end tag keeps only a leaf's own text.
                text.setLength(0);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                JsonObject node = stack.pop();
                // Leaves become strings and elements with children become objects. Attributes are
                // ignored, and a repeated sibling name keeps only the last value.
                JsonElement value = node.size() == 0 ? new JsonPrimitive(text.toString().trim()) : node;
                stack.peek().add(parser.getName(), value);
                text.setLength(0);
            }
        }
        // Example: "<imcc><request><msgID>7</msgID></request></imcc>" becomes
        // {"imcc":{"request":{"msgID":"7"}}}.
        return stack.pop().toString();
    }
}
