/*
 * Maps face codes, brackets included, to drawables. LinkedHashMap keeps insertion order when
 * iterated, and the keys must equal the exact text matched in MatchUtils.matchDesc.
 */
package chat.icloudsoft.userwebchatlib.utils;

import chat.icloudsoft.userwebchatlib.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情：消息中的"[名称]"对应的图片
 */
public class InitEmojiUtils {

    public static final Map<String, Integer> mFaceMap = new LinkedHashMap<>();

    static {
        mFaceMap.put("[微笑]", R.drawable.imcc_face_weixiao);
        mFaceMap.put("[大笑]", R.drawable.imcc_face_daxiao);
        mFaceMap.put("[流泪]", R.drawable.imcc_face_liulei);
    }
}
