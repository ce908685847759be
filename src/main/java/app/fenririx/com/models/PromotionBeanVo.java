/*
 * Carries one promotion record that Gson maps from the JSON keys named in each @SerializedName;
 * its getters and setters are its only behavior. Every field starts at a zero or empty default, so
 * a key missing from the JSON leaves that default instead of null.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionBeanVo implements Serializable {

    @SerializedName("idPromotion") private Integer idPromotion= 0;
    @SerializedName("libelle") private String libeller = "";
    @SerializedName("picto") private String picto = "";
    /**
     * Read from the key nombreArticle, although the field and its accessors are named for images.
     */
    @SerializedName("nombreArticle") private Integer numberImages= 0;
    @SerializedName("montant") private Double price = 0.0;
    /**
     * The article list arrives as one string rather than an array, and this class never splits it.
     */
    @SerializedName("listArticle") private String listArticle = "";
    /**
     * Start and end dates stay raw text, so any comparison or date parsing happens where they are
     * read.
     */
    @SerializedName("dateDebut") private String dateStart = "";
    @SerializedName("dateFin") private String dateFinish = "";
    @SerializedName("idCategorie") private Integer idCategorie= 0;

    public Integer getIdPromotion() {
        return idPromotion;
    }

    public void setIdPromotion(Integer idPromotion) {
        this.idPromotion = idPromotion;
    }

    public String getLibeller() {
        return libeller;
    }

    public void setLibeller(String libeller) {
        this.libeller = libeller;
    }

    public String getPicto() {
        return picto;
    }

    public void setPicto(String picto) {
        this.picto = picto;
    }

    public Integer getNumberImages() {
        return numberImages;
    }

    public void setNumberImages(Integer numberImages) {
        this.numberImages = numberImages;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getListArticle() {
        return listArticle;
    }

    public void setListArticle(String listArticle) {
        this.listArticle = listArticle;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public void setDateFinish(String dateFinish) {
        this.dateFinish = dateFinish;
    }

    public Integer getIdCategorie() {
        return idCategorie;
    }

    public void setIdCategorie(Integer idCategorie) {
        this.idCategorie = idCategorie;
    }
}
