/*
 * Plays one voice message at a time through a single shared instance. playSound stops whatever is
 * playing, then plays the file path stored in imgPath and marks the given view selected. When
 * playback completes or fails, stop releases the player and clears the selection.
 */
package chat.icloudsoft.userwebchatlib.record;

import android.media.MediaPlayer;
import android.view.View;

import chat.icloudsoft.userwebchatlib.bean.messBean;
import chat.icloudsoft.userwebchatlib.utils.LogUtil;

/**
 * 播放语音消息（文件路径在imgPath）；播放时语音图标处于选中状态，同一时间只播放一条
 */
public class MediaManager {

    private static final MediaManager instance = new MediaManager();
    private MediaPlayer player;
    private View playing;

    public static MediaManager getInstant() {
        return instance;
    }

    public void playSound(View anim, messBean bean) {
        // Stopping first releases the previous player and deselects its view, so only one view is
        // ever selected.
        stop();
        playing = anim;
        player = new MediaPlayer();
        try {
            player.setDataSource(bean.getImcc().getRequest().getimgPath());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            player.prepare();
            player.start();
            anim.setSelected(true);
        } catch (Exception e) {
            LogUtil.showLogI("MediaManager", "play failed: " + e);
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            playing.setSelected(false);
            playing = null;
        }
    }
}
