/*
 * Holds one store's label, code, site ids and coordinates as Gson reads them from the keys in each
 * @SerializedName, plus a distance set through its setter. Coordinates are strings and must be
 * parsed before numeric use. Getters turn null text into empty strings.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

public class Store {
    @SerializedName("libelle") private String libeller= "";
    @SerializedName("code")private String code= "";
    /**
     * Package-private, unlike libeller and code, so classes in this package can read it directly
     * and skip the null-to-empty getter.
     */
    @SerializedName("latitude") String latittude= "";
    @SerializedName("ville") String ville= "";
    @SerializedName("id_site") String idSite= "";
    @SerializedName("longitude") String longitude= "";
    @SerializedName("code_site") String codeSite= "";
    /**
     * Neither annotated nor transient, so Gson still maps it under the key distanceFromUser; it
     * stays 0 until setDistanceFromUser is called.
     */
    private float distanceFromUser = 0.f;

    public float getDistanceFromUser() {
        return distanceFromUser;
    }

    public void setDistanceFromUser(float distanceFromUser) {
        this.distanceFromUser = distanceFromUser;
    }

    public String getLatittude() {
        return latittude == null ? "" : latittude;
    }

    public void setLatittude(String latittude) {
        this.latittude = latittude;
    }

    public String getVille() {
        return ville == null ? "" : ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getIdSite() {
        return idSite == null ? "" : idSite;
    }

    public void setIdSite(String idSite) {
        this.idSite = idSite;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCodeSite() {
        return codeSite == null ? "" : codeSite;
    }

    public void setCodeSite(String codeSite) {
        this.codeSite = codeSite;
    }


    public String getLibeller() {
        return libeller == null ? "" : libeller;
    }

    public void setLibeller(String libeller) {
        this.libeller = libeller;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
