/*
 * Drives the product screen under Robolectric against the backend inherited from TestBackend. It
 * covers the first category's details, gallery, category strip and slide-out panel; value and
 * optional-attribute choices; quantity pricing; catalogue edge cases; the optional attribute
 * handed to the quotation; price rounding; and back handling. Three static helpers are shared with
 * other tests: text reads a TextView, clickRow lays a RecyclerView out so its rows exist and taps
 * one, and settle steps the swipe animation. Catalogue edits through catalogue() and definition()
 * are made before the screen opens or before the next value is tapped, so the following request
 * sees them.
 */
package app.fenririx.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.utils.Utils;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest extends TestBackend {

    /**
     * Casts without checking, so the id must name a TextView or the call throws
     * ClassCastException.
     */
    static String text(ProductActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of one of the screen's lists, once the list has laid its rows out. */
    static void clickRow(ProductActivity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // Measuring and laying out at exactly 1080 by 400 pixels makes the recycler bind the rows
        // that fit. A position outside those rows has no holder, so the chained call would throw
        // NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 400);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the frames of a panel's slide, which Robolectric does not draw by itself. */
    static void settle(SwipeLayout swipe) {
        // 100 frames of 16 ms advance the main looper by about 1.6 seconds. After each step,
        // computeScroll moves the slide on, so it has ended before the status is read.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            swipe.computeScroll();
        }
    }

    @Test
    public void categoryChoiceOpensTheProduct() throws Exception {
        ProductActivity activity = product(0, 0).get();

        // The expected texts are those of category 0 of program 0; the category name is padded
        // with a space on each side, and prices use a comma decimal and a euro sign.
        assertEquals(" Canapé ", text(activity, R.id.tv_name0_product));
        assertEquals(" 2 places - Lin, Gris, Sans coussins", text(activity, R.id.tv_name1_product));
        assertEquals("499,00 €", text(activity, R.id.tv_price_product));
        assertEquals("dont 6,00 € d'eco part.", text(activity, R.id.tv_priceeco_product));
        assertEquals("EXPÉDIÉ SOUS 3 SEMAINES", text(activity, R.id.tv_delivery_time_product_details1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_french_made_product_details1).getVisibility());
        assertTrue(text(activity, R.id.tv_product_details).contains("Hauteur : 85 cm"));
        assertTrue(text(activity, R.id.tv_product_details).contains("Poids : 38,50 Kg"));
        // Two gallery pages make the page indicator visible, and the program's three categories
        // fill the category strip.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator_pager_gallery).getVisibility());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager_product_gallery)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_product_categories).getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_product_categories)).getAdapter().getItemCount());
        // The panel starts closed and the product (its surface) lies on screen.
        SwipeLayout panel = activity.findViewById(R.id.swipe_product);
        assertEquals(SwipeLayout.Status.Close, panel.getOpenStatus());
        View surface = panel.getSurfaceView();
        int screenWidth = activity.getWindow().getDecorView().getWidth();
        // The check needs a non-zero decor width, so an unmeasured window fails it instead of
        // passing vacuously.
        assertTrue(screenWidth > 0 && surface.getLeft() >= 0 && surface.getRight() <= screenWidth);
    }

    @Test
    public void singleCategoryProgramShowsNoStripNorIndicator() throws Exception {
        ProductActivity activity = product(1, 0).get();

        // Program 1 has a single category, so the strip is hidden; its made-in badge and gallery
        // indicator are hidden too, and its delivery delay is spelled in words.
        assertEquals("299,00 €", text(activity, R.id.tv_price_product));
        assertEquals("EXPÉDIÉ SOUS UNE SEMAINE", text(activity, R.id.tv_delivery_time_product_details1));
        assertEquals(View.GONE, activity.findViewById(R.id.img_french_made_product_details1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.indicator_pager_gallery).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_product_categories).getVisibility());
    }

    @Test
    public void valueChoiceRequestsTheMatchingProduct() throws Exception {
        final ProductActivity activity = product(0, 0).get();

        // Row 1 is another value of the first attribute tab; the matching product arrives
        // asynchronously, hence the wait on its name before its price (579 instead of 499) is
        // checked.
        clickRow(activity, R.id.rv_values_product, 1);
        idleUntil(() -> text(activity, R.id.tv_name1_product).contains("Velours"));
        assertEquals("579,00 €", text(activity, R.id.tv_price_product));

        // The optional attribute's tab lists its values; choosing one is sent as the optional value.
        clickRow(activity, R.id.rv_attributs_product, 2);
        RecyclerView values = activity.findViewById(R.id.rv_values_product);
        // The tab click replaces the value list's contents, so the count of 2 is read after it;
        // row 1 then adds cushions and the price rises from 579 to 609.
        assertEquals(2, values.getAdapter().getItemCount());
        clickRow(activity, R.id.rv_values_product, 1);
        idleUntil(() -> text(activity, R.id.tv_name1_product).contains("Avec coussins"));
        assertEquals("609,00 €", text(activity, R.id.tv_price_product));
    }

    @Test
    public void categoryStripSwitchesCategoryAndItsMenuTogglesIt() throws Exception {
        final ProductActivity activity = product(0, 0).get();

        // Tapping strip row 1 changes the action bar title at once, while the new category's
        // product loads asynchronously, hence the wait on its price.
        clickRow(activity, R.id.rv_product_categories, 1);
        assertEquals("3 places", text(activity, R.id.tv_action_bar_title_2));
        idleUntil(() -> text(activity, R.id.tv_price_product).equals("649,00 €"));
        assertTrue(text(activity, R.id.tv_name1_product).contains("3 places"));

        View strip = activity.findViewById(R.id.rv_product_categories);
        // Each action_more click toggles the strip; the one-second idle lets any show or hide step
        // finish before the visibility is read.
        shadowOf(activity).clickMenuItem(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, strip.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void quantityChangeShowsThatQuantitysPrice() throws Exception {
        ProductActivity activity = product(0, 0).get();

        ((Spinner) activity.findViewById(R.id.spinner_quantity_product_details1)).setSelection(2);
        // Position 2 is a quantity of 3, and idling runs the selection listener. The expected
        // values are 3 × 499 = 1497, an eco part of 3 × 6 = 18, three parcels and 3 × 38,50 =
        // 115,50 kg.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1497,00 €", text(activity, R.id.tv_price_product));
        assertEquals("dont 18,00 € d'eco part.", text(activity, R.id.tv_priceeco_product));
        assertTrue(text(activity, R.id.tv_product_details).contains("Nombre de colis : 3"));
        assertTrue(text(activity, R.id.tv_product_details).contains("Poids : 115,50 Kg"));

        // Another value keeps the chosen quantity, within the new product's price tiers.
        clickRow(activity, R.id.rv_values_product, 1);
        idleUntil(() -> text(activity, R.id.tv_name1_product).contains("Velours"));
        // With the quantity still 3, velvet costs 1737, that is 3 × 579. After the catalogue is
        // cut to 2 quantities, linen shows 998, that is 2 × 499, so the kept quantity is priced
        // within the two tiers left.
        assertEquals("1737,00 €", text(activity, R.id.tv_price_product));
        catalogue().addProperty("quantites", 2);
        clickRow(activity, R.id.rv_values_product, 0);
        idleUntil(() -> text(activity, R.id.tv_name1_product).contains("Lin"));
        assertEquals("998,00 €", text(activity, R.id.tv_price_product));
    }

    /** The stand-in's product definition of a program's category. */
    private JsonObject definition(int program, int category) throws Exception {
        // Walks programmes[program].categories[category].produit of the catalogue JSON; the
        // returned object is live, so edits to it change later answers.
        return catalogue().getAsJsonArray("programmes").get(program).getAsJsonObject()
                .getAsJsonArray("categories").get(category).getAsJsonObject().getAsJsonObject("produit");
    }

    @Test
    public void productsWithoutPricesOrAttributesStillShow() throws Exception {
        // With no quantities the price text is empty, and category 1's product gets an empty
        // attribute array; switching to it must still load the product and leave the attribute
        // list without entries.
        catalogue().addProperty("quantites", 0);
        definition(0, 1).add("attributs", new JsonArray());
        final ProductActivity activity = product(0, 0).get();
        assertEquals("", text(activity, R.id.tv_price_product));

        clickRow(activity, R.id.rv_product_categories, 1);
        idleUntil(() -> text(activity, R.id.tv_name1_product).contains("3 places"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_attributs_product)).getAdapter().getItemCount());
    }

    @Test
    public void programWithoutCategoriesClosesItsPanelWithItsBackControl() {
        // A program with no categories and an empty Product; opening the panel and pressing its
        // back control must leave the strip hidden and must not finish the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("product", new Product())
                .putExtra("one_programme", new Program("bg", new String[0], "Confort", true, new ArrayList<Category>()));
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();

        click(activity.findViewById(R.id.tv_validate_product));
        click(activity.findViewById(R.id.btn_back_product));

        assertEquals(View.GONE, activity.findViewById(R.id.rv_product_categories).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aValueOfTheDefaultCheckedOptionalAttributeIsSentAsOptional() throws Exception {
        // Program 1's category gets two attributes, portes then finition; row 1 of the first
        // attribute's values chooses the doors value, which must reach the quotation as the
        // optional attribute and value.
        JsonArray attributes = new JsonArray();
        attributes.add("portes");
        attributes.add("finition");
        definition(1, 0).add("attributs", attributes);
        final ProductActivity activity = product(1, 0).get();

        clickRow(activity, R.id.rv_values_product, 1);
        idleUntil(() -> text(activity, R.id.tv_name1_product).contains("Avec portes"));
        click(activity.findViewById(R.id.tv_go_to_quotation));

        // nextStarted gives the intent the quotation button started; its product extra is what the
        // form receives.
        Product sent = (Product) nextStarted(activity).getSerializableExtra("product");
        assertEquals("5", sent.getAttributOptionnel());
        assertEquals("52", sent.getValueOptionnel());
    }

    @Test
    public void roundFloorsTheDecimalPriceToItsCent() {
        // The String overload uses a comma and a euro sign and drops extra decimals instead of
        // rounding: 12.349 becomes 12,34€. The float overload adds no euro sign: 4.35f gives 4,35.
        assertEquals("19,99€", Utils.round(RuntimeEnvironment.getApplication(), "19.99"));
        assertEquals("12,34€", Utils.round(RuntimeEnvironment.getApplication(), "12.349"));
        assertEquals("4,35", Utils.round(RuntimeEnvironment.getApplication(), 4.35f));
    }

    @Test
    public void panelAndZoomCloseWithBack() throws Exception {
        ProductActivity activity = product(0, 0).get();
        SwipeLayout panel = activity.findViewById(R.id.swipe_product);

        // Validate slides the panel open, and settle runs the slide so the status is final; back
        // first closes the open panel instead of leaving the screen.
        click(activity.findViewById(R.id.tv_validate_product));
        settle(panel);
        assertEquals(SwipeLayout.Status.Open, panel.getOpenStatus());
        activity.onBackPressed();
        settle(panel);
        assertEquals(SwipeLayout.Status.Close, panel.getOpenStatus());
        assertFalse(activity.isFinishing());

        // A tap on a loaded gallery image zooms it; back un-zooms before it leaves the screen.
        ViewPager gallery = activity.findViewById(R.id.pager_product_gallery);
        ImageView image = (ImageView) gallery.getChildAt(0);
        // A GlideBitmapDrawable is set by hand, so the tap finds an image as if Glide had loaded
        // one.
        image.setImageDrawable(new GlideBitmapDrawable(activity.getResources(), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        image.performClick();
        View zoom = activity.findViewById(R.id.img_main_gallery_zoom);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, zoom.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
