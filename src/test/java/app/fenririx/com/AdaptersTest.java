/*
 * Robolectric checks for the list adapters that AdapterBuilder makes, two UIUtils helpers and the
 * product details pager. layout() gives views a size by hand so that lists create their rows, and
 * text() reads those rows from android.R.id.text1. The pager test drives spinners and idles the
 * main looper so that selection callbacks and fragment transactions run before the asserts. The
 * screen and data for that test come from TestBackend's product(0, 0).
 */
package app.fenririx.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.views.Utils.UIUtils;
import app.fenririx.com.views.adapters.AdapterBuilder;
import app.fenririx.com.views.adapters.DetailsProductVPAdapter;
import app.fenririx.com.views.adapters.FragmentVPDetailsProduct1;
import app.fenririx.com.views.adapters.FragmentVPDetailsProduct2;
import app.fenririx.com.views.adapters.OnBindChildViewCallBack;
import app.fenririx.com.views.adapters.OnBindGroupViewCallBack;
import app.fenririx.com.views.adapters.OnBindViewListener;
import app.fenririx.com.views.adapters.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends TestBackend {

    /**
     * An exact 480 by 800 measure and layout gives the list a size; without one it creates no
     * child rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Reads the row at a child index, which matches the item position only while the list is not
     * scrolled.
     */
    private static String text(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void buildMakesAListViewAdapterThatBindsEachRow() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new AdapterBuilder<List<String>>(RuntimeEnvironment.getApplication())
                .withEntries(Arrays.asList("Lin", "Velours"))
                .withOnBindViewListener(new OnBindViewListener<String>() {
                    @Override
                    public void onBind(ViewHolder holder, String item, int position) {
                        // The bound text joins the position and the item, so the asserts show both
                        // that each row was bound and in what order.
                        holder.setText(android.R.id.text1, position + ":" + item);
                    }
                }).build());
        layout(list);

        assertEquals(2, list.getChildCount());
        assertEquals("0:Lin", text(list, 0));
        assertEquals("1:Velours", text(list, 1));
        // No colour is set on the builder, so this checks that the default row background resolves
        // to 0xFFEEEEEE.
        assertEquals(0xFFEEEEEE, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void uiUtilsSizeAnEmptyListToNothingAndShowTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        // The list gets layout params first, because the assert reads their height. With no items,
        // the helper sets that height to 0.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        UIUtils.setListViewHeightBasedOnItems(list);
        assertEquals(0, list.getLayoutParams().height);

        EditText field = new EditText(activity);
        // The field is put on screen before showKeyboard is called.
        activity.setContentView(field);
        UIUtils.showKeyboard(activity, field);
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void buildExpandableBindsGroupsAndTheirChildren() {
        // A LinkedHashMap keeps Tissu before Couleur, which is the group order the asserts expect.
        Map<String, List<String>> entries = new LinkedHashMap<>();
        entries.put("Tissu", Arrays.asList("Lin", "Velours"));
        entries.put("Couleur", Arrays.asList("Gris"));
        ExpandableListView list = new ExpandableListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new AdapterBuilder<Map<String, List<String>>>(RuntimeEnvironment.getApplication())
                .withEntries(entries)
                .withOnBindGroupViewListener(new OnBindGroupViewCallBack<String>() {
                    @Override
                    public void onBind(ViewHolder holder, String item, int groupPosition, boolean isExpanded) {
                        holder.setText(android.R.id.text1, item + (isExpanded ? " -" : " +"));
                    }
                })
                .withOnBindChildViewListener(new OnBindChildViewCallBack<String>() {
                    @Override
                    public void onBind(ViewHolder holder, String item, int groupPosition, int childPosition, boolean lastChild) {
                        holder.setText(android.R.id.text1, groupPosition + "." + childPosition + " " + item + (lastChild ? " (fin)" : ""));
                    }
                }).buildExpandable());
        layout(list);
        // Collapsed, only the two group rows exist, each with the + marker.
        assertEquals(2, list.getChildCount());
        assertEquals("Tissu +", text(list, 0));

        // Expanding group 0 inserts its two children right after it, giving four rows. Only
        // Velours, the last child, gets (fin).
        list.expandGroup(0);
        layout(list);

        assertEquals(4, list.getChildCount());
        assertEquals("Tissu -", text(list, 0));
        assertEquals("0.0 Lin", text(list, 1));
        assertEquals("0.1 Velours (fin)", text(list, 2));
        assertEquals("Couleur +", text(list, 3));
    }

    /**
     * Picks a resumed fragment of the given type, skipping ones that exist but are not resumed. If
     * there is none, the test fails.
     */
    private static View page(ProductActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void detailsPagerQuantityChangeUpdatesItsPricesAndTheSliderHeader() throws Exception {
        ProductActivity activity = product(0, 0).get();
        Product product = (Product) activity.getIntent().getSerializableExtra("product");
        ((Spinner) activity.findViewById(R.id.spinner_quantity_product_details1)).setSelection(1);
        // Quantity index 1 has been chosen on the screen; idling delivers that selection callback
        // before the pager is built.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = new ViewPager(activity);
        // The pager gets an id and is attached to the content view before its fragment adapter is
        // set, because the fragments are added into a container identified by that id.
        pager.setId(View.generateViewId());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(pager);
        pager.setAdapter(new DetailsProductVPAdapter(activity.getSupportFragmentManager(), activity, product,
                (Program) activity.getIntent().getSerializableExtra("one_programme")));
        // Idling lets the fragment transactions run, so that both pages exist and are resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" Canapé ", ((TextView) page(activity, FragmentVPDetailsProduct1.class).findViewById(R.id.tv_name0_product_details1)).getText().toString());
        // The page's spinner starts at the quantity chosen on the screen, so that choice stays.
        assertEquals(" 998,00 €", ((TextView) page(activity, FragmentVPDetailsProduct1.class).findViewById(R.id.tv_price_product_details1)).getText().toString());
        assertEquals(1, product.getQuantity());
        // The second page shows the product's details text, which for this product includes its
        // height.
        assertEquals(true, ((TextView) page(activity, FragmentVPDetailsProduct2.class).findViewById(R.id.tv_product_details)).getText().toString().contains("Hauteur : 85 cm"));

        ((Spinner) page(activity, FragmentVPDetailsProduct1.class).findViewById(R.id.spinner_quantity_product_details1)).setSelection(2);
        // The third choice is delivered on idle, and the page price moves from 998,00 € to 1497,00
        // €.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(" 1497,00 €", ((TextView) page(activity, FragmentVPDetailsProduct1.class).findViewById(R.id.tv_price_product_details1)).getText().toString());
        // The same change reaches the activity's own price in the slider header, which has no
        // leading space unlike the page's price.
        assertEquals("1497,00 €", ((TextView) activity.findViewById(R.id.tv_price_product)).getText().toString());
    }
}
