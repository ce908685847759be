package app.fenririx.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.fenririx.com.Activities.CategoriesActivity;
import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.Activities.ProgramsActivity;
import app.fenririx.com.utils.PreferenceUtils;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/**
 * Base of the tests that run against the stand-in back end: starts it on a free port of this
 * machine, points the app's config address setting at it, and walks the app's own screens.
 */
public abstract class TestBackend {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        PreferenceUtils.setStringPreference(PreferenceUtils.urlMyFly, backend.getConfigUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The stand-in's catalogue, which a test may change before the app asks for it. */
    protected JsonObject catalogue() throws Exception {
        Field catalogue = BackendServer.class.getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        return (JsonObject) catalogue.get(backend);
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a user would, then lets the main looper run: ButterKnife's click listeners
     * take no second tap until then.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts, as its intent. */
    public static Intent nextStarted(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the launcher and waits until it has signed in and shows the programs. */
    public static ProgramsActivity programs() throws Exception {
        final ProgramsActivity activity = Robolectric.buildActivity(ProgramsActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.pager_programmes);
        idleUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    /** Chooses a program on the programs screen and opens the categories screen it asks for. */
    public static CategoriesActivity categories(int program) throws Exception {
        ProgramsActivity programs = programs();
        ViewPager pager = programs.findViewById(R.id.pager_programmes);
        pager.setCurrentItem(program);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(program).performClick();
        Intent intent = nextStarted(programs);
        return Robolectric.buildActivity(CategoriesActivity.class, intent).setup().get();
    }

    /** Chooses a category of a program and opens the product screen it asks for. */
    public static ActivityController<ProductActivity> product(int program, int category) throws Exception {
        CategoriesActivity categories = categories(program);
        categories.chooseCategory(category);
        Intent intent = nextStarted(categories);
        assertNotNull(intent.getSerializableExtra("product"));
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
