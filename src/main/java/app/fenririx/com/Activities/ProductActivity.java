/*
 * Shows one product of a program and lets the user reconfigure it by category, attribute and
 * value, with each choice sending a product request and redrawing the gallery, names, prices and
 * dimensions. onCreate reads the product and program from the Intent and, only for a program with
 * categories, builds the category strip, gallery, swipe panels and attribute and value lists, then
 * fills them through refreshPage. All views read one shared Product, mProduct, whose fields are
 * overwritten by cloneProduct on every response, while mAttributes, mValues and mProductImages are
 * lists shared with their adapters and refilled in place. The init methods must run before any
 * refresh method, because the refresh methods call notifyDataSetChanged on adapters the init
 * methods create. validate hands the product to QuotationActivity, and a matching result can close
 * this screen.
 */
package app.fenririx.com.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import app.fenririx.com.R;
import app.fenririx.com.constants.IntentArgs;
import app.fenririx.com.managers.AnalyticsManager;
import app.fenririx.com.models.Attribute;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.models.Value;
import app.fenririx.com.networks.FlyApiHelper;
import app.fenririx.com.networks.RequestCallBack;
import app.fenririx.com.utils.PreferenceUtils;
import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.Utils.UIUtils;
import app.fenririx.com.views.adapters.AdapterBuilder;
import app.fenririx.com.views.adapters.DetailsProductVPAdapter;
import app.fenririx.com.views.adapters.ImageProductVPAdapter;
import app.fenririx.com.views.adapters.OnBindViewListener;
import app.fenririx.com.views.adapters.OnItemClickListener;
import app.fenririx.com.views.adapters.RecyclerAdapter;
import app.fenririx.com.views.adapters.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.library.SmoothCheckBox;

import com.appdynamics.eumagent.runtime.BuildInfo;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Fields annotated with BindView are filled by ButterKnife.bind in onCreate, so they are null
 * until after setContentView.
 */
public class ProductActivity extends AppCompatActivity {


    /**
     * Horizontal list of the product's attributes, backed by mAttributes; a tap only changes the
     * local selection and shows that attribute's values.
     */
    @BindView(R.id.rv_attributs_product)
    RecyclerView recyclerAttributes;

    @BindView(R.id.rv_values_product)
    RecyclerView recyclerValues;

    @BindView(R.id.pager_product_gallery)
    ViewPager pagerGallery;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Bottom panel holding the attribute and value pickers; initSlider disables every swipe
     * direction, so it moves only through openSlider and closeSlider.
     */
    @BindView(R.id.swipe_product)
    SwipeLayout swipeLayout;

    /**
     * Holds one entry per price tier, labelled 1 to n; the selected position becomes the product
     * quantity, which is used as an index into the price, eco, package and weight arrays.
     */
    @BindView(R.id.spinner_quantity_product_details1)
    Spinner spinnerQuantity;

    @BindView(R.id.rv_product_categories)
    RecyclerView recyclerCategories;

    private TourGuide mTourGuideHandler;
    ToolTip tip;

    /**
     * Adapters are created once in the init methods and then only notified, so the lists they wrap
     * must keep the same instances.
     */
    private ImageProductVPAdapter mAdapterGallery;
    private DetailsProductVPAdapter mAdapterDetails;
    private RecyclerAdapter mAdapterAttributes;
    private RecyclerAdapter mAdapterValues;
    @SuppressWarnings("FieldCanBeLocal")
    private RecyclerAdapter mAdapterCategories;

    /**
     * Attribute last checked, by a tap in chooseAttribute or by default in refreshValues, read by
     * chooseValue at click time to decide whether the value is optional; it starts as an empty
     * Attribute so that check has an object before any list is shown.
     */
    private Attribute mCheckedAttribute = new Attribute();
    /**
     * Assigned only when the Intent program has at least one category; closeSlider, which the
     * panel's back control reaches without it, checks it for null.
     */
    private Program mProgram;
    /**
     * One instance for the whole screen: responses are copied into it by cloneProduct, so the
     * adapters and listeners that captured it keep seeing current data, and validate sends this
     * same object.
     */
    private Product mProduct = new Product();
    /**
     * Gallery image URLs shared with ImageProductVPAdapter and rebuilt by refreshGallery with
     * clear and add, never reassigned.
     */
    private List<String> mProductImages = new ArrayList<>();
    /**
     * Cleared and refilled in place by refreshAttributes and loadProductForCategories; assigning a
     * new list would leave the attribute adapter drawing the old one.
     */
    private List<Attribute> mAttributes = new ArrayList<>();
    /**
     * Values of the checked attribute, shared with the value adapter and refilled in place by
     * refreshValues.
     */
    private List<Value> mValues = new ArrayList<>();

    /**
     * Attribute and value ids of the last optional choice, as strings; the empty string means
     * none. chooseValue sets them, chooseCategory resets them, and both are sent with every
     * product request.
     */
    private String mIdAttributOptionnel = "";
    private String mIdOptionOptionnel = "";
    /**
     * Last product request; it is cancelled before a new one is issued so that a slower earlier
     * response cannot overwrite a newer choice.
     */
    private Call<Product> mCall;
    /**
     * Mirrors whether the bottom panel is open, kept by the swipe listener in initSlider and read
     * by onBackPressed.
     */
    private boolean mSwipeOpened = false;

