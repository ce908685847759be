/*
 * Holds fixed OAuth client settings and a process-wide Context stored by setContext, and builds an
 * authorization header value from two saved preference entries.
 */
package app.fenririx.com.constants;

import android.content.Context;

import app.fenririx.com.utils.PreferenceUtils;

public class Constants {
    public static final String oAuth_client_id = "YOUR_CLIENT_ID";
    public static final String oAuth_client_secret = "YOUR_CLIENT_SECRET";
    public static final String oAuth_grant_type = "client_credentials";
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private final static Constants ourInstance = new Constants();
    private static Context context;

    private Constants() {
    }

    public static Constants getInstance() {
        return ourInstance;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Constants.context = context;
    }

    /**
     * Joins token_type and access_token with one space, e.g. Bearer and abc give "Bearer abc"; any
     * exception while reading the preferences yields an empty string instead.
     */
    public static String authorization() {
        try {
            String token = PreferenceUtils.getValue("token_type")
                    + " " + PreferenceUtils
                    .getValue("access_token");
            return token;
        } catch (Exception ex) {
            return "";
        }
    }
}
