/*
 * Holds one product-program record that Gson fills from the JSON keys named in each
 * @SerializedName. Because the no-arg constructor runs first, any key missing from the JSON keeps
 * its field's initializer default. The categories list has no annotation, so Gson maps it by its
 * field name; callers can also attach it through the five-argument constructor or setCategories.
 * Selection state lives in those categories, and selectedCategory reads it back. The two parse
 * helpers turn a stored image code into a full image address by concatenation.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Program implements Serializable {
    //region Fields
    @SerializedName("imageCode") private String imageBackgroundUrl= "";
    /**
     * Defaults to an empty array rather than null, so a missing key still allows iteration and
     * length checks; an explicit JSON null would replace it with null.
     */
    @SerializedName("listImageAccueil")private String[] listImagesHome = {};
    @SerializedName("fabricationFrancaise") private boolean isfrenchMade = false;
    /**
     * Boxed Integer, while the getter returns int; setIdCategorieProduct and setIdCategorieProduit
     * both write this same field.
     */
    @SerializedName("idCategorieProduit") private Integer idCategorieProduct = 0;
    @SerializedName("nom") private String name= "";
    @SerializedName("description") private String description= "";
    /**
     * The price comes in two forms: text from prixMin here, and a number from prixMinD in
     * minPriceD. Nothing in this class keeps the two in step.
     */
    @SerializedName("prixMin") private String minPrice= "";
    @SerializedName("delaiLivraison") private Integer deliveryTime= 0;
    @SerializedName("idCategorieAttribut") private Integer idCategorieAttribut = 0;
    @SerializedName("txtSelectionCategorie") private String txtSelectionCategorie= "";
    @SerializedName("aPartirDeLibelle") private String fromLibeller= "";
    @SerializedName("imageIndexed") private Boolean imageIndexed= false;
    @SerializedName("masqueOneOption") private Boolean masqueOneOption= false;
    @SerializedName("code") private String code= "";
    @SerializedName("statut") private String statut= "";
    @SerializedName("sansCodification") private Boolean sansCodification= false;
    @SerializedName("dataMasterAttributAsString") private String dataMasterAttributAsString = "";
    @SerializedName("prixMinD") private Double minPriceD = 0.0;
    @SerializedName("isPromo") private boolean isPromo = false;
    @SerializedName("imagePromo") private String imagePromo = "";
    @SerializedName("nomEclate") private String[] nomEclate = {};
    /**
     * Gson reads and writes this under the key categories; selectedCategory iterates it, so it
     * must not be set to null.
     */
    private List<Category> categories = new ArrayList<>();
    //endregion

    public Program() {
    }

    //region Constructors
    public Program(String imageBackgroundUrl, String[] listImagesHome, String name, Boolean isfrenchMade) {
        // Leaves categories as the empty list from its initializer. The Boolean argument is
        // unboxed into the primitive field, so passing null throws NullPointerException.
        this.name = name;
        this.imageBackgroundUrl = imageBackgroundUrl;
        this.listImagesHome = listImagesHome;
        this.isfrenchMade = isfrenchMade;
    }

    public Program(String imageBackgroundUrl, String[] listImagesHome, String name, Boolean isfrenchMade, List<Category> categories) {
        this.name = name;
        this.imageBackgroundUrl = imageBackgroundUrl;
        this.listImagesHome = listImagesHome;
        this.isfrenchMade = isfrenchMade;
        // Keeps the caller's list object itself, so later changes to that list, including checked
        // flags, show up in selectedCategory.
        this.categories = categories;
    }
    //endregion end constructors

    //region Getters & Setters
    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Unboxes the Integer field, so it is only valid while the field is non-null.
     */
    public int getIdCategorieProduct() {
        return idCategorieProduct;
    }

    public void setIdCategorieProduct(int idCategorieProduct) {
        this.idCategorieProduct = idCategorieProduct;
    }

    /**
     * Returns the same flag as isFrenchMade.
     */
    public boolean isFabFUrl() {
        return isfrenchMade;
    }

    public String getImageBackgroundUrl() {
        return imageBackgroundUrl;
    }

    public void setImageBackgroundUrl(String imageBackgroundUrl) {
        this.imageBackgroundUrl = imageBackgroundUrl;
    }

    public String[] getlistImagesHome() {
        return listImagesHome;
    }

    public void setlistImagesHome(String[] listImagesHome) {
        this.listImagesHome = listImagesHome;
    }

    public boolean isFrenchMade() {
        return isfrenchMade;
    }

    public void setIsfrenchMade(boolean isfrenchMade) {
        this.isfrenchMade = isfrenchMade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Indexes the array passed in, not listImagesHome. For example, {"a","b"} with id 1 gives "b",
     * while id 2 throws ArrayIndexOutOfBoundsException.
     */
    public String getCatElement(String[] listImageAccueil, int id) {
        return listImageAccueil[id] ;
    }

    /**
     * Performs the same lookup as getCatElement, under the same bounds rule.
     */
    public String getElement(String[] listImageAccueil, int id) {
        return listImageAccueil[id] ;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setIdCategorieProduit(Integer idCategorieProduit) {
        idCategorieProduct = idCategorieProduit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public Integer getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Integer deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getIdCategorieAttribut() {
        return idCategorieAttribut;
    }

    public void setIdCategorieAttribut(Integer idCategorieAttribut) {
        this.idCategorieAttribut = idCategorieAttribut;
    }

    public String getTxtSelectionCategorie() {
        return txtSelectionCategorie;
    }

    public void setTxtSelectionCategorie(String txtSelectionCategorie) {
        this.txtSelectionCategorie = txtSelectionCategorie;
    }

    public String getFromLibeller() {
        return fromLibeller;
    }

    public void setFromLibeller(String fromLibeller) {
        this.fromLibeller = fromLibeller;
    }

    public Boolean getImageIndexed() {
        return imageIndexed;
    }

    public void setImageIndexed(Boolean imageIndexed) {
        this.imageIndexed = imageIndexed;
    }

    public Boolean getMasqueOneOption() {
        return masqueOneOption;
    }

    public void setMasqueOneOption(Boolean masqueOneOption) {
        this.masqueOneOption = masqueOneOption;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getSansCodification() {
        return sansCodification;
    }

    public void setSansCodification(Boolean sansCodification) {
        this.sansCodification = sansCodification;
    }

    public String getDataMasterAttributAsString() {
        return dataMasterAttributAsString;
    }

    public void setDataMasterAttributAsString(String dataMasterAttributAsString) {
        this.dataMasterAttributAsString = dataMasterAttributAsString;
    }

    public Double getMinPriceD() {
        return minPriceD;
    }

    public void setMinPriceD(Double minPriceD) {
        this.minPriceD = minPriceD;
    }
    //endregion getters & Setters

    //region Methods

    @Override
    public String toString() {
        // Uses only the name, background, home images, French-made flag and categories; the list
        // prints through each Category's own toString.
        return "Program{" +
                "nom='" + name + '\'' +
                ", imageBackgroundUrl='" + imageBackgroundUrl + '\'' +
                ", listImageAccueil=" + Arrays.toString(listImagesHome) +
                ", fabFr=" + isfrenchMade +
                ", categoriesList=" + categories +
                '}';
    }

    /**
     * Plain concatenation onto a fixed base path, with img appended as-is, so a null img yields
     * the text null at the end.
     */
    public String parseImageProgramme(String img) {
        return "https://s7g8.scene7.com/is/image/FLY//"+img;
    }

    /**
     * Builds the same address as parseImageProgramme, then appends fixed format and size query
     * parameters.
     */
    public String parseImageProgrammebg(String img) {
        return "https://s7g8.scene7.com/is/image/FLY//"+img+"?fmt=jpg&wid=781&hei=1068";
    }

    public boolean isPromo() {
        return isPromo;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }

    public String getImagePromo() {
        return imagePromo;
    }

    public void setImagePromo(String imagePromo) {
        this.imagePromo = imagePromo;
    }

    /**
     * Returns the first category in list order whose isChecked() is true, so if several are
     * checked the earlier one wins. Returns null when none is checked or the list is empty, so
     * callers must handle null.
     */
    public Category selectedCategory() {
        for (Category category : categories) {
            if(category.isChecked()) return category;
        }
        return null;
    }

    public String[] getNomEclate() {
        return nomEclate;
    }

    public void setNomEclate(String[] nomEclate) {
        this.nomEclate = nomEclate;
    }
    //endregion methods

}
