package app.fenririx.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Utils:<br/>
 * <br/>Classe des utilitaires.
 */
public class Utils{
    /**
     * getColoredSpanned:<br/>
     * <br/>Colore une chaine de caractère.
     *
     * @param text  texte à styliser
     * @param color couleur à appliquer
     * @return <i>String</i>
     */
    public static String getColoredSpanned(String text, String color){
        // The result is HTML markup, not styled text. The color only appears once a caller passes
        // it through Html.fromHtml.
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * round:<br/>
     * <br/>Arrondit un nombre flotant à la valeur inferieure et le formatte.
     *
     * @param context contexte de l'application
     * @param src chaine de caractères à arrondir
     * @return <i>String</i>
     */
    public static String round(Context context, String src){
        float val = 0;
        String num = "";
        try {
            // Example: "12.349" is floored to "12.34" and returned as "12,34€". A value that does
            // not parse returns "".
            val = Float.parseFloat(src);
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.FLOOR);
            // DecimalFormat uses the locale's decimal separator, so a comma is turned back into a
            // dot before Float.parseFloat.
            // The float's shortest decimal form is floored, not its binary value, which may lie
            // just below it ("19.99" would give 19.98).
            num = df.format(new BigDecimal(Float.toString(val))).replace(",", ".");
            return roundOffTo2DecPlaces(context, Float.parseFloat(num), true);
        }
        catch(ClassCastException exc){
            exc.printStackTrace();
        }
        catch(NumberFormatException exc){
            exc.printStackTrace();
        }
        return "";
    }

    /**
     * round:<br/>
     * <br/>Arrondit un nombre flotant à la valeur inferieure et le formatte sans mention de la devise.
     *
     * @param context contexte de l'application
     * @param val nombre réel à arrondir
     * @return <i>String</i>
     */
    public static String round(Context context, float val){
        String num;
        try {
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.FLOOR);
            num = df.format(new BigDecimal(Float.toString(val))).replace(",", ".");
            return roundOffTo2DecPlaces(context, Float.parseFloat(num), false);
        }
        catch(NumberFormatException exc){
            exc.printStackTrace();
        }
        return "";
    }

    /**
     * roundOffTo2DecPlaces:<br/>
     * <br/>Fonction de formattage d'une valeur flottante
     *
     * @param context contexte de l'application
     * @param val valeur à formatter
     * @param currency ajoute ou non la mention de l'euro (€) au montant
     * @return <i>String</i>
     */
    private static String roundOffTo2DecPlaces(Context context, float val, boolean currency){
        // String.format follows the default locale and may already emit a comma. Replacing "."
        // makes the output use a comma either way.
        String str = String.format("%.2f", val);
        return str.replace(".", ",") + (currency ? "€" : "");
    }

    /**
     * stripHtml:<br/>
     * <br/>Enleve les balises html d'une chaine de caractères et remplace les retours à la ligne par des espaces.
     *
     * @param html chaine de caractères à nettoyer des balises html
     * @return <i>String</i>
     */
    @NonNull
    public static String stripHtml(String html){
        String text = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            // API 24 and later take an explicit mode; older versions only have the one-argument
            // form.
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString();
        }
        else{
            text = Html.fromHtml(html).toString();
        }
        try{
            // Newlines become spaces so the text fits on a single line, and trim drops the padding
            // left by block tags.
            text = text.replaceAll("\n", " ").trim();
        }
        catch(Exception exc){}
        return text;
    }

    /**
     * matchPattern:<br/>
     * <br/>Vérification que la chaine de caractère passée en paramètres correspond au pattern passé en paramètres
     *
     * @param pattern Pattern à valider
     * @param s chaine de caractères à vérifier
     * @return <i>boolean</i>
     */
    public static boolean matchPattern(Pattern pattern, CharSequence s){
        return pattern.matcher(s).matches();
    }

    public static String parseImage(String img)
    {
        // URL built as media base + img + "?" + modifier. An unset preference contributes "".
        return PreferenceUtils.getValue(PreferenceUtils.urlDepotMedia)+img+"?"+PreferenceUtils.getValue(PreferenceUtils.urlImageModifier);
    }

    public static String parseImageProduct(String img)
    {
        // Joins with "&" instead of "?". By URL syntax, this only forms a valid query if img
        // already carries a "?".
        return PreferenceUtils.getValue(PreferenceUtils.urlDepotMedia)+img+"&"+PreferenceUtils.getValue(PreferenceUtils.urlImageModifier);
    }

    public static String parseImageProgrammebg(String img)
    {
        return PreferenceUtils.getValue(PreferenceUtils.urlDepotMedia)+img+"?"+PreferenceUtils.getValue(PreferenceUtils.urlImageModifier)+"&"+PreferenceUtils.getValue(PreferenceUtils.urlImageProgrammeLength);
    }

    public static String parseImageTransparent(String img)
    {
        // A fixed query parameter is appended in place of the stored modifier.
        return PreferenceUtils.getValue(PreferenceUtils.urlDepotMedia)+img+"?fmt=png-alpha";
    }

    /**
     * Vérifie si le smartphone n'a aucune connexion réseau active
     * @param context contexte de l'application
     * @return true si aucun réseau n'est actif
     */
    public static boolean isNetworkOff(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when no active network exists. A connected network without working internet
        // access still returns false.
        return networkInfo==null;
    }
}
