/*
 * Receives a Program whose categories ProgramsActivity has already loaded, and pages those
 * categories through CategoriesVPAdapter. chooseCategory(position) marks one category as checked
 * and requests that category's product. A Product answer is forwarded, together with the same
 * Program, to ProductActivity. mProgram is the one object that the pager and the request share.
 */
package app.fenririx.com.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import app.fenririx.com.R;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.networks.FlyApiHelper;
import app.fenririx.com.networks.RequestCallBack;
import app.fenririx.com.utils.PreferenceUtils;
import app.fenririx.com.views.adapters.CategoriesVPAdapter;

/**
 * Shows the categories of the program ("one_programme") one per page; choosing one checks it,
 * loads its product and opens ProductActivity.
 */
public class CategoriesActivity extends AppCompatActivity {

    private Program mProgram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The extra must be present and must already carry its categories, because the next line
        // reads them at once. ProgramsActivity sets the categories before it starts this screen.
        mProgram = (Program) getIntent().getSerializableExtra("one_programme");
        ((ViewPager) findViewById(R.id.pager_categories)).setAdapter(new CategoriesVPAdapter(this, mProgram.getCategories()));
    }

    public void chooseCategory(int position) {
        // Clearing every flag first leaves exactly one category checked, the one at position. A
        // position outside the list makes get throw after the flags have already been cleared.
        for (Category category : mProgram.getCategories()) {
            category.setChecked(false);
        }
        Category category = mProgram.getCategories().get(position);
        category.setChecked(true);

        // The product is looked up by the program's product category id and the category's value
        // id. The five empty strings and true are passed as they stand. Any answer that is not a
        // Product opens nothing.
        FlyApiHelper.getInstance().loadProducts(this, PreferenceUtils.getValue(PreferenceUtils.urlProductConfig),
                mProgram.getIdCategorieProduct(), category.getIdValeur(), "", "", "", "", "", true,
                new RequestCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof Product) {
                            Intent intent = new Intent(CategoriesActivity.this, ProductActivity.class);
                            intent.putExtra("product", (Product) object);
                            // The Program travels on so that the product screen, and the quotation
                            // screen after it, still have it.
                            intent.putExtra("one_programme", mProgram);
                            startActivity(intent);
                        }
                    }
                });
    }
}
