/*
 * Runs the quotation flow end to end. From the first sofa with the cushion option, the quotation
 * button opens the form, which is then filled, validated and sent, and the result screen it asks
 * for is checked. form() keeps the product activity and the form's starting intent in fields,
 * because one test hands results back along that chain. fetch reads a document from the backend
 * over HTTP to confirm what the server recorded, or that nothing was.
 */
package app.fenririx.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.Activities.QuotationActivity;
import app.fenririx.com.Activities.RecoverQuotationActivity;
import app.fenririx.com.models.RespQuotation;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotationActivityTest extends TestBackend {
    private ProductActivity product;
    private Intent formIntent;

    /** From the first sofa, with cushions chosen, validate opens the form; it waits for the stores. */
    private QuotationActivity form() throws Exception {
        // Tab 2 is the optional attribute and row 1 its second value; the wait lets the new
        // product arrive before the quotation button is pressed.
        product = product(0, 0).get();
        ProductActivityTest.clickRow(product, R.id.rv_attributs_product, 2);
        ProductActivityTest.clickRow(product, R.id.rv_values_product, 1);
        idleUntil(() -> ProductActivityTest.text(product, R.id.tv_name1_product).contains("Avec coussins"));
        click(product.findViewById(R.id.tv_go_to_quotation));
        formIntent = nextStarted(product);
        final QuotationActivity form = Robolectric.buildActivity(QuotationActivity.class, formIntent).setup().get();
        // The store spinner reaching 4 entries shows that the store list has loaded, so later
        // picks do not select from an empty spinner.
        idleUntil(() -> ((Spinner) form.findViewById(R.id.spinner_store_quotation)).getCount() == 4);
        return form;
    }

    private static void fill(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static void pick(Activity form, int field, int spinner, int position) {
        // Taps the field, then sets the spinner position and idles the main looper so the
        // selection callback has run before the field is read.
        click(form.findViewById(field));
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillRequiredFields(QuotationActivity form) {
        // Position 2 of the civility spinner is the title checked in the first test; position 1 of
        // the store spinner is the store shown afterwards.
        pick(form, R.id.et_form_civility, R.id.spinner_civility_quotation, 2);
        pick(form, R.id.et_form_store, R.id.spinner_store_quotation, 1);
        fill(form, R.id.et_form_last_name_quotation, "Dupont");
        fill(form, R.id.et_form_first_name_quotation, "Anne");
        fill(form, R.id.et_form_email_quotation, "anne.dupont@example.org");
        fill(form, R.id.et_form_phone_quotation, "0601020304");
        fill(form, R.id.et_form_address_quotation, "3 rue des Lilas");
        fill(form, R.id.et_form_post_code_quotation, "69003");
        fill(form, R.id.et_form_city_quotation, "Lyon");
        fill(form, R.id.et_form_country_quotation, "France");
    }

    /** Sends the form, then opens the result screen that it asks for. */
    private static RecoverQuotationActivity send(QuotationActivity form) throws Exception {
        click(form.findViewById(R.id.btn_validate_quotation));
        return Robolectric.buildActivity(RecoverQuotationActivity.class, nextStarted(form)).setup().get();
    }

    private static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Any status other than 200 gives null, so a test can assert that no quotation was stored.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void aCompleteFormIsSentAndItsNumberShown() throws Exception {
        QuotationActivity form = form();
        assertEquals("Mme", ((Spinner) form.findViewById(R.id.spinner_civility_quotation)).getItemAtPosition(2));
        fillRequiredFields(form);
        assertEquals("Mme", ((TextView) form.findViewById(R.id.et_form_civility)).getText().toString());
        assertEquals("MyShop Lyon", ((TextView) form.findViewById(R.id.et_form_store)).getText().toString());
        // The follow-up option is ticked, and the recorded document is expected to hold a true
        // value.
        click(form.findViewById(R.id.tv_relance_quotation));

        RecoverQuotationActivity result = send(form);
        RespQuotation answer = (RespQuotation) result.getIntent().getSerializableExtra("quotation");

        assertEquals("Voici votre numéro de devis : " + answer.getNumberQuotation(),
                ((TextView) result.findViewById(R.id.tv_number_recover_quotation)).getText().toString());
        // The document at the quotation's path must contain the submitted fields, the store's
        // code, the seller parameter from the settings, and the optional attribute and value
        // chosen on the product screen.
        String document = fetch(answer.getPathQuotation());
        for (String recorded : new String[]{"Mme", "Dupont", "Anne", "LYO", "69003", "VMOB01", "<td>true</td>",
                "<th>idAttributOptionnel</th><td>3</td>", "<th>idOptionOptionnel</th><td>32</td>"}) {
            assertTrue(recorded, document.contains(recorded));
        }
    }

    @Test
    public void anEmptyRequiredFieldShowsTheMessageAndSendsNothing() throws Exception {
        QuotationActivity form = form();
        fillRequiredFields(form);
        // A single space must count as empty, so the required check trims before testing.
        fill(form, R.id.et_form_last_name_quotation, " ");

        click(form.findViewById(R.id.btn_validate_quotation));

        assertEquals("Veuillez remplir les champs obligatoires.",
                ((TextView) form.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // The sleep and idle give any delayed send time to start; neither a new screen nor a
        // stored quotation at devis/1 may appear.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(fetch(backend.getConfigUrl().replace("oauth/authorization", "devis/1")));
    }

    @Test
    public void newConfigurationClosesResultFormAndProduct() throws Exception {
        QuotationActivity form = form();
        fillRequiredFields(form);
        RecoverQuotationActivity result = send(form);

        click(result.findViewById(R.id.btn_new_config_recover_quotation));
        assertTrue(result.isFinishing());
        // Results are handed back by hand: from the result screen to the form, then from the form
        // to the product, and each one must be finishing in turn.
        shadowOf(form).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertTrue(form.isFinishing());
        shadowOf(product).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(product.isFinishing());
    }

    @Test
    public void downloadOpensTheDocumentAddress() throws Exception {
        QuotationActivity form = form();
        fillRequiredFields(form);
        RecoverQuotationActivity result = send(form);

        click(result.findViewById(R.id.btn_download_recover_quotation));

        // Download starts an ACTION_VIEW intent whose data is the quotation's path, and that
        // address serves the stored document.
        Intent view = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(((RespQuotation) result.getIntent().getSerializableExtra("quotation")).getPathQuotation(), view.getDataString());
        assertTrue(fetch(view.getDataString()).contains("Dupont"));
    }
}
