/*
 * Starts VendorApiServer on the port of the xbq.api.base property and launches the manifest's
 * launcher activity. When that activity finishes and starts another, it follows the new one, for
 * up to three hops, letting each run for a while. It then gathers the last activity's decor view
 * and every other attached window, prints their visible texts and hints, and draws all windows
 * into target/start-screen.png. The server is stopped in finally even when a step fails.
 */
package com.valvolio.chatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.solneto.vendorapi.VendorApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the stand-in vendor API on this machine, then the launcher activity of the
 * manifest under Robolectric; prints the text on screen and writes target/start-screen.png.
 * Not a *Test, so `mvn test` leaves it out; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // URI.getPort gives -1 when the property's URL names no port.
        VendorApiServer server = VendorApiServer.start(URI.create(System.getProperty("xbq.api.base")).getPort());
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Activity activity = null;
            ActivityController<Activity> controller = null;
            // The loop ends when no next intent exists or after three hops, which stops a chain of
            // activities that keep handing over.
            for (int hop = 0; intent != null && hop < 3; hop++) {
                System.out.println("== start " + intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
                if (controller != null) {
                    // Tears the previous activity down before building the next, so one activity's
                    // lifecycle is live at a time.
                    controller.pause().stop().destroy();
                }
                controller = Robolectric.buildActivity(cls, intent).setup();
                activity = controller.get();
                run();
                // Only a finishing activity hands over; one that stays open ends the walk.
                intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            }
            View decor = activity.getWindow().getDecorView();
            List<View> roots = roots(decor);
            for (View root : roots) {
                printText(root);
            }
            // Sized to the decor view; under xhdpi, density 2, a decor filling the 360 by 640 dp
            // screen gives 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots) {
                if (root != decor) {
                    // Before each dialog window, a black layer with alpha 0x99 (about 60 percent)
                    // dims everything drawn so far.
                    canvas.drawColor(0x99000000);
                }
                // placed as the window manager would: by the window's gravity on the screen
                Rect at = new Rect();
                int gravity = root.getLayoutParams() instanceof WindowManager.LayoutParams
                        ? ((WindowManager.LayoutParams) root.getLayoutParams()).gravity : Gravity.NO_GRAVITY;
                // For example CENTER with a 600 by 400 window on a 720 by 1280 bitmap gives
                // at.left 60 and at.top 440.
                Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
                canvas.save();
                canvas.translate(at.left, at.top);
                root.draw(canvas);
                canvas.restore();
            }
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper (and the app's background work) run for a few seconds. */
    private static void run() throws InterruptedException {
        // Forty rounds of 100 ms looper time and 50 ms real sleep give 4 seconds of looper time
        // and at least 2 seconds of real time for background work.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Every window on screen: the activity's first, dialogs after. */
    private static List<View> roots(View decor) {
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        // The decor is skipped because it was added first, and detached roots are skipped so
        // closed dialogs do not print or draw.
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != decor && root.isAttachedToWindow()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static void printText(View view) {
        // GONE and INVISIBLE views return here, so their whole subtree is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty input field still prints what it
            // asks for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
