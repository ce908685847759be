/*
 * onCreate binds the form and fills the quantity and civility spinners. It then requests the
 * stores, so spinnerStores stays empty until that answer arrives. Spinner picks are mirrored into
 * editCivility and editStore, and clicks on those fields reopen the spinners, so validate can
 * check them like typed fields. mStore and mStoreMonitoring carry the chosen store and the
 * follow-up toggle. validate builds a Quotation from the fields and the product, sends it, and
 * starts RecoverQuotationActivity for a result that onActivityResult may pass back.
 */
package app.fenririx.com.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.Spinner;

import app.fenririx.com.R;
import app.fenririx.com.constants.IntentArgs;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.models.Quotation;
import app.fenririx.com.models.RespQuotation;
import app.fenririx.com.models.Store;
import app.fenririx.com.networks.FlyApiHelper;
import app.fenririx.com.networks.RequestCallBack;
import app.fenririx.com.utils.PreferenceUtils;
import app.fenririx.com.views.Utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The quotation form for the configured product ("product") of the program ("one_programme"):
 * civility and store are picked from their spinners, the required fields are checked, and the
 * quotation is sent; its answer opens RecoverQuotationActivity, whose "new configuration" result
 * is passed back to ProductActivity.
 */
public class QuotationActivity extends AppCompatActivity {

    @BindView(R.id.et_form_last_name_quotation)
    MaterialEditText editLastName;
    @BindView(R.id.et_form_first_name_quotation)
    MaterialEditText editFirstName;
    @BindView(R.id.et_form_phone_quotation)
    MaterialEditText editPhone;
    @BindView(R.id.et_form_email_quotation)
    MaterialEditText editEmail;
    @BindView(R.id.et_form_address_quotation)
    MaterialEditText editAddress;
    @BindView(R.id.et_form_address_more_quotation)
    MaterialEditText editAddressMore;
    @BindView(R.id.et_form_post_code_quotation)
    MaterialEditText editPostCode;
    @BindView(R.id.et_form_city_quotation)
    MaterialEditText editCity;
    @BindView(R.id.et_form_country_quotation)
    MaterialEditText editCountry;
    @BindView(R.id.spinner_quantity_quotation)
    Spinner spinnerQuantity;
    @BindView(R.id.spinner_civility_quotation)
    Spinner spinnerCivilities;
    @BindView(R.id.spinner_store_quotation)
    Spinner spinnerStores;
    @BindView(R.id.et_form_civility)
    MaterialEditText editCivility;
    @BindView(R.id.et_form_store)
    MaterialEditText editStore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Program mProgram;
    /**
     * Stays a blank Product unless the intent has the "product" extra. Its price tiers decide how
     * many quantity choices there are.
     */
    private Product mProduct = new Product();
    /**
     * Stays empty until the stores answer. Its indexes are one behind those of spinnerStores,
     * whose first entry is blank.
     */
    private List<Store> mStores = new ArrayList<>();
    /**
     * The store picked in spinnerStores; null until one is.
     */
    private Store mStore;
    /**
     * Toggled by the tv_relance_quotation row and sent as the text true or false.
     */
    private boolean mStoreMonitoring = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        mProgram = (Program) getIntent().getSerializableExtra("one_programme");
        if (getIntent().hasExtra("product")) {
            mProduct = (Product) getIntent().getSerializableExtra("product");
        }

