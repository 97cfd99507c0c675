/*
 * Stand-in for the mpv player view (is.xyz.mpv.MPVView of mpv-android), which Maven Central does
 * not serve. It reads the file's length, size and frame rate with MediaMetadataRetriever, moves the
 * play position on its own thread by one frame (times the set speed) per frame time, so that every
 * frame is shown, shows the frame at that position, and reports
 * the mpv properties the app observes: "duration" and "time-pos" (seconds, as text) and
 * "eof-reached". At the end it stays on the last frame, paused (like mpv's keep-open).
 */
package is.xyz.mpv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A view that plays one video file. */
public class MPVView extends SurfaceView {

    /**
     * Observers only ever get eventProperty calls from this stub; event(int) is never called,
     * unlike mpv, which also reports events such as a file having loaded or ended.
     */
    private final List<MPVLib.EventObserver> observers = new CopyOnWriteArrayList<>();
    private Thread eventThread;
    private volatile boolean running;
    private MediaMetadataRetriever retriever;
    private String pendingFile;
    private volatile Bitmap frame;

    private boolean loaded;
    private boolean paused;
    private boolean eof;
    private boolean posChanged;
    private double duration;
    private double timePos;
    private double speed = 1.0;
    private double fps = 25;
    private int videoWidth;
    private int videoHeight;

    public MPVView(Context context) {
        this(context, null);
    }

    public MPVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Starts the player thread. */
    public void initialize() {
        running = true;
        eventThread = new Thread(this::runEvents, "mpv-event");
        eventThread.setDaemon(true);
        eventThread.start();
    }

    /** Stops the player thread and closes the file. */
    public void destroy() {
        running = false;
        if (eventThread != null) {
            eventThread.interrupt();
        }
        synchronized (this) {
            close(retriever);
            retriever = null;
            loaded = false;
        }
    }

    public void addObserver(MPVLib.EventObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(MPVLib.EventObserver observer) {
        observers.remove(observer);
    }

    /** Opens a file; it is loaded on the player thread, which then reports "duration". */
    public synchronized void playFile(String path) {
        pendingFile = path;
        loaded = false;
    }

    public synchronized boolean getPaused() {
        return paused;
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Seeks to an absolute position in seconds. */
    public synchronized void seek(String seconds) {
        timePos = Math.max(0, Math.min(duration, Double.parseDouble(seconds)));
        eof = false;
        posChanged = true;
    }

    /** The play position in seconds, or null when no file is loaded. */
    public synchronized String getTimePos() {
        return loaded ? String.valueOf(timePos) : null;
    }

    public synchronized double getPlaybackSpeed() {
        return speed;
    }

    public synchronized void setPlaybackSpeed(double speed) {
        this.speed = speed;
    }

    public synchronized double getContainerFps() {
        return fps;
    }

    /** Width / height of the shown video, 0 when unknown. */
    public synchronized float getVideoAspect() {
        return videoWidth > 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : 0f;
    }

    public String getDisplayVideoMarginLeft() {
        return String.valueOf(displayRect().left);
    }

    public String getDisplayVideoMarginTop() {
        return String.valueOf(displayRect().top);
    }

    public String getDisplayVideoMarginRight() {
        return String.valueOf(getWidth() - displayRect().right);
    }

    public String getDisplayVideoMarginBottom() {
        return String.valueOf(getHeight() - displayRect().bottom);
    }

    /** Where the video is shown: fitted into the view and centred. */
    private synchronized Rect displayRect() {
        int w = getWidth();
        int h = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            return new Rect(0, 0, w, h);
        }
        int showW = w;
        int showH = (int) ((long) w * videoHeight / videoWidth);
        if (showH > h) {
            showH = h;
            showW = (int) ((long) h * videoWidth / videoHeight);
        }
        int left = (w - showW) / 2;
        int top = (h - showH) / 2;
        return new Rect(left, top, left + showW, top + showH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Bitmap shown = frame;
        if (shown != null) {
            canvas.drawBitmap(shown, null, displayRect(), null);
        }
    }

    /**
     * Only pictures are shown and no sound is played, unlike mpv, which also plays the file's
     * audio.
     */
    private void runEvents() {
        while (running) {
            try {
                Thread.sleep((long) (1000 / getContainerFps()));
            } catch (InterruptedException e) {
                return;
            }
            String file;
            synchronized (this) {
                file = pendingFile;
                pendingFile = null;
            }
            if (file != null) {
                load(file);
            }
            boolean changed;
            boolean reachedEnd = false;
            double pos;
            synchronized (this) {
                if (loaded && !paused && !eof) {
                    timePos = Math.min(duration, timePos + speed / fps);
                    posChanged = true;
                    if (timePos >= duration) {
                        eof = true;
                        paused = true;
                        reachedEnd = true;
                    }
                }
                changed = posChanged && loaded;
                posChanged = false;
                pos = timePos;
            }
            if (changed) {
                showFrame(pos);
                for (MPVLib.EventObserver observer : observers) {
                    observer.eventProperty("time-pos", String.valueOf(pos));
                }
            }
            if (reachedEnd) {
                for (MPVLib.EventObserver observer : observers) {
                    observer.eventProperty("eof-reached", true);
                }
            }
        }
    }

    private void load(String path) {
        MediaMetadataRetriever opened = new MediaMetadataRetriever();
        try {
            opened.setDataSource(path);
        } catch (RuntimeException e) {
            // A file that cannot be opened is only printed and no observer hears of it, unlike
            // mpv, which ends the file with an end-of-file event carrying the error.
            System.out.println("mpv: cannot open " + path + ": " + e.getMessage());
            return;
        }
        double seconds = number(opened, MediaMetadataRetriever.METADATA_KEY_DURATION) / 1000.0;
        int width = (int) number(opened, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int height = (int) number(opened, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int rotation = (int) number(opened, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        double rate = number(opened, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
        double frames = number(opened, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        if (rate <= 0 && frames > 0 && seconds > 0) {
            rate = frames / seconds;
        }
        synchronized (this) {
            close(retriever);
            retriever = opened;
            duration = seconds;
            videoWidth = rotation % 180 == 0 ? width : height;
            videoHeight = rotation % 180 == 0 ? height : width;
            fps = rate > 0 ? rate : 25;
            timePos = 0;
            eof = false;
            posChanged = true;
            loaded = true;
        }
        for (MPVLib.EventObserver observer : observers) {
            observer.eventProperty("duration", String.valueOf(seconds));
        }
    }

    private static void close(MediaMetadataRetriever retriever) {
        try {
            if (retriever != null) {
                retriever.release();
            }
        } catch (Exception ignore) {
        }
    }

    private static double number(MediaMetadataRetriever retriever, int key) {
        try {
            return Double.parseDouble(retriever.extractMetadata(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void showFrame(double seconds) {
        Bitmap shown;
        synchronized (this) {
            if (retriever == null) {
                return;
            }
            shown = retriever.getFrameAtTime((long) (seconds * 1000000), MediaMetadataRetriever.OPTION_CLOSEST);
        }
        if (shown != null) {
            frame = shown;
            postInvalidate();
        }
    }
}
