package app.fenririx.com.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.fenririx.com.constants.Constants;

import java.util.HashSet;
import java.util.Set;

/**
 * PreferenceUtils:<br/>
 * <br/>Classe permettant de gérer l'enregistrement des éléments dans les préférences.
 */
public class PreferenceUtils{
    // preferences
    public final static String fromNotif="from_notification";
    /**
     * These values are the keys stored on disk. Changing a value orphans data already saved under
     * the old key.
     */
    public final static String quotation="quotation";
    public final static String accessToken = "access_token";
    public final static String tokenType = "token_type";
    // params
    public final static String paramWebSeller = "var_code_vendeur_web";
    public final static String paramMobileSeller = "var_code_vendeur_mobile";
    public final static String paramFlyEnsCode = "var_code_ens_fly";
    // urls
    /**
     * The config/OAuth address that the start signs in at; FlyApiHelper.URL_MY_FLY when unset.
     */
    public final static String urlMyFly = "url_my_fly";
    public final static String buildType = "environnement";
    /**
     * Keys for server-supplied URLs and media parameters. The image helpers in Utils read them
     * through getValue, so an unset key yields "" in the built URL.
     */
    public final static String urlCategories = "url_ws_get_list_categorie";
    public final static String urlPrograms = "url_ws_get_list_programme";
    public final static String urlSiteFrench = "url_site_fr";
    public static final String urlValidateQuotation = "url_ws_validate_devis";
    public static final String urlProductConfig = "url_ws_get_config_produit";
    public static final String urlStores = "url_ws_get_list_magasin";
    public static final String urlDepotMedia = "url_depot_media";
    public static final String urlImageModifier = "media_image_modifier";
    public final static String urlImageProgrammeLength = "media_image_programme_length";
    // texts
    public final static String textCivilities = "list_text_civilite";
    // messages
    public final static String errorUnreachableServer = "message_error_unreachableserver";
    public final static String errorConn = "message_error_connection";
    public final static String errorRequiredFields = "message_error_requieredfields";
    public final static String errorFatal = "message_error_fatal";
    public final static String copyright = "copyright_fly";

//******************************************************************************************************

    /**
     * getStringPreference:<br/>
     * <br/>Récupère la valeur enregistrée dans les préférences avec la clé mise en paramètres.
     *
     * @param  tag      la clé à rechercher dans les préférences
     * @param  defValue la valeur à envoyer si la clé n'existe pas dans les préférences
     * @return          la valeur associée à la clé passée en paramètres
     */
    public static String getStringPreference(String tag, String defValue){
        // Every accessor requires Constants.getContext() to return a live context; all of them
        // share the app's default preferences file.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        return prefs.getString(tag, defValue);
    }

    /**
     * setStringPreference:<br/>
     * <br/>Enregistre la valeur passée en paramètres avec la clé mise en paramètres dans les préférences.
     *
     * @param  tag      la clé à associer à la valeur passée en paramètres dans les préférences
     * @param  value    la valeur à enregistrer dans les préférences
     */
    public static void setStringPreference(String tag, String value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        // commit() writes synchronously and blocks the calling thread until the file is written.
        // Its boolean result is ignored, so a failed write goes unnoticed.
        prefs.edit().putString(tag, value).commit();
    }

    /**
     * getIntPreference:<br/>
     * <br/>Récupère la valeur enregistrée dans les préférences avec la clé mise en paramètres.
     *
     * @param  tag      la clé à rechercher dans les préférences
     * @return         la valeur associée à la clé passée en paramètres
     */
    public static int getIntPreference(String tag){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // value.
        return prefs.getInt(tag, -1);
    }

    /**
     * setIntPreference:<br/>
     * <br/>Enregistre la valeur passée en paramètres avec la clé mise en paramètres dans les préférences.
     *
     * @param  tag      la clé à associer à la valeur passée en paramètres dans les préférences
     * @param  value    la valeur à enregistrer dans les préférences
     */
    public static void setIntPreference(String tag, int value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        prefs.edit().putInt(tag, value).commit();
    }