        // One quantity per price tier, as on the product screen, with the chosen one selected.
        String[] quantities = new String[mProduct.getListPriceFrm().length];
        // For example, three price tiers give the choices 1, 2 and 3.
        for (int i = 0; i < quantities.length; i++) {
            quantities[i] = (i + 1) + "";
        }
        spinnerQuantity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, quantities));
        // getQuantity is a zero-based index into the choices, so a quantity of 1 selects the text
        // 2. A value at or past the end leaves the spinner on its first entry.
        if (mProduct.getQuantity() < quantities.length) {
            spinnerQuantity.setSelection(mProduct.getQuantity());
        }

        // The first entry of each picker is empty, so nothing is chosen until the user picks.
        final List<String> civilities = new ArrayList<>();
        // The blank entry at position 0 shifts every civility by one.
        civilities.add("");
        // A stored value such as A; B yields the entries blank, A and B. The trim drops the space
        // after each separator.
        for (String civility : PreferenceUtils.getValue(PreferenceUtils.textCivilities).split(";")) {
            civilities.add(civility.trim());
        }
        spinnerCivilities.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, civilities));
        spinnerCivilities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking the blank entry writes an empty civility back into the field.
                editCivility.setText(civilities.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerStores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the blank entry, so position k maps to mStores index k - 1. For
                // example, position 2 is mStores.get(1), the second store.
                mStore = position > 0 ? mStores.get(position - 1) : null;
                editStore.setText(mStore != null ? mStore.getLibeller() : "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The store list is requested only here, once per onCreate. Until it answers,
        // spinnerStores has no adapter and there is nothing to pick.
        FlyApiHelper.getInstance().loadStores(this, PreferenceUtils.getValue(PreferenceUtils.urlStores), true,
                new RequestCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof List) {
                            // mStores is replaced before the new adapter is set, so the listener's
                            // index shift reads the list that matches the names on screen.
                            mStores = (List<Store>) object;
                            List<String> names = new ArrayList<>();
                            names.add("");
                            for (Store store : mStores) {
                                names.add(store.getLibeller());
                            }
                            spinnerStores.setAdapter(new ArrayAdapter<>(QuotationActivity.this, R.layout.spinner_layout, names));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "New configuration" on the result screen closes this form and, through the same result,
        // the product screen.
        if (RESULT_OK == resultCode && IntentArgs.REQUEST_CODE_BACK == requestCode
                && data.getBooleanExtra("request_result_finish_activity", false)) {
            // Only a RESULT_OK return under REQUEST_CODE_BACK with request_result_finish_activity
            // set to true gets here. data is forwarded unchanged, so the flag reaches
            // ProductActivity as well.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.et_form_civility)
    public void clickCivility() {
        // The civility field only opens the spinner; its text is written by the spinner's
        // listener.
        spinnerCivilities.performClick();
    }

    @OnClick(R.id.et_form_store)
    public void clickStore() {
        spinnerStores.performClick();
    }

    @OnClick(R.id.tv_relance_quotation)
    public void acceptStoreMonitoring() {
        mStoreMonitoring = !mStoreMonitoring;
        ((CheckedTextView) findViewById(R.id.tv_relance_quotation)).setChecked(mStoreMonitoring);
    }

    @OnClick(R.id.btn_validate_quotation)
    public void validate() {
        // Every required field, including the mirrored civility and store, is checked in one call.
        // The address complement is optional and is not in the list.
        if (!UIUtils.validateMaterialEditTexts(editCivility, editLastName, editFirstName, editEmail, editPhone,
                editAddress, editPostCode, editCity, editCountry, editStore)) {
            UIUtils.longSnackBar(findViewById(android.R.id.content), PreferenceUtils.getValue(PreferenceUtils.errorRequiredFields));
            return;
        }

        // mStore is read here, after the check, and editStore gets its text only from a chosen
        // store. The quantity sent is the selected text, a one-based count such as 2, not the
        // zero-based index.
        Quotation quotation = new Quotation(String.valueOf(mProduct.getIdProduct()),
                editCivility.getText().toString(), editLastName.getText().toString(),
                editFirstName.getText().toString(), editEmail.getText().toString(), mStore.getCode(),
                editAddress.getText().toString(), editAddressMore.getText().toString(),
                editCity.getText().toString(), editCountry.getText().toString(), editPhone.getText().toString(),
                editPostCode.getText().toString(), spinnerQuantity.getSelectedItem().toString(),
                String.valueOf(mStoreMonitoring), PreferenceUtils.getValue(PreferenceUtils.paramMobileSeller));
        // The store name and the product's optional attribute and value are set after construction
        // because the constructor does not take them.
        quotation.setStoreName(mStore.getLibeller());
        quotation.setOptionalAttribute(mProduct.getAttributOptionnel());
        quotation.setOptionalValue(mProduct.getValueOptionnel());

        FlyApiHelper.getInstance().sendQuotation(this, PreferenceUtils.getValue(PreferenceUtils.urlValidateQuotation),
                quotation, true, new RequestCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof RespQuotation) {
                            Intent intent = new Intent(QuotationActivity.this, RecoverQuotationActivity.class);
                            intent.putExtra("one_programme", mProgram);
                            intent.putExtra("quotation", (RespQuotation) object);
                            // Started for a result under REQUEST_CODE_BACK so that
                            // onActivityResult can recognise its return.
                            startActivityForResult(intent, IntentArgs.REQUEST_CODE_BACK);
                        }
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }
}
