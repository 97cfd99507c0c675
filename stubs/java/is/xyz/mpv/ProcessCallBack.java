/*
 * Stand-in for the playback progress callback kept with the mpv player library (is.xyz.mpv),
 * which Maven Central does not serve.
 */
package is.xyz.mpv;

/** Playback progress of a player, in milliseconds. */
public interface ProcessCallBack {
    void onProcess(int current, int total);

    void onEnd();
}
