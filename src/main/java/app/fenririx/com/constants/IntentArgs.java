/*
 * Keys for Intent extras and a request code, kept in one place so that a value put into an Intent
 * is read back under the same key.
 */
package app.fenririx.com.constants;

public class IntentArgs {

    public static final int REQUEST_CODE_BACK = 111;

    public static final String PRODUCT_ARG = "product";
    public static final String POSITION_SLIDER_PROGRAMME_ARG = "position_slider_programme";
    public static final String PROGRAMME_ARG = "one_programme";
    public static final String QUOTATION_ARG = "quotation";
    public static final String CATEGORY_ARG = "CAT";
    public static final String REQUEST_RESULT_FINISH_ACTIVITY = "request_result_finish_activity";

}
