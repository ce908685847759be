/*
 * Builds the result screen straight from hand-made intents, with no backend. One intent carries a
 * program with a checked category and a quotation numbered 42; the other carries a null program
 * and a document address. Gson fills RespQuotation from the server-side field names numeroDevis
 * and urlDevis.
 */
package app.fenririx.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.fenririx.com.Activities.RecoverQuotationActivity;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Program;
import app.fenririx.com.models.RespQuotation;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecoverQuotationActivityTest {

    @Test
    public void showsTheQuotationNumber() {
        Category category = new Category("cat", "Canapé 2 places", "499");
        // The category is marked checked, as a chosen category would be on the product screen.
        category.setChecked(true);
        Intent intent = new Intent()
                .putExtra("one_programme", new Program("bg", new String[0], "Confort", true, Arrays.asList(category)))
                .putExtra("quotation", new Gson().fromJson("{\"numeroDevis\":\"42\"}", RespQuotation.class));

        RecoverQuotationActivity activity = Robolectric.buildActivity(RecoverQuotationActivity.class, intent).setup().get();

        assertEquals("Voici votre numéro de devis : 42",
                ((TextView) activity.findViewById(R.id.tv_number_recover_quotation)).getText().toString());
    }

    @Test
    public void withoutAProgramTheResultShowsAndItsDownloadOpensTheDocument() {
        // The program extra is explicitly null; the screen must still open, and the download
        // button must still open urlDevis.
        Intent intent = new Intent().putExtra("one_programme", (Program) null).putExtra("quotation",
                new Gson().fromJson("{\"numeroDevis\":\"42\",\"urlDevis\":\"http://localhost/devis/42\"}", RespQuotation.class));
        RecoverQuotationActivity activity = Robolectric.buildActivity(RecoverQuotationActivity.class, intent).setup().get();

        TestBackend.click(activity.findViewById(R.id.btn_download_recover_quotation));

        assertEquals("http://localhost/devis/42", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
