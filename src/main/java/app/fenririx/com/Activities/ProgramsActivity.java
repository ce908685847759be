/*
 * Startup is a chain of requests, each started from the previous answer. loadParams signs in,
 * saveConfig writes the answer into preferences, and only then does loadPrograms read the programs
 * address from those preferences and fill the pager. chooseProgramme loads one program's
 * categories into that Program object and passes it on to CategoriesActivity. The preferences
 * written here are the state that later screens read.
 */
package app.fenririx.com.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import app.fenririx.com.R;
import app.fenririx.com.constants.Constants;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Config;
import app.fenririx.com.models.Program;
import app.fenririx.com.networks.FlyApiHelper;
import app.fenririx.com.networks.RequestCallBack;
import app.fenririx.com.utils.PreferenceUtils;
import app.fenririx.com.views.adapters.ProgrammesVPAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

/**
 * The launcher: signs in at the config address, stores the token and the settings that every
 * screen reads through PreferenceUtils, then shows one page per program. Choosing a program loads
 * its categories and opens CategoriesActivity.
 */
public class ProgramsActivity extends AppCompatActivity {

    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programs);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mPager = findViewById(R.id.pager_programmes);

        // The sign-in address comes from the urlMyFly preference and falls back to
        // FlyApiHelper.URL_MY_FLY when nothing is stored. The grant type, secret and client id
        // come from Constants.
        FlyApiHelper.getInstance().loadParams(this,
                PreferenceUtils.getStringPreference(PreferenceUtils.urlMyFly, FlyApiHelper.URL_MY_FLY),
                Constants.oAuth_grant_type, Constants.oAuth_client_secret, Constants.oAuth_client_id,
                true, new RequestCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof Config) {
                            // The order matters here. loadPrograms reads urlPrograms, which
                            // saveConfig has just stored. Reversed, it would read whatever value
                            // was stored before.
                            saveConfig((Config) object);
                            loadPrograms();
                        }
                    }
                });
    }

    /**
     * Stores the token and every Params value under its JSON name, which is the PreferenceUtils key
     * of the same name.
     */
    private void saveConfig(Config config) {
        PreferenceUtils.setStringPreference(PreferenceUtils.tokenType, config.getTokenType());
        PreferenceUtils.setStringPreference(PreferenceUtils.accessToken, config.getAccessToken());
        // Gson turns Params into a JSON object whose member names are the serialized names. With
        // Gson's default settings, null fields are left out, so their older preference values
        // stay. Each value must be a primitive: numbers and booleans are stored as their text, and
        // a nested object or array makes getAsString throw.
        for (Map.Entry<String, JsonElement> param : new Gson().toJsonTree(config.getParams()).getAsJsonObject().entrySet()) {
            PreferenceUtils.setStringPreference(param.getKey(), param.getValue().getAsString());
        }
    }

    private void loadPrograms() {
        FlyApiHelper.getInstance().loadPrograms(this, PreferenceUtils.getValue(PreferenceUtils.urlPrograms), true,
                new RequestCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        // The List is taken to hold Program items; the cast is unchecked.
                        if (object instanceof List) {
                            mPager.setAdapter(new ProgrammesVPAdapter(ProgramsActivity.this, (List<Program>) object));
                        }
                    }
                });
    }

    /**
     * program is final because the callback writes the categories into it.
     */
    public void chooseProgramme(final Program program) {
        FlyApiHelper.getInstance().loadCategories(this, PreferenceUtils.getValue(PreferenceUtils.urlCategories),
                program.getIdCategorieProduct(), true, new RequestCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof List) {
                            // The categories are set before the Program is put into the intent, so
                            // the Program that CategoriesActivity receives carries them.
                            program.setCategories((List<Category>) object);
                            Intent intent = new Intent(ProgramsActivity.this, CategoriesActivity.class);
                            intent.putExtra("one_programme", program);
                            startActivity(intent);
                        }
                    }
                });
    }
}