    /**
     * getFloatPreference:<br/>
     * <br/>Récupère la valeur enregistrée dans les préférences avec la clé mise en paramètres.
     *
     * @param  tag      la clé à rechercher dans les préférences
     * @return          la valeur associée à la clé passée en paramètres
     */
    public static float getFloatPreference(String tag){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        // Returns -1f when the key is absent, with the same ambiguity as the int getter.
        return prefs.getFloat(tag, -1);
    }

    /**
     * setFloatPreference:<br/>
     * <br/>Enregistre la valeur passée en paramètres avec la clé mise en paramètres dans les préférences.
     *
     * @param  tag      la clé à associer à la valeur passée en paramètres dans les préférences
     * @param  value    la valeur à enregistrer dans les préférences
     */
    public static void setFloatPreference(String tag, float value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        prefs.edit().putFloat(tag, value).commit();
    }

    /**
     * setBooleanPreference:<br/>
     * <br/>Enregistre la valeur passée en paramètres avec la clé mise en paramètres dans les préférences.
     *
     * @param  tag      la clé à associer à la valeur passée en paramètres dans les préférences
     * @param  value    la valeur à enregistrer dans les préférences
     */
    public static void setBooleanPreference(String tag, boolean value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        prefs.edit().putBoolean(tag, value).commit();
    }

    /**
     * getBooleanPreference:<br/>
     * <br/>Récupère la valeur enregistrée dans les préférences avec la clé mise en paramètres.
     *
     * @param  tag      la clé à rechercher dans les préférences
     * @return          la valeur associée à la clé passée en paramètres
     */
    public static boolean getBooleanPreference(String tag){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        // An absent key reads as false, the same as an explicit false.
        return prefs.getBoolean(tag, false);
    }

    /**
     * getStringSetPreference:<br/>
     * <br/>Récupère la valeur enregistrée dans les préférences avec la clé mise en paramètres.
     *
     * @param  tag      la clé à rechercher dans les préférences
     * @return          la liste associée à la clé passée en paramètres
     */
    public static Set<String> getStringSetPreference(String tag){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        // Returns a fresh empty HashSet when the key is absent. A set returned for an existing key
        // belongs to SharedPreferences and must not be modified by callers.
        return prefs.getStringSet(tag, new HashSet<String>());
    }

    /**
     * setStringSetPreference:<br/>
     * <br/>Enregistre la valeur passée en paramètres avec la clé mise en paramètres dans les préférences.
     *
     * @param  tag      la clé à associer à la valeur passée en paramètres dans les préférences
     * @param  value    la liste de valeur à enregistrer dans les préférences
     */
    public static void setStringSetPreference(String tag, Set<String> value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        // The key is removed and committed before the new set is written. This is two separate
        // blocking disk writes, and between them the key is absent.
        prefs.edit().remove(tag).commit();
        prefs.edit().putStringSet(tag, value).commit();
    }

    /**
     * setValue:<br/>
     * <br/>Enregistre la valeur de type string passée en paramètres avec la clé mise en paramètres dans les préférences.
     *
     * @param  key      la clé à associer à la valeur passée en paramètres dans les préférences
     * @param  value    la valeur à enregistrer dans les préférences
     */
    public static void setValue(final String key, final String value){
        setStringPreference(key, value);
    }

    /**
     * getValue:<br/>
     * <br/>Récupère la valeur de type string enregistrée dans les préférences avec la clé mise en paramètres.
     *
     * @param  key      la clé à rechercher dans les préférences
     * @return          la valeur associée à la clé passée en paramètres
     */
    public static String getValue(final String key){
        // Defaults to "" rather than null, so string concatenation with a missing key never
        // inserts the text "null".
        return getStringPreference(key, "");
    }
}
