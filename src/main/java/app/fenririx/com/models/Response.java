/*
 * Holds the Code, Message and Detail values of a server reply as Gson fills them, exposing them
 * read-only with empty-string defaults for missing keys.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {
    @SerializedName("Code")private String mRequestCode = "";
    @SerializedName("Message")private String mMessage = "";
    @SerializedName("Detail")private String mDetails = "";

    //region getters && setters
    public String getRequestCode() {
        return mRequestCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDetails() {
        return mDetails;
    }
    //endregion
}
