// Stand-in for the phone's GPU, screen and touch panel under Robolectric, test scope only. It
// starts MyActivity, brings its surface up with a GL that draws nothing but answers what libGDX
// asks, draws frames through AndroidGraphics's renderer callbacks and hands touches to the game
// view as MotionEvents, as a phone does.
package com.game.maluma.burpgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 480, HEIGHT = 800;
    public final ActivityController<MyActivity> controller;
    public final MyActivity activity;
    private final AndroidGraphics graphics;
    private long downTime;

    public Device() {
        controller = Robolectric.buildActivity(MyActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        GL10 gl10 = (GL10) gl(GL10.class);
        graphics.setGL20((GL20) gl(GL20.class));
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    /**
     * A GL that draws nothing: shaders compile and link, textures and buffers get fresh ids.
     */
    private static Object gl(Class<?> type) {
        final int[] ids = {0};
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            if (name.equals("glGetString"))
                return "OpenGL ES 2.0 stand-in";
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
                ((IntBuffer) args[2]).put(0, 1);
            if (name.equals("glGetIntegerv") && (int) args[0] == GL20.GL_MAX_TEXTURE_SIZE)
                ((IntBuffer) args[1]).put(0, 4096);
            if (name.equals("glCheckFramebufferStatus"))
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            if (name.startsWith("glCreate") || name.startsWith("glGen")) {
                if (returns == int.class)
                    return ++ids[0];
                IntBuffer buffer = (IntBuffer) args[1];
                for (int i = 0; i < (int) args[0]; i++)
                    buffer.put(buffer.position() + i, ++ids[0]);
            }
            if (returns == String.class)
                return "";
            return returns == int.class ? 0 : returns == boolean.class ? false : returns == float.class ? 0f : null;
        });
    }

    /**
     * Draws one frame, then runs what the game posted to the main looper.
     */
    public void frame() {
        graphics.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws frames for the given real time, about 60 a second.
     */
    public void frames(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
            Thread.sleep(16);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Sends a touch to the game view: ACTION_DOWN, ACTION_MOVE or ACTION_UP with one x, y pair a
     * finger; with two fingers, ACTION_POINTER_DOWN and ACTION_POINTER_UP act on the second.
     */
    public void touch(int action, float... xy) {
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        if (action == MotionEvent.ACTION_DOWN)
            downTime = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP)
            action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        activity.gameView.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, fingers,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        frame();
    }

    /**
     * A tap: down and up at one place.
     */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * The app goes to the background. AndroidGraphics waits for a frame to acknowledge the pause,
     * so one is drawn from another thread, as the phone's GL thread would.
     */
    public void background() throws InterruptedException {
        AtomicBoolean paused = new AtomicBoolean();
        Thread glThread = new Thread(() -> {
            while (!paused.get())
                graphics.onDrawFrame(null);
        });
        glThread.start();
        controller.pause();
        paused.set(true);
        glThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
