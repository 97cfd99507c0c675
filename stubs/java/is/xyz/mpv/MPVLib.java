/*
 * Stand-in for the mpv player library (is.xyz.mpv of mpv-android), which Maven Central does not
 * serve: only the observer interface the app implements. Property changes are sent by MPVView.
 */
package is.xyz.mpv;

/** Entry point of the player library; here it holds the observer interface only. */
public final class MPVLib {

    private MPVLib() {
    }

    /** Receives the player's events and property changes (on the player's own thread). */
    public interface EventObserver {
        void eventProperty(String property);

        void eventProperty(String property, long value);

        void eventProperty(String property, boolean value);

        void eventProperty(String property, String value);

        void event(int eventId);
    }
}