    /**
     * Opening and closing this panel switches which of the two indicator dots is drawn red.
     */
    @BindView(R.id.swipe_details)
    SwipeLayout swipeLayoutDetails;

    static {
        // Sets the BuildInfo flag the first time the class loads; any Throwable is swallowed so
        // class loading can never fail here.
        try {
            if (!BuildInfo.appdynamicsGeneratedBuildId_181fe483_4102_498f_b986_b0ce10a65223) {
                BuildInfo.appdynamicsGeneratedBuildId_181fe483_4102_498f_b986_b0ce10a65223 = true;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override in this class first reports to InstrumentationCallbacks and
        // then calls super.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Must follow setContentView, because the bound views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Home and title are hidden because the title is drawn in the tv_action_bar_title_1 and
        // tv_action_bar_title_2 views instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Without this extra, mProduct stays an empty Product.
        if (getIntent().hasExtra("product")) {
            mProduct = (Product) getIntent().getSerializableExtra("product");
        }

        if (getIntent().hasExtra("one_programme")) {
            Program program = (Program) getIntent().getSerializableExtra("one_programme");
            // Sans catégories, rien n'est initialisé
            if (program != null && program.getCategories() != null && !program.getCategories().isEmpty()) {
                // mProgram is assigned before the init calls because initUI and the refresh
                // methods it reaches read the field, not the parameter; pushAnalyticsCategorie may
                // read the first category, which the check above guarantees exists.
                mProgram = program;
                initCategories(mProgram);
                initUI(mProgram);
                pushAnalyticsCategorie();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that the custom fonts apply to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code matches validate; the quotation screen can ask this one to finish by
        // returning the boolean extra as true, and data is read only under RESULT_OK.
        if (RESULT_OK == resultCode) {
            if (IntentArgs.REQUEST_CODE_BACK == requestCode) {
                boolean willFinish = data.getBooleanExtra("request_result_finish_activity", false);
                if (willFinish) {
                    finish();
                }
            }
        }
    }

    // --------------------------------------------------
    // Action Bar
    // --------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result;

        // The menu carrying the category toggle is inflated only for more than one category, the
        // same condition under which initCategories builds the strip.
        if (mProgram != null && mProgram.getCategories() != null && mProgram.getCategories().size() > 1) {
            getMenuInflater().inflate(R.menu.menu, menu);
            result = true;
        } else {
            result = super.onCreateOptionsMenu(menu);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Up navigation is disabled in onCreate, but a home event is still handled by closing
            // the screen.
            case android.R.id.home:
                finish();
                result = true;
                break;

            // The more action only toggles the category strip.
            case R.id.action_more:
                showHideCategories();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Adapters and swipe listeners are built first, then refreshPage fills them from mProduct;
     * here refreshPage receives mProduct itself, so the call mainly redraws every section from the
     * Intent product.
     */
    private void initUI(Program program) {
        initGallery();
        initSlider();
        initAttributes(program, mProduct);
        initValues(program, mProduct);

        refreshPage(mProduct, !String.valueOf(mProduct.getIdProduct()).isEmpty());
    }

    // --------------------------------------------------
    // Categories
    // --------------------------------------------------

    private void initCategories(final Program program) {
        // The strip starts hidden and is shown only when there is more than one category, so a
        // single-category program never displays it.
        recyclerCategories.setVisibility(View.GONE);

        if (program.getCategories().size() > 1) {
            // Each row shows the category image and a selection marker driven by isChecked; a tap
            // goes to chooseCategory.
            mAdapterCategories = new AdapterBuilder<>(this).withCustomRecyclerRowView(R.layout.item_my_fly_product_category)
                    .withEntries(program.getCategories())
                    .withOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void onBind(ViewHolder holder, Object entry, int position) {
                            if (entry instanceof Category) {
                                Category category = (Category) entry;
                                holder.setImage(R.id.img_recycler_categories, Utils.parseImage(category.getImage()));
                                holder.setVisibility(R.id.view_selected_recycler_categories, category.isChecked() ? View.VISIBLE : View.GONE);
                            }
                        }
                    })
                    .withOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            chooseCategory(program, position);
                        }
                    }).buildRecycler();

            recyclerCategories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recyclerCategories.setAdapter(mAdapterCategories);

            // The loop keeps the last checked index, or 0 if none is checked; flags false, true,
            // true give 2.
            int positionCategoriesChecked = 0;
            for (int i = 0; i < program.getCategories().size(); i++) {
                if (program.getCategories().get(i).isChecked()) {
                    positionCategoriesChecked = i;
                }
            }
            recyclerCategories.smoothScrollToPosition(positionCategoriesChecked);
            recyclerCategories.setVisibility(View.VISIBLE);
        }
    }

