/*
 * Checks that browsing a category, choosing a product value and opening the quotation result each
 * leave an analytics event in the Robolectric log. Events are read back from every log line under
 * the "Answers" tag. Each assertion therefore sees all events logged so far in the test, and only
 * checks that the expected one is among them.
 */
package app.fenririx.com;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.Activities.RecoverQuotationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends TestBackend {

    /**
     * Collects the message of each "Answers" log entry; the list is rebuilt on every call, so it
     * reflects logging up to that moment.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void categoryProductAndQuotationEventsArriveWithTheirAttributes() throws Exception {
        final ProductActivity product = product(1, 0).get();
        assertTrue(events().toString(), events().contains("Categorie {Categorie=Bibliothèque Nova : NOVA}"));

        ProductActivityTest.clickRow(product, R.id.rv_values_product, 1);
        // The new product arrives asynchronously, so the test waits for its name before looking
        // for the product event.
        idleUntil(() -> ProductActivityTest.text(product, R.id.tv_name1_product).contains("Noyer"));
        assertTrue(events().toString(), events().contains("Produit {Produit=1002 : Bibliothèque Nova - Noyer, Sans portes}"));

        // Only the program extra of the product screen is passed on, and the result screen logs
        // the quotation event under that program's name.
        Intent intent = new Intent().putExtra("one_programme", product.getIntent().getSerializableExtra("one_programme"));
        Robolectric.buildActivity(RecoverQuotationActivity.class, intent).setup();
        assertTrue(events().toString(), events().contains("Devis {Devis=Bibliothèque Nova}"));
    }
}
