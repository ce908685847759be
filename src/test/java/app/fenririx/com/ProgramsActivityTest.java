/*
 * Checks the programs and categories screens after signing in to the backend. Sign-in stores a
 * bearer token and the settings read from the server, and each service address shares the
 * backend's base address. The programs pager holds one page per program, and the categories pager
 * one page per category of the chosen program.
 */
package app.fenririx.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.fenririx.com.Activities.CategoriesActivity;
import app.fenririx.com.Activities.ProgramsActivity;
import app.fenririx.com.models.Program;
import app.fenririx.com.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramsActivityTest extends TestBackend {

    @Test
    public void signInStoresTheTokenAndTheSettings() throws Exception {
        programs();

        assertEquals("Bearer", PreferenceUtils.getValue("token_type"));
        assertTrue(PreferenceUtils.getValue("access_token").length() > 10);
        // The base is the configuration URL with its oauth/authorization path removed, so each
        // stored address must be that base plus its own path.
        String base = backend.getConfigUrl().replace("oauth/authorization", "");
        assertEquals(base + "rest/programmes", PreferenceUtils.getValue(PreferenceUtils.urlPrograms));
        assertEquals(base + "rest/produit", PreferenceUtils.getValue(PreferenceUtils.urlProductConfig));
        assertEquals(base + "media/", PreferenceUtils.getValue(PreferenceUtils.urlDepotMedia));
        assertEquals("VMOB01", PreferenceUtils.getValue(PreferenceUtils.paramMobileSeller));
        assertEquals("M.;Mme", PreferenceUtils.getValue(PreferenceUtils.textCivilities));
        assertEquals("Veuillez remplir les champs obligatoires.", PreferenceUtils.getValue(PreferenceUtils.errorRequiredFields));
    }

    @Test
    public void showsOnePagePerProgram() throws Exception {
        ProgramsActivity activity = programs();

        ViewPager pager = activity.findViewById(R.id.pager_programmes);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 0 and page 1 hold the two programs in catalogue order.
        assertEquals("Canapés", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_nameprogramme0_items_vp_programs)).getText().toString());
        assertEquals("Bibliothèque", ((TextView) pager.getChildAt(1).findViewById(R.id.tv_nameprogramme0_items_vp_programs)).getText().toString());
    }

    @Test
    public void choosingAProgramOpensItsCategories() throws Exception {
        CategoriesActivity activity = categories(0);

        ViewPager pager = activity.findViewById(R.id.pager_categories);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(" 2 places", " " + ((TextView) pager.getChildAt(0).findViewById(R.id.tv_name1_vp_item_categories)).getText());
        // The chosen program travels whole in the "one_programme" extra, including its product
        // category id and each category's value id.
        Program program = (Program) activity.getIntent().getSerializableExtra("one_programme");
        assertEquals(10, program.getIdCategorieProduct());
        assertEquals(103, program.getCategories().get(2).getIdValeur());
    }
}
