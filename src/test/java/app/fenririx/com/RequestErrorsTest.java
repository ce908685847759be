/*
 * Checks how FlyApiHelper reports request failures. Each call shows a progress alert, then either
 * hands the callback a null answer alongside an error alert, or, once cancelled, answers nothing.
 * The cases are no network, an error body with a message, a 503 with no body, a stopped backend
 * and a cancelled call.
 */
package app.fenririx.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.fenririx.com.networks.FlyApiHelper;
import app.fenririx.com.networks.RequestCallBack;
import app.fenririx.com.utils.PreferenceUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RequestErrorsTest extends TestBackend {
    /**
     * answer keeps the callback's argument and answered records that a call happened, so a null
     * answer is told apart from no answer.
     */
    private final Object[] answer = new Object[1];
    private boolean answered;

    private final RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onResponse(Object object) {
            answer[0] = object;
            answered = true;
        }
    };

    /** Asks for the programs at an address and waits for the answer; returns the alert shown. */
    private SweetAlertDialog loadPrograms(Activity activity, String address) throws Exception {
        // The progress alert must be the latest dialog right after the call; the wait ends once
        // the callback has run and another dialog has replaced it, and that error alert is
        // returned.
        FlyApiHelper.getInstance().loadPrograms(activity, address, true, callBack);
        SweetAlertDialog progress = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, progress.getAlerType());
        assertTrue(progress.isShowing());
        idleUntil(() -> answered && ShadowDialog.getLatestDialog() != progress);
        assertFalse(progress.isShowing());
        assertNull(answer[0]);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offlineShowsTheConnectionMessageAndAnswersNullOnceConfirmed() throws Exception {
        Activity activity = programs();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the helper shows the connection message and only answers
        // null after its confirm button is pressed.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        FlyApiHelper.getInstance().loadPrograms(activity, PreferenceUtils.getValue(PreferenceUtils.urlPrograms), true, callBack);
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();

        assertEquals("Aucune connexion internet.", alert.getContentText());
        assertFalse(answered);
        alert.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered);
        assertNull(answer[0]);
    }

    @Test
    public void anErrorBodyShowsTheServersMessage() throws Exception {
        Activity activity = programs();
        // A wrong token makes the backend answer with an error body, and its message is shown as
        // it stands.
        PreferenceUtils.setStringPreference(PreferenceUtils.accessToken, "not-the-token");

        SweetAlertDialog alert = loadPrograms(activity, PreferenceUtils.getValue(PreferenceUtils.urlPrograms));

        assertEquals("Accès refusé : jeton absent ou invalide.", alert.getContentText());
    }

    @Test
    public void anErrorWithoutMessageShowsUnreachableServer() throws Exception {
        Activity activity = programs();
        // Port 0 takes a free port; a 503 with length -1 sends no body, so there is no message and
        // the generic unreachable text is expected. The server is stopped in finally, so the port
        // is freed even when an assertion fails.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        try {
            SweetAlertDialog alert = loadPrograms(activity, "http://127.0.0.1:" + failing.getAddress().getPort() + "/rest/programmes");

            assertEquals("Le serveur est injoignable.", alert.getContentText());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void aFailedCallShowsTheFatalMessage() throws Exception {
        Activity activity = programs();
        // Stopping the backend makes the call fail without any HTTP answer.
        backend.stop();

        SweetAlertDialog alert = loadPrograms(activity, PreferenceUtils.getValue(PreferenceUtils.urlPrograms));

        assertEquals("Une erreur est survenue.", alert.getContentText());
    }

    @Test
    public void aCancelledCallAnswersNothingAndShowsNoAlert() throws Exception {
        Activity activity = programs();
        // cancel() is called on the returned call at once, and the settings key is read by its
        // literal name.
        FlyApiHelper.getInstance().loadProducts(activity, PreferenceUtils.getValue("url_ws_get_config_produit"),
                10, 101, "", "", "", "", "", true, callBack).cancel();
        SweetAlertDialog progress = (SweetAlertDialog) ShadowDialog.getLatestDialog();

        // A one-second wait gives any late answer time to arrive; the callback must not run, and
        // no new dialog may replace the progress one.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);

        assertFalse(answered);
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }
}
