/*
 * Compound view that inflates a video view, a splash screen and a loading label into itself and
 * controls which of them show. play starts a URL with splash and label visible, and the onPrepared
 * callback then removes the splash. playWithoutLoader starts with both hidden, and novideo stops
 * playback and hides video and splash.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class VideoPlayer extends LinearLayout implements MediaPlayer.OnPreparedListener {

    @BindView(R.id.video_view)
    public VideoView videoView;

    @BindView(R.id.splash_screen)
    public View splashScreen;

    @BindView(R.id.loading_text)
    public TextView loadingText;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before ButterKnife.bind, which looks up the three children
        // by id and fails if one is missing.
        inflate(context, R.layout.view_videoplayer, this);
        ButterKnife.bind(this);

        if (isInEditMode())
        {
            splashScreen.setVisibility(View.INVISIBLE);
        }

        //Configuring the animation
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);

        // The animation starts once here, at construction, independent of later visibility
        // changes.
        loadingText.startAnimation(animation);

    }

    public void updateLoadingBackground(Drawable drawable) {
        splashScreen.setBackgroundDrawable(drawable);
    }

    public void novideo() {
        stop();

        videoView.setVisibility(INVISIBLE);
        splashScreen.setVisibility(INVISIBLE);
    }

    public void playWithoutLoader(String url) {
        if (url != null) {
            videoView.setVideoPath(url);
            videoView.start();
            videoView.setKeepScreenOn(true);
            videoView.setOnPreparedListener(this);
            videoView.setVisibility(VISIBLE);
            splashScreen.setVisibility(INVISIBLE);
            loadingText.setVisibility(INVISIBLE);
        }
    }

    public void play(String url) {
        // A null url leaves the current video and visibility unchanged.
        if (url != null) {
            videoView.setVideoPath(url);
            videoView.start();
            videoView.setKeepScreenOn(true);
            videoView.setOnPreparedListener(this);
            videoView.setVisibility(VISIBLE);
            splashScreen.setVisibility(VISIBLE);
            loadingText.setVisibility(VISIBLE);
        }
    }

    public void stop() { videoView.stopPlayback(); }

    /**
     * Only the splash changes here, and GONE rather than INVISIBLE so it stops taking layout
     * space; loadingText keeps the visibility play gave it.
     */
    @Override public void onPrepared(MediaPlayer mp) {
        splashScreen.setVisibility(GONE);
    }

    public void setViewport(int left, int top, int width, int height) {
        videoView.setViewport(left, top, width, height);
    }

    /**
     * Starts the same video again via start, without setting a new path.
     */
    public void replay() {
        videoView.start();
    }
}
