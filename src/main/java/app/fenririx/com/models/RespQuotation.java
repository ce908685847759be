package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a sent quotation: its number and the address of its document.
 */
public class RespQuotation implements Serializable {
    @SerializedName("numeroDevis") private String numberQuotation = "";
    @SerializedName("urlDevis") private String pathQuotation;

    public String getNumberQuotation() {
        return numberQuotation;
    }

    public String getPathQuotation() {
        return pathQuotation;
    }
}
