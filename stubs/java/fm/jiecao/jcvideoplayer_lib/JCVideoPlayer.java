// Stand-in for the video player library (a video renderer can't be had here): shows the
// thumbnail and a start button and keeps the URL; starting only flips the button to "pause".
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JCVideoPlayer extends FrameLayout {
    public ImageView thumbImageView;
    public ImageView startButton;
    private static JCVideoPlayer sPlaying;
    private String mUrl;
    private boolean mPlaying;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlaying(mUrl != null && !mPlaying);
            }
        });
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        sPlaying = playing ? this : null;
        startButton.setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Stops the player that is playing, if any. */
    public static void releaseAllVideos() {
        if (sPlaying != null) {
            sPlaying.setPlaying(false);
        }
    }

    /** screen: the callers pass 0 (the normal, embedded player). */
    public void setUp(String url, int screen, String title) {
        mUrl = url;
    }

    /** No fullscreen window here: the embedded player stays the only one. */
    public static void startFullscreen(Context context, Class<? extends JCVideoPlayer> playerClass, String url, String title) {
    }
}