    private void chooseCategory(@NonNull Program program, @NonNull int position) {
        // Initialisation des attributs optionnels
        mIdAttributOptionnel = "";
        mIdOptionOptionnel = "";

        // Reset de tous les checked sur les catégories
        for (Category category : program.getCategories()) {
            category.setChecked(false);
        }

        // Setting de la catégorie sélectionnée
        program.getCategories().get(position).setChecked(true);

        // Rafraichissement des catégories
        mAdapterCategories.notifyDataSetChanged();
        // Scrolls so that the newly selected category stays visible.
        recyclerCategories.smoothScrollToPosition(position);

        // L'attribut coché n'est plus considéré comme optionnel
        mCheckedAttribute.setAttributOption(false);

        // Appel API
        loadProductForCategories(program, String.valueOf(mProduct.getIdProduct()), "", "", mIdAttributOptionnel, mIdOptionOptionnel);
    }

    /**
     * Requests the product for the selected category, sending empty attribute and value ids. On a
     * Product response it copies the product into mProduct, redraws gallery, header and details,
     * replaces mAttributes with the new attributes and checks the first one, rebuilds the
     * attribute adapter around the new product and refreshes the values. The title is set right
     * away from the category name parts, without waiting for the response.
     */
    private void loadProductForCategories(final Program program, String productID, String attributeID,
                                          String valueID, String idAttributOption, String idValueOption) {
        // With no selected category, no request is made.
        Category category = program.selectedCategory();

        if (category != null) {
            // Cancels any request still in flight so its response cannot land after this one.
            if (mCall != null) {
                mCall.cancel();
            }

            // The endpoint comes from the stored preference url_ws_get_config_produit; the ids
            // identify the program's product category and the chosen category value.
            mCall = FlyApiHelper.getInstance()
                    .loadProducts(this,
                            PreferenceUtils.getValue("url_ws_get_config_produit"),
                            program.getIdCategorieProduct(),
                            category.getIdValeur(),
                            productID,
                            attributeID,
                            valueID,
                            idAttributOption,
                            idValueOption,
                            true,
                            new RequestCallBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // The callback receives either a Product or a String message,
                                    // and the message is shown as a short snackbar.
                                    if (response instanceof Product) {
                                        Product product = (Product) response;
                                        mProduct.cloneProduct(product);

                                        // Views are touched only while the activity is not
                                        // finishing.
                                        if (product != null && !isFinishing()) {
                                            refreshGallery(product);
                                            initSliderHeader(product);
                                            refreshDetails();
                                            initSlider();
                                            mAttributes.clear();
                                            if (product.getListAttributeValue() != null && !product.getListAttributeValue().isEmpty()) {
                                                mAttributes.addAll(product.getListAttributeValue());
                                                // The first attribute is checked so that
                                                // refreshValues finds a selected attribute to list
                                                // values for.
                                                mAttributes.get(0).setChecked(true);
                                            }
                                            // The attribute adapter is rebuilt so that later
                                            // attribute taps receive the new product.
                                            initAttributes(program, product);
                                            refreshValues();
                                        }
                                    } else if (response instanceof String) {
                                        UIUtils.shortSnackBar(findViewById(android.R.id.content), (String) response);
                                    }
                                }
                            });

        }

        ((TextView) findViewById(R.id.tv_action_bar_title_1)).setText(category.getNomEclate() != null && category.getNomEclate().length > 0 ? getString(R.string.txt_space) + category.getNomEclate()[0] + getString(R.string.txt_space) : "");
        ((TextView) findViewById(R.id.tv_action_bar_title_2)).setText(category.getNomEclate() != null && category.getNomEclate().length > 1 ? category.getNomEclate()[1] : "");
    }

    // --------------------------------------------------
    // Products
    // --------------------------------------------------

    private void loadProduct(Program program, String productID,
                             String attributeID, String valueID, String idAttributOption, String idValueOption) {
        // Requests the product matching a chosen attribute value and redraws the page from the
        // response through refreshPage. The requested attribute and value ids are saved on
        // mProduct as the current ones, and analytics are pushed for each product received.
        Category category = program.selectedCategory();

        if (category != null) {
            if (mCall != null) {
                mCall.cancel();
            }

            mCall = FlyApiHelper.getInstance()
                    .loadProducts(this,
                            PreferenceUtils.getValue("url_ws_get_config_produit"),
                            program.getIdCategorieProduct(),
                            category.getIdValeur(),
                            productID,
                            attributeID,
                            valueID,
                            idAttributOption,
                            idValueOption,
                            true,
                            new RequestCallBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // Nothing runs once the activity is finishing, including
                                    // analytics.
                                    if (!isFinishing()) {
                                        if (response instanceof Product) {
                                            Product product = (Product) response;

                                            // The change is pushed to analytics before the null
                                            // check below.
                                            pushChangeProductAnalytics(product);

                                            // The ids stored are the ones this request sent, not
                                            // ids read back from the response.
                                            if (product != null) {
                                                // Sauvegarde de l'id de la valeur
                                                mProduct.setCurrentValue(valueID);

                                                // Sauvegarde de l'id de l'attribut
                                                mProduct.setCurrentAttribut(attributeID);

                                                // A non-empty product id means the current quantity
                                                // is copied into the new product, so the spinner
                                                // choice survives a reconfiguration.
                                                refreshPage(product, !productID.isEmpty());
                                            }
                                        } else if (response instanceof String) {
                                            UIUtils.shortSnackBar(findViewById(android.R.id.content), (String) response);
                                        }
                                    }
                                }
                            }

                    );
        }

        // With several categories the title comes from the category name parts; otherwise it comes
        // from mProduct, which still holds the previous product until the response arrives.
        if (program.getCategories().size() > 1) {
            ((TextView) findViewById(R.id.tv_action_bar_title_1)).setText(category.getNomEclate() != null && category.getNomEclate().length > 0 ? getString(R.string.txt_space) + category.getNomEclate()[0] + getString(R.string.txt_space) : "");
            ((TextView) findViewById(R.id.tv_action_bar_title_2)).setText(category.getNomEclate() != null && category.getNomEclate().length > 1 ? category.getNomEclate()[1] : "");
        } else {
            ((TextView) findViewById(R.id.tv_action_bar_title_1)).setText(mProduct.getNomEclate() != null && mProduct.getNomEclate().length > 0 ? getString(R.string.txt_space) + mProduct.getNomEclate()[0] + getString(R.string.txt_space) : "");
            ((TextView) findViewById(R.id.tv_action_bar_title_2)).setText(mProduct.getNomEclate() != null && mProduct.getNomEclate().length > 1 ? getString(R.string.txt_space) + Utils.stripHtml(mProduct.getNomEclate()[1]) : "");
        }
    }

    /**
     * When saveQuantity is true the current quantity is copied into the incoming product before
     * cloneProduct copies everything into mProduct. It then redraws the gallery, the header names,
     * the details (which rebuild the quantity spinner) and the attributes, which in turn refresh
     * the values and the slider header.
     */
    private void refreshPage(Product product, boolean saveQuantity) {
        if (saveQuantity) {
            // Kept within the new product's price tiers, which may be fewer.
            product.setQuantity(Math.min(mProduct.getQuantity(), Math.max(product.getListPriceFrm().length - 1, 0)));
        }

        mProduct.cloneProduct(product);

        // The title is rewritten here only for fewer than two categories, because otherwise the
        // category name owns the title.
        if (mProgram.getCategories().size() < 2) {
            ((TextView) findViewById(R.id.tv_action_bar_title_1)).setText(mProduct.getNomEclate() != null && mProduct.getNomEclate().length > 0 ? getString(R.string.txt_space) + mProduct.getNomEclate()[0] + getString(R.string.txt_space) : "");
            ((TextView) findViewById(R.id.tv_action_bar_title_2)).setText(mProduct.getNomEclate() != null && mProduct.getNomEclate().length > 1 ? getString(R.string.txt_space) + Utils.stripHtml(mProduct.getNomEclate()[1]) : "");
        }

        refreshGallery(mProduct);
        initSliderHeader(mProduct);
        refreshDetails();
        refreshAttributes(mProduct);
    }

    // --------------------------------------------------
    // Gallery
    // --------------------------------------------------

    private void initGallery() {
        // A tap zooms the image only when Glide has loaded it as a GlideBitmapDrawable; any other
        // drawable in the view is ignored.
        mAdapterGallery = new ImageProductVPAdapter(this, mProductImages, new ImageProductVPAdapter.ClickListener() {
            @Override
            public void galleryImageClickListener(View view) {

                Drawable drawable = ((ImageView) view).getDrawable();

                if (drawable != null && drawable instanceof GlideBitmapDrawable) {

                    Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
                    galleryZoomImage(bitmap);
                }

            }
        });
        // The adapter reads mProductImages directly, so refreshGallery only has to refill the list
        // and notify.
        pagerGallery.setAdapter(mAdapterGallery);

        ((CirclePageIndicator) findViewById(R.id.indicator_pager_gallery)).setViewPager(pagerGallery);
    }

    /**
     * Secondary images are preferred, and only when there are none is the main image used. Each
     * URL gets a question mark and the product's size value appended, so image a.jpg with size 300
     * becomes a.jpg?300.
     */
    private void refreshGallery(Product product) {
        mProductImages.clear();

        if (product.getListImagesSecondary() != null && product.getListImagesSecondary().length > 0) {
            for (String image : product.getListImagesSecondary()) {
                mProductImages.add(image + "?" + product.getSizeImage());
            }
        } else {
            mProductImages.add(product.getImageUrl() + "?" + product.getSizeImage());
        }

        // Push product promo image
        if (product.getPromotionBeanVo() != null) {
            // The promotion picture is updated only when the product carries promotion data.
            UIUtils.setImage(findViewById(android.R.id.content), R.id.img_promo_product, Utils.parseImageTransparent(product.getPromotionBeanVo().getPicto()));
        }

        // The page indicator is hidden first and shown only for more than one image.
        findViewById(R.id.indicator_pager_gallery).setVisibility(View.GONE);

        if (mProductImages.size() > 1) {
            findViewById(R.id.indicator_pager_gallery).setVisibility(View.VISIBLE);
        }

        mAdapterGallery.notifyDataSetChanged();

        if (!mProductImages.isEmpty()) {
            // Returns the pager to the first image after the list is replaced.
            pagerGallery.setCurrentItem(0);
        }
    }

    // --------------------------------------------------
    // Details
    // --------------------------------------------------

    private void initSliderHeader(Product product) {
        ((TextView) findViewById(R.id.tv_name0_product)).setText(product.getNomEclate() != null && product.getNomEclate().length > 0 ? getString(R.string.txt_space) + product.getNomEclate()[0] + getString(R.string.txt_space) : "");
        ((TextView) findViewById(R.id.tv_name1_product)).setText(product.getNomEclate() != null && product.getNomEclate().length > 1 ? getString(R.string.txt_space) + Utils.stripHtml(product.getNomEclate()[1]) : "");
    }

    @SuppressWarnings("UnusedParameters")
    private void initDetails(Program program, Product product) {
    }

    /**
     * Writes the name parts, the price and eco price for the current quantity, the French-made
     * logo and the delivery delay, then rebuilds the quantity spinner with one entry per price
     * tier and redraws the slider header. The price arrays are indexed by quantity, where index 0
     * is a quantity of 1.
     */
    private void refreshDetails() {
        // Name
        ((TextView) findViewById(R.id.tv_name0_product_details1)).setText(mProduct.getNomEclate() != null && mProduct.getNomEclate().length > 0 ? mProduct.getNomEclate()[0] + getString(R.string.txt_space) : "");
        ((TextView) findViewById(R.id.tv_name1_product_details1)).setText(mProduct.getNomEclate() != null && mProduct.getNomEclate().length > 1 ? Utils.stripHtml(mProduct.getNomEclate()[1]) : "");

        // Price
        ((TextView) findViewById(R.id.tv_price_product_details1)).setText(mProduct.getListPriceFrm().length > 0 ? mProduct.getListPriceFrm()[mProduct.getQuantity()] + " €" : "");

        // Price Eco
        ((TextView) findViewById(R.id.tv_price_ecopart_product_details1)).setText("dont " + (mProduct.getListPriceEcoFrm().length > 0 ? mProduct.getListPriceEcoFrm()[mProduct.getQuantity()] : "") + " € d'eco part.");

        // French Made Logo
        UIUtils.setImage(this, (ImageView) findViewById(R.id.img_french_made_product_details1), mProgram.isFrenchMade() ? Utils.parseImage(getResources().getString(R.string.url_warranty)) : "");
        // Logo visibility follows the same flag used to choose its image URL.
        findViewById(R.id.img_french_made_product_details1).setVisibility(mProgram.isFrenchMade() ? View.VISIBLE : View.GONE);

        // Delivery Time
        String weeks = "";
        // A delay of 1 shows "EXPÉDIÉ SOUS UNE SEMAINE", 3 shows "EXPÉDIÉ SOUS 3 SEMAINES", and 0
        // or less leaves the text empty.
        if (mProgram.getDeliveryTime() > 0) {
            weeks = "EXPÉDIÉ SOUS " + (mProgram.getDeliveryTime() > 1 ? mProgram.getDeliveryTime() + " SEMAINES" : "UNE SEMAINE");
            findViewById(R.id.img_delivery_truck).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_delivery_time_product_details1)).setText(weeks);

        // Spinner Quantity Product
        final String[] quantite = new String[mProduct.getListPriceFrm().length];
        // Labels run from 1 to the number of price tiers, so three prices give "1", "2", "3", and
        // label minus one is the price index.
        for (int i = 0; i < mProduct.getListPriceFrm().length; i++) {
            quantite[i] = (i + 1) + "";
        }

        // Reflection reaches Spinner's private mPopup field; when that field is missing,
        // inaccessible or not a ListPopupWindow, the catch leaves the default dropdown height.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinnerQuantity);

            // Set popupWindow height to 500px
            popupWindow.setHeight(500);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }

        // The row layout is the platform's simple spinner item, while the dropdown uses
        // spinner_layout.
        ArrayAdapter<String> adapterQuantite = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, quantite);
        adapterQuantite.setDropDownViewResource(R.layout.spinner_layout);
        spinnerQuantity.setAdapter(adapterQuantite);
        // Starts at the current quantity, so the first selection callback keeps it.
        if (mProduct.getQuantity() < quantite.length) {
            spinnerQuantity.setSelection(mProduct.getQuantity());
        }
        spinnerQuantity.setVisibility(View.VISIBLE);

        // The listener is set on every refreshDetails call, replacing the previous one.
        spinnerQuantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The price is taken from the label, so label "2" gives index 1, the same index as
                // the selected position i.
                mProduct.setPriceFrm(mProduct.getListPriceFrm()[Integer.parseInt(spinnerQuantity.getSelectedItem().toString()) - 1]);

                // Refresh page only
                if (mProduct.getQuantity() != i) {
                    // Quantity and header change only when the position differs, so a selection
                    // callback at the position already stored does not redraw.
                    mProduct.setQuantity(i);
                    refreshSliderHeader(mProduct);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The header is drawn once after the spinner is rebuilt, whatever the listener does.
        refreshSliderHeader(mProduct);
    }

    // --------------------------------------------------
    // Slider
    // --------------------------------------------------

    private void initSlider() {
        // The bottom drag edge is bound to ll_swipe_product_bottom, which is the content the panel
        // reveals.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Bottom, swipeLayout.findViewById(R.id.ll_swipe_product_bottom));

        // Disable SwipeLayout Directions
        swipeLayout.setRightSwipeEnabled(false);
        swipeLayout.setLeftSwipeEnabled(false);
        swipeLayout.setTopSwipeEnabled(false);

        swipeLayout.setBottomSwipeEnabled(false);

        // The panel is closed with animation so each initialisation starts hidden.
        swipeLayout.close(true);

        // Keeps mSwipeOpened in step with the panel so the back key can close it.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);

                mSwipeOpened = true;
            }

            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);

                mSwipeOpened = false;
            }
        });

        swipeLayoutDetails.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);

                // Background resource 0 clears the first dot while the second one turns red.
                findViewById(R.id.img_indicator_1).setBackgroundResource(0);
                findViewById(R.id.img_indicator_2).setBackgroundResource(R.drawable.view_custom_oval_rounded_corners_red);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);

                findViewById(R.id.img_indicator_1).setBackgroundResource(R.drawable.view_custom_oval_rounded_corners_red);
                findViewById(R.id.img_indicator_2).setBackgroundResource(0);
            }
        });
    }

    @OnClick(R.id.tv_validate_product)
    public void openSlider() {
        // Opens the panel, hides the category strip, then scrolls the attribute and value lists to
        // their first checked item, or to 0 when none is checked.
        swipeLayout.open(true, SwipeLayout.DragEdge.Bottom);

        UIUtils.hideRecycler(recyclerCategories);

        int position = 0;
        // This loop stops at the first checked item, whereas the one in initCategories keeps the
        // last.
        for (int i = 0; i < mAttributes.size(); i++) {
            if (mAttributes.get(i).isChecked()) {
                position = i;
                break;
            }
        }
        recyclerAttributes.smoothScrollToPosition(position);

        position = 0;
        for (int i = 0; i < mValues.size(); i++) {
            if (mValues.get(i).isChecked()) {
                position = i;
                break;
            }
        }
        recyclerValues.smoothScrollToPosition(position);
    }

    @OnClick(R.id.btn_back_product)
    public void closeSlider() {
        // Removes the tour guide overlay, if one exists, before the panel closes.
        if (mTourGuideHandler != null) {
            mTourGuideHandler.cleanUp();
        }

        swipeLayout.close(true);

        // The strip comes back only when there is more than one category; otherwise it stays gone.
        if (mProgram != null && mProgram.getCategories().size() > 1) {
            UIUtils.showRecycler(recyclerCategories);
        } else {
            recyclerCategories.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the price and eco price for the product's quantity index, then builds an HTML block
     * from mProduct. A dimension line is included only when its value is not 0.0, and the package
     * count and weight lines are taken at the quantity index. For a height of 80 and every other
     * dimension at 0.0, only the height line appears under "Dimensions :". Html.fromHtml renders
     * the bold labels and the &ensp; indentation.
     */
    public void refreshSliderHeader(Product product) {
        // Price
        ((TextView) findViewById(R.id.tv_price_product)).setText(product.getListPriceFrm().length > 0 ? product.getListPriceFrm()[product.getQuantity()] + " €" : "");

        // Price Eco
        ((TextView) findViewById(R.id.tv_priceeco_product)).setText("dont " + (product.getListPriceEcoFrm().length > 0 ? product.getListPriceEcoFrm()[product.getQuantity()] : "") + " € d'eco part.");

        ((TextView) findViewById(R.id.tv_price_product_details1)).setText(mProduct.getListPriceFrm().length > 0 ? getString(R.string.txt_space) + mProduct.getListPriceFrm()[mProduct.getQuantity()] + " €" : "");
        ((TextView) findViewById(R.id.tv_price_ecopart_product_details1)).setText(getString(R.string.txt_space) + "dont " + (mProduct.getListPriceEcoFrm().length > 0 ? mProduct.getListPriceEcoFrm()[mProduct.getQuantity()] : "") + " € d'eco part.");

        // Details
        String details = "<b>Dimensions :</b>"
                + (mProduct.getHeight() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Hauteur : " + mProduct.getHeightFrm() + " cm" : "")
                + (mProduct.getWidth() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Largeur : " + mProduct.getWidthFrm() + " cm" : "")
                + (mProduct.getDepth() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Profondeur : " + mProduct.getDepthFrm() + " cm" : "")
                + (mProduct.getDepthFold() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Profondeur dépliée : " + mProduct.getDepthFoldFrm() + " cm" : "")
                + "<br/><b>Colis :</b>"
                + (mProduct.getListNumberPackageFrm() != null && mProduct.getListNumberPackageFrm().length > 0 ? "<br/>&ensp;&ensp;&ensp;Nombre de colis  : " + mProduct.getListNumberPackageFrm()[mProduct.getQuantity()] : "")
                + (mProduct.getListWeightFrm() != null && mProduct.getListWeightFrm().length > 0 ? "<br/>&ensp;&ensp;&ensp;Poids : " + mProduct.getListWeightFrm()[mProduct.getQuantity()] + " Kg" : "");

        ((TextView) findViewById(R.id.tv_product_details)).setText(Html.fromHtml(details));
    }

    // --------------------------------------------------
    // Attribut
    // --------------------------------------------------

    private void initAttributes(final Program program, final Product product) {
        // A checked row gets a black border and a visible tick and an unchecked one a white
        // background, and every row background is reset to white; a tap calls chooseAttribute with
        // the program and product captured here.
        mAdapterAttributes = new AdapterBuilder<>(this).withCustomRecyclerRowView(R.layout.item_attribute)
                .withEntries(mAttributes).withOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void onBind(ViewHolder holder, Object entry, int position) {
                        if (entry instanceof Attribute) {
                            Attribute attr = (Attribute) entry;
                            holder.setText(R.id.tv_name_attribut, attr.getName());
                            holder.itemView.findViewById(R.id.tv_name_attribut).setBackgroundResource(attr.isChecked() ? R.drawable.view_custom_rect_border_black : android.R.color.white);
                            holder.setVisibility(R.id.img_select_attribut, attr.isChecked() ? View.VISIBLE : View.INVISIBLE);
                            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white));

                        }
                    }
                }).withOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        chooseAttribute(program, product, position);
                    }
                }).buildRecycler();

        // The list scrolls horizontally, and the layout manager is replaced each time the adapter
        // is rebuilt.
        recyclerAttributes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerAttributes.setAdapter(mAdapterAttributes);
    }

    /**
     * A null attribute list leaves the screen unchanged. The first new attribute is checked by
     * default, then each shown attribute copies its checked flag onto the new attribute with the
     * same id, so the user stays on the same tab. For shown A(10, false) and B(20, true) and new
     * A'(10) and B'(20), A' is set true and then false, and B' ends up as the checked one.
     */
    private void refreshAttributes(Product product) {
        if (product.getListAttributeValue() == null) {
            return;
        }

        if (product.getListAttributeValue() != null) {
            if (!product.getListAttributeValue().isEmpty()) {
                product.getListAttributeValue().get(0).setChecked(true);
            }

            // Reprise de l'état coché des attributs déjà affichés
            for (Attribute at : mAttributes) {
                for (Attribute a : product.getListAttributeValue()) {
                    // The ids are compared by value through intValue, not by object identity.
                    if (at.getIdAttribut().intValue() == a.getIdAttribut().intValue()) {
                        a.setChecked(at.isChecked());
                        break;
                    }
                }
            }
        }

        // The list is refilled in place because the attribute adapter holds this same list.
        mAttributes.clear();
        mAttributes.addAll(product.getListAttributeValue());
        mAdapterAttributes.notifyDataSetChanged();

        // The values follow whichever attribute ended up checked.
        refreshValues();
    }

    /**
     * Changes only the local selection without any request: it checks the tapped attribute,
     * records it for chooseValue's optional test and lists its values.
     */
    private void chooseAttribute(Program program, @NonNull Product product, @NonNull int position) {
        // Unchecked-izeling de tous les attributs
        for (Attribute attr : mAttributes) {
            attr.setChecked(false);
        }

        // Séléction en cours
        mAttributes.get(position).setChecked(true);

        mCheckedAttribute = mAttributes.get(position);

        mAdapterAttributes.notifyDataSetChanged();
        recyclerAttributes.smoothScrollToPosition(position);

        refreshValues();
    }

    // --------------------------------------------------
    // Value
    // --------------------------------------------------

    private int setDefaultSelectionIfNeeded(int idSelectedValue, List<Value> listValue) {
        // Returns the index of the first checked value. When none is checked, it checks the value
        // whose id equals idSelectedValue and returns that index, so ids 5, 7 and 9 with 7
        // selected check the second value and return 1.
        int result = 0;

        // Set checked on the default value if none is checked
        boolean hasSelection = false;
        int indexPosition = 0;
        for (Value p : listValue) {
            if (p.isChecked()) {
                hasSelection = true;
                result = indexPosition;
                break;
            }

            indexPosition++;
        }
        if (!hasSelection) {

            indexPosition = 0;
            for (Value p : listValue) {
                if (p.getIdValue() == idSelectedValue) {
                    p.setChecked(true);
                    break;
                }

                indexPosition++;
            }
            // Index of the default value, or the list size if it is not found
            result = indexPosition;
        }


        return result;
    }

    /**
     * Each row shows the image, the price only when isDisplayPrice is set, the name and the check
     * state. The checkbox is made non-clickable so taps reach the row listener, which reads
     * mCheckedAttribute at click time rather than a value captured here.
     */
    private void initValues(final Program program, final Product product) {
        mAdapterValues = new AdapterBuilder<>(this).withCustomRecyclerRowView(R.layout.item_value)
                .withEntries(mValues).withOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void onBind(ViewHolder holder, Object entry, int position) {
                        if (entry instanceof Value) {
                            Value val = (Value) entry;

                            // Picture
                            holder.setImage(R.id.img_value, val.getImage() != null ? Utils.parseImage(val.getImage()) : "");

                            // Price
                            holder.setText(R.id.tv_price_value, val.getIsDisplayPrice() ? val.getPriceFrm() + " €" : "");

                            // Name
                            holder.setText(R.id.tv_name_value, val.getName() != null ? val.getName() : "");

                            // Check state
                            holder.setSmoothChecked(R.id.scb_value, val.isChecked());

                            ((SmoothCheckBox) holder.itemView.findViewById(R.id.scb_value)).setClickable(false);

                            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white));
                        }
                    }
                }).withOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        chooseValue(program, product, position, mCheckedAttribute);
                    }
                }).buildRecycler();

        recyclerValues.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerValues.setAdapter(mAdapterValues);
    }

    /**
     * Takes the first checked attribute; when there is none or it has no values, the value list is
     * left as it is. Otherwise it makes sure a default value is checked, shows that attribute's
     * values, redraws the slider header and scrolls to the chosen value.
     */
    private void refreshValues() {
        Attribute a = null;
        for (Attribute att : mAttributes) {
            if (att.isChecked()) {
                a = att;
                break;
            }
        }

        if (a == null || a.getValues() == null) {
            return;
        }
        // chooseValue reads the checked attribute from here, also when it was checked by default.
        mCheckedAttribute = a;

        List<Value> listValue = a.getValues();
        int indexToScroll = setDefaultSelectionIfNeeded(a.getIdSelectedValue(), listValue);

        mValues.clear();
        mValues.addAll(listValue);
        mAdapterValues.notifyDataSetChanged();

        refreshSliderHeader(mProduct);

        recyclerValues.smoothScrollToPosition(indexToScroll);
    }

    /**
     * Checks the tapped value, records optional ids when the current attribute is optional, saves
     * them on mProduct and requests the matching product.
     */
    private void chooseValue(Program program, final Product product, @NonNull int position, Attribute attribute) {
        // Unchecked-izeling de toutes les valeurs
        for (Value a : mValues) {
            a.setChecked(false);
        }

        // Récup la value cliquée
        Value val = mValues.get(position);
        val.setChecked(true);

        mAdapterValues.notifyDataSetChanged();
        recyclerValues.smoothScrollToPosition(position);

        // For an optional attribute, a value with attribute id 12 and value string "34" sets the
        // optional ids to "12" and "34"; these remain in place across later choices until
        // chooseCategory clears them.
        if (attribute != null && attribute.isAttributOption()) {
            mIdAttributOptionnel = val.getIdAttribut().toString();
            mIdOptionOptionnel = val.getIdValueStr();
        }

        // Sauvegarde des valeurs optionnelles
        mProduct.setValueOptionnel(mIdOptionOptionnel);
        mProduct.setAttributOptionnel(mIdAttributOptionnel);

        // The product here is the one captured by initValues, mProduct itself, so its id is the
        // currently shown product's id.
        loadProduct(program, String.valueOf(product.getIdProduct()), String.valueOf(val.getIdAttribut()), String.valueOf(val.getIdValue()), mIdAttributOptionnel, mIdOptionOptionnel);
    }

    // --------------------------------------------------
    // Navigation
    // --------------------------------------------------

    public void showHideCategories() {
        // The toggle does nothing for a program with one category.
        if (mProgram.getCategories().size() > 1) {

            if (recyclerCategories.getVisibility() == View.VISIBLE) {
                UIUtils.hideRecycler(recyclerCategories);
            } else {
                UIUtils.showRecycler(recyclerCategories);
            }
        }
    }

    @OnClick(R.id.tv_go_to_quotation)
    public void validate() {
        // Sends the program and the configured product, and the request code comes back to
        // onActivityResult.
        Intent intent = new Intent(this, QuotationActivity.class);
        intent.putExtra("one_programme", mProgram);
        intent.putExtra("product", mProduct);
        startActivityForResult(intent, IntentArgs.REQUEST_CODE_BACK);
    }

    /**
     * Shows the tapped image in the zoomable view; onBackPressed hides it again.
     */
    public void galleryZoomImage(Bitmap bitmap) {
        SubsamplingScaleImageView img = findViewById(R.id.img_main_gallery_zoom);
        UIUtils.zoomImageView(img, bitmap);
    }

    /**
     * The event is sent only for a single-category program and combines the program name with the
     * first category's article code.
     */
    private void pushAnalyticsCategorie() {
        // event
        if (mProgram.getCategories().size() < 2) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Categorie", mProgram.getName() + " : " + mProgram.getCategories().get(0).getCodeArticle());
            AnalyticsManager.pushCustomEvent("Categorie", map);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the zoom view, then closes an open panel, and only then leaves the
        // screen.
        if (findViewById(R.id.img_main_gallery_zoom).getVisibility() == View.VISIBLE) {
            findViewById(R.id.img_main_gallery_zoom).setVisibility(View.GONE);
        } else if (mSwipeOpened) {
            closeSlider();
        } else {
            super.onBackPressed();
        }
    }

    public void pushChangeProductAnalytics(Product product) {
        HashMap<String, String> map = new HashMap<>();
        // The value is the product id and name joined with " : ".
        map.put("Produit", String.valueOf(product.getIdProduct() + " : " + product.getName()));
        AnalyticsManager.pushCustomEvent("Produit", map);
    }

    @OnClick(R.id.tv_back_to_home)
    public void back() {
        // The on-screen back control behaves exactly like the system back key.
        this.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch before normal dispatch, and the super result is returned unchanged.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
