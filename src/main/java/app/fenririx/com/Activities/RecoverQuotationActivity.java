/*
 * Shows the outcome of a submitted quotation, reading a Program and a RespQuotation passed in the
 * launching Intent. onCreate inflates the layout, binds views, and computes the checked category
 * when a program extra is present. It then shows the quotation number. The download button opens
 * the quotation's path in an external viewer. The new-config button returns an OK result carrying
 * a finish flag, and back defers to the system back behaviour. checkedCategory is set only in
 * onCreate, and both onCreate and downloadQuotation push a "Devis" analytics event with its name.
 */
package app.fenririx.com.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.fenririx.com.R;
import app.fenririx.com.managers.AnalyticsManager;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Program;
import app.fenririx.com.models.RespQuotation;
import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.Utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.BuildInfo;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RecoverQuotationActivity extends AppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //extras
    private RespQuotation mQuotation;
    /**
     * Read only by getCheckedCategory, so that method must not run before onCreate assigns this
     * from the "one_programme" extra.
     */
    private Program mProgram;

    /**
     * Shared between onCreate and downloadQuotation, which both report its name to analytics.
     * Without a program extra it stays an empty Category, as getCheckedCategory gives when none is
     * checked.
     */
    Category checkedCategory = new Category();

    // AppDynamics build marker
    static {
        try {
            if (!BuildInfo.appdynamicsGeneratedBuildId_181fe483_4102_498f_b986_b0ce10a65223) {
                BuildInfo.appdynamicsGeneratedBuildId_181fe483_4102_498f_b986_b0ce10a65223 = true;
            }
        } catch (Throwable e) {}
    }

    //---------------------------------------------------------------------------------------------
    // ACTIVITY LIFE CYCLE
    //---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override in this class reports to InstrumentationCallbacks before calling
        // the framework's own version.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_quotation);
        // Binding must follow setContentView, because the toolbar and click handlers are looked up
        // in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        //########IMAGE
        UIUtils.setImage(this, (ImageView) findViewById(R.id.img_my_fly_logo), Utils.parseImage(getResources().getString(R.string.url_my_fly_logo)));

        // The form hands on a null program when the product screen had none with categories.
        mProgram = (Program) getIntent().getSerializableExtra("one_programme");
        if(mProgram != null){
            checkedCategory = getCheckedCategory();

            HashMap<String, String> params = new HashMap<>();
            // String.valueOf keeps the event parameter a String. For example, a checked category
            // named "Kit" produces the entry Devis=Kit.
            params.put("Devis", String.valueOf(checkedCategory.getName()));
            AnalyticsManager.pushCustomEvent("Devis", params);
        }

        //#################QUOTATION
        if(getIntent().hasExtra("quotation")) {
            mQuotation = (RespQuotation) getIntent().getSerializableExtra("quotation");
            // A null quotation extra is skipped, which leaves the number text at its layout
            // default.
            if(mQuotation != null) initUI(mQuotation);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font settings apply to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                // The toolbar's home button navigates to the parent activity declared for this
                // one, instead of simply popping the back stack.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //UI
    private void initUI(RespQuotation respQuotation){

        TextView tv_number_quotation = (TextView) findViewById(R.id.tv_number_recover_quotation);
        // The fixed French prefix is followed by the quotation number. For example, number 42
        // shows "Voici votre numéro de devis : 42".
        tv_number_quotation.setText("Voici votre numéro de devis : "+respQuotation.getNumberQuotation());

    }

    @OnClick(R.id.btn_download_recover_quotation)
    public void downloadQuotation(){

        HashMap<String, String> params = new HashMap<>();
        params.put("Affichage", String.valueOf(checkedCategory.getName()));
        AnalyticsManager.pushCustomEvent("Devis", params);


        // The viewer is launched only when both the quotation and its path exist. Otherwise the
        // tap records analytics and does nothing else.
        if(mQuotation != null && mQuotation.getPathQuotation() != null )
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(mQuotation.getPathQuotation()));
            startActivity(i);
            // Removes the not-touchable flag from this window so it accepts touches again after
            // the viewer is launched.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @OnClick(R.id.btn_new_config_recover_quotation)
    public void lunchNewConfig(){
        Intent intent = new Intent();
        // The result carries request_result_finish_activity=true with RESULT_OK, for whichever
        // activity started this one for a result.
        intent.putExtra("request_result_finish_activity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public Category getCheckedCategory(){

        // Starts from a new Category, so the method never returns null. When no category is
        // checked, callers get this empty instance.
        Category checked = new Category();
        for(Category category : mProgram.getCategories()){
            if(category.isChecked()){
                checked = category;
                // Stops at the first checked category, so if several are checked, the earliest in
                // the program's list wins.
                break;
            }
        }
        return checked;
    }

    @OnClick(R.id.btn_back)
    public void back(){
        // The on-screen back button behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        // Touch events are reported before normal dispatch, so the monitoring callback sees every
        // event, including ones a view later consumes.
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
        // The framework teardown runs after the instrumentation call, matching the order used by
        // the other lifecycle methods.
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
