package app.fenririx.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fenririx.com.Activities.CategoriesActivity;
import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.Activities.ProgramsActivity;
import app.fenririx.com.utils.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/**
 * The README's start, not a test: runs the app's launcher under Robolectric against the back end
 * at -Dbackend=CONFIG_ADDRESS (or a stand-in back end it starts itself), prints what the programs
 * screen shows, chooses the first program and prints the categories screen, then chooses the first
 * category and prints the product screen. Each screen, phone-sized, is also written to
 * target/screens/*.png when Robolectric can draw here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String address = System.getProperty("backend");
        BackendServer backend = null;
        if (address == null || address.isEmpty()) {
            backend = BackendServer.start(0);
            address = backend.getConfigUrl();
        }
        PreferenceUtils.setStringPreference(PreferenceUtils.urlMyFly, address);
        System.out.println("Config address: " + address);

        ProgramsActivity programs = Robolectric.buildActivity(ProgramsActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ViewPager pager = programs.findViewById(R.id.pager_programmes);
        TestBackend.idleUntil(() -> pager.getAdapter() != null);
        show("programs", programs);

        pager.getChildAt(0).performClick();
        Intent next = TestBackend.nextStarted(programs);
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class, next).setup().get();
        show("categories", categories);

        ((ViewPager) categories.findViewById(R.id.pager_categories)).getChildAt(0).performClick();
        next = TestBackend.nextStarted(categories);
        show("product", Robolectric.buildActivity(ProductActivity.class, next).setup().get());
        if (backend != null) {
            backend.stop();
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        System.out.println("=== " + name + " screen (" + activity.getClass().getSimpleName() + ")");
        // Lets the screen's images arrive (they load in the background) before it is printed and drawn.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        print(activity.getWindow().getDecorView(), "  ");
        // Only Robolectric's native graphics draw a screen; they exist on x86, not on Arm.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("(no PNG: on x86, add -Drobolectric.graphicsMode=NATIVE to draw the screen)");
            return;
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }

    /** Prints the visible texts of the screen, one per line, indented by depth of page. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String inner = group instanceof ViewPager ? indent + "  " : indent;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group instanceof ViewPager) {
                    System.out.println(indent + "[page " + (i + 1) + "]");
                }
                print(group.getChildAt(i), inner);
            }
        }
    }
}
