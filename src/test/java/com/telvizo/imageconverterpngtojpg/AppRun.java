package com.telvizo.imageconverterpngtojpg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.telvizo.imageconverterpngtojpg.main.Photo_Splash_Activity;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;

import admanager.AdManagerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The run command: starts the launcher activity as a device would (the permissions it asks for granted,
 * the MediaStore stand-in over external storage, with the photos of -Dphotos=folder), follows every activity the app starts and every
 * result it returns, taps the visible words given in -Dtaps="Start;Compress", and prints each
 * screen's class and visible texts; -Dadmanager serves the ad-manager stand-in. Tests drive the app through the same class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    public final List<Activity> stack = new ArrayList<>();
    /** Intents the app sent to other apps (share, store, browser), latest last. */
    public final List<Intent> sent = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();

    public static AppRun start() {
        // A new process: the app's static state starts empty.
        Photo_SettingUtility.settingUtility = null;
        Photo_CompressImageHandler.compressResultList.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        AppRun app = new AppRun();
        app.launch(new Intent(RuntimeEnvironment.getApplication(), Photo_Splash_Activity.class), null);
        return app;
    }

    public Activity current() {
        return stack.get(stack.size() - 1);
    }

    private void launch(Intent intent, ShadowActivity.IntentForResult request) {
        stack.add(Robolectric.buildActivity(classOf(intent), intent).setup().get());
        requests.add(request);
        settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and waits for background work, following started and finished activities. */
    public AppRun settle() {
        for (int quiet = 0; quiet < 20; ) {
            ShadowLooper.idleMainLooper();
            boolean moved = false;
            // Robolectric hands back the latest start first: launch them in the order they were started.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (Activity activity : stack) {
                for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                    started.add(0, next);
                }
            }
            for (ShadowActivity.IntentForResult forResult : started) {
                if (forResult.intent.getComponent() != null) {
                    launch(forResult.intent, forResult.requestCode >= 0 ? forResult : null);
                    moved = true;
                } else {
                    sent.add(forResult.intent);
                    System.out.println("sent " + forResult.intent);
                }
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Activity finished = stack.get(i);
                if (finished.isFinishing()) {
                    stack.remove(i);
                    ShadowActivity.IntentForResult request = requests.remove(i);
                    if (request != null && i > 0) {
                        shadowOf(stack.get(i - 1)).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    moved = true;
                }
            }
            if (moved) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return this;
    }

    /** Settles until the screen shows the text, for work on the app's own threads. */
    public AppRun waitFor(String text) {
        for (int i = 0; i < 400 && !screen().contains(text); i++) {
            settle();
        }
        if (!screen().contains(text)) {
            throw new AssertionError("No \"" + text + "\" on " + screen());
        }
        return this;
    }

    /** The root of what a person sees: the latest showing dialog, else the top activity. */
    public View screenRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** Taps the first shown view whose text or description is the word. */
    public AppRun tap(String word) {
        View view = find(screenRoot(), word);
        if (view == null) {
            throw new AssertionError("No \"" + word + "\" on " + screen());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    private static View find(View view, String word) {
        if (!view.isShown()) {
            return null;
        }
        if ((view instanceof TextView && word.contentEquals(((TextView) view).getText()))
                || word.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's class and its shown texts, [descriptions] of shown images. */
    public String screen() {
        StringBuilder texts = new StringBuilder(current().getClass().getSimpleName() + ":");
        collect(screenRoot(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            texts.append(" | [").append(view.getContentDescription()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Puts the files of a folder where a device keeps its camera photos. */
    public static void copyPhotos(File folder) throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        for (File photo : folder.listFiles()) {
            Files.copy(photo.toPath(), new File(camera, photo.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A camera photo of coloured noise, as a PNG of the given size; returns its path. */
    public static String addPhoto(String name, int width, int height) throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(name.hashCode());
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        File photo = new File(camera, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getAbsolutePath();
    }

    @Test
    public void run() throws IOException {
        if (System.getProperty("photos") != null) {
            copyPhotos(new File(System.getProperty("photos")));
        }
        AdManagerServer server = System.getProperty("admanager") != null ? AdManagerServer.start() : null;
        AppRun app = start();
        System.out.println(app.screen());
        for (String word : System.getProperty("taps", "").split(";")) {
            if (!word.isEmpty()) {
                System.out.println("tap " + word);
                System.out.println(app.tap(word).screen());
            }
        }
        if (server != null) {
            server.stop();
        }
    }
}
