/*
 * Stand-in for ijkplayer's IjkMediaPlayer (not served on Maven Central): only the option category
 * constant the app names when it hands player options to GSYVideoManager.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
}
