/*
 * Represents one catalogue product as Gson reads it from JSON, plus a few fields that are set
 * afterwards through setters. Most values arrive twice: as numbers (price, width, weight and so
 * on) and as ready-made strings under the matching Frm-suffixed key, with per-tier string arrays
 * such as listPriceFrm alongside. The attribute choices live in listAttributeValue, where
 * selectedAttribute finds the checked entry. currentAttribut, currentValue, valueOptionnel and
 * attributOptionnel hold plain strings supplied from outside. cloneProduct overwrites this object
 * from another one and shares its lists and arrays rather than copying them.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {


    @SerializedName("idProduit")
    private int idProduct = 0;

    @SerializedName("nom")
    private String name = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("prixFrm")
    private String priceFrm = "";

    @SerializedName("prixRepFrm")
    private String priceEcoFrm = "";

    @SerializedName("image")
    private String imageUrl = "";

    /**
     * The r- and l-prefixed keys below arrive as strings and are only copied and printed here;
     * nothing in this class converts them to numbers.
     */
    @SerializedName("rlargeur")
    private String rWidth = "";

    @SerializedName("rhauteur")
    private String rHeight = "";

    @SerializedName("rprofondeur")
    private String rDepth = "";

    @SerializedName("rprofondeurDeplie")
    private String rprofondeurDeplie = "";

    @SerializedName("rpoids")
    private String rpoids = "";

    @SerializedName("llargeur")
    private String llargeur = "";

    @SerializedName("lhauteur")
    private String lhauteur = "";

    @SerializedName("lprofondeur")
    private String lprofondeur = "";

    @SerializedName("lprofondeurDeplie")
    private String lprofondeurDeplie = "";

    @SerializedName("lnbreColis")
    private String lnbreColis = "";

    @SerializedName("lpoids")
    private String lpoids = "";

    @SerializedName("largeurFrm")
    private String widthFrm = "";

    @SerializedName("hauteurFrm")
    private String heightFrm = "";

    @SerializedName("profondeurFrm")
    private String depthFrm = "";

    @SerializedName("profondeurDeplieFrm")
    private String depthFoldFrm = "";

    @SerializedName("poidsFrm")
    private String weightFrm = "";

    /**
     * Starts as an empty list, so selectedAttribute and callers can iterate when the key is
     * absent. An explicit JSON null or setListAttributeValue(null) still leaves it null, and
     * selectedAttribute guards against that.
     */
    @SerializedName("listAttributValeur")
    private List<Attribute> listAttributeValue = new ArrayList<>();

    /**
     * Primitive doubles stay 0.0 when their key is missing, so a zero price or size cannot be told
     * apart from an absent one.
     */
    @SerializedName("prix")
    private double price;

    @SerializedName("prixRep")
    private double priceEco;

    @SerializedName("largeur")
    private double width;

    @SerializedName("hauteur")
    private double height;

    @SerializedName("profondeur")
    private double depth;

    @SerializedName("profondeurDeplie")
    private double depthFold;

    /**
     * These three arrays default to empty. nomEclate, listNumberPackageFrm, listWeightFrm and
     * listImagesSecondary below default to null, so only those four need a null check before use.
     */
    @SerializedName("listNbreImage")
    private String[] listNumberImage = new String[0];

    @SerializedName("listPrixFrm")
    private String[] listPriceFrm = new String[0];

    @SerializedName("listPrixRepFrm")
    private String[] listPriceEcoFrm = new String[0];

    @SerializedName("nomEclate")
    private String[] nomEclate;

    @SerializedName("listNbreColisFrm")
    private String[] listNumberPackageFrm;

    @SerializedName("listPoidsFrm")
    private String[] listWeightFrm;

    @SerializedName("listImagesSecondaires")
    private String[] listImagesSecondary;

    /**
     * Boxed with a default of 0, so it is non-null unless the JSON sends an explicit null.
     */
    @SerializedName("nbreImage")
    private Integer numberImage = 0;

    @SerializedName("tailleImage")
    private String sizeImage = "";

    /**
     * These boxed Booleans have no default, so they are null whenever their key is absent.
     * Unboxing one in a condition would then throw NullPointerException.
     */
    @SerializedName("promo")
    private Boolean promo;

    @SerializedName("afficherSurCover")
    private Boolean afficherSurCover;

    @SerializedName("nomEscaped")
    private String nomEscaped = "";

    @SerializedName("descriptionEscaped")
    private String descriptionEscaped = "";

    @SerializedName("poids")
    private double weight;

    /**
     * An int, so a missing nbreColis reads as 0 packages.
     */
    @SerializedName("nbreColis")
    private int numberPackage;

    @SerializedName("promotionBeanVo")
    private PromotionBeanVo promotionBeanVo;

    /**
     * A primitive boolean, so it is false when the key is absent.
     */
    @SerializedName("isAttributOption")
    private boolean isAttributOption;

    private String currentAttribut;

    private String currentValue;

    private String valueOptionnel;

    private String attributOptionnel;

    /**
     * Index of the chosen price tier, as the product screen's spinner uses it, so the starting 0
     * counts one unit. No JSON key sets it.
     */
    private int quantity = 0;

    /**
     * Gson uses this no-argument constructor, so the field initializers above run and absent keys
     * keep their empty defaults instead of null.
     */
    public Product() {
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getCurrentAttribut() {
        return currentAttribut;
    }

    public void setCurrentAttribut(String currentAttribut) {
        this.currentAttribut = currentAttribut;
    }

    public String getValueOptionnel() {
        return valueOptionnel;
    }

    public void setValueOptionnel(String valueOptionnel) {
        this.valueOptionnel = valueOptionnel;
    }

    public String getAttributOptionnel() {
        return attributOptionnel;
    }

    public void setAttributOptionnel(String attributOptionnel) {
        this.attributOptionnel = attributOptionnel;
    }

    public boolean isAttributOption() {
        return isAttributOption;
    }

    public void setAttributOption(boolean attributOption) {
        isAttributOption = attributOption;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Accepts any int with no range check, so a value beyond the number of tiers is not rejected
     * here.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceEco() {
        return priceEco;
    }

    public void setPriceEco(double priceEco) {
        this.priceEco = priceEco;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the live list, not a copy. Changes made through it are seen by this product and by
     * any product that shares the list through cloneProduct.
     */
    public List<Attribute> getListAttributeValue() {
        return listAttributeValue;
    }

    /**
     * Accepts null, in which case selectedAttribute returns null rather than failing.
     */
    public void setListAttributeValue(List<Attribute> listAttributeValue) {
        this.listAttributeValue = listAttributeValue;
    }

    /**
     * May return null, since the field has no initializer.
     */
    public String[] getListNumberPackageFrm() {
        return listNumberPackageFrm;
    }

    public void setListNumberPackageFrm(String[] listNumberPackageFrm) {
        this.listNumberPackageFrm = listNumberPackageFrm;
    }

    public String[] getListWeightFrm() {
        return listWeightFrm;
    }

    public void setListWeightFrm(String[] listWeightFrm) {
        this.listWeightFrm = listWeightFrm;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public double getDepthFold() {
        return depthFold;
    }

    public void setDepthFold(double depthFold) {
        this.depthFold = depthFold;
    }

    public int getNumberPackage() {
        return numberPackage;
    }

    public void setNumberPackage(int numberPackage) {
        this.numberPackage = numberPackage;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getPriceFrm() {
        return priceFrm;
    }

    public void setPriceFrm(String priceFrm) {
        this.priceFrm = priceFrm;
    }

    public String getPriceEcoFrm() {
        return priceEcoFrm;
    }

    public void setPriceEcoFrm(String priceEcoFrm) {
        this.priceEcoFrm = priceEcoFrm;
    }

    public String getWidthFrm() {
        return widthFrm;
    }

    public void setWidthFrm(String widthFrm) {
        this.widthFrm = widthFrm;
    }

    public String getHeightFrm() {
        return heightFrm;
    }

    public void setHeightFrm(String heightFrm) {
        this.heightFrm = heightFrm;
    }

    public String getDepthFrm() {
        return depthFrm;
    }

    public void setDepthFrm(String depthFrm) {
        this.depthFrm = depthFrm;
    }

    public String getDepthFoldFrm() {
        return depthFoldFrm;
    }

    public void setDepthFoldFrm(String depthFoldFrm) {
        this.depthFoldFrm = depthFoldFrm;
    }

    public String getSizeImage() {
        return sizeImage;
    }

    public void setSizeImage(String sizeImage) {
        this.sizeImage = sizeImage;
    }

    /**
     * Returns the internal array itself, so writes to its elements affect this product and any
     * product sharing it through cloneProduct.
     */
    public String[] getListNumberImage() {
        return listNumberImage;
    }

    public void setListNumberImage(String[] listNumberImage) {
        this.listNumberImage = listNumberImage;
    }

    /**
     * Null unless the JSON carried listImagesSecondary or a setter supplied it.
     */
    public String[] getListImagesSecondary() {
        return listImagesSecondary;
    }

    public void setListImagesSecondary(String[] listImagesSecondary) {
        this.listImagesSecondary = listImagesSecondary;
    }

    /**
     * Overwrites this product with other's values, so other must be non-null. Strings and numbers
     * are copied by value, but the attribute list, every array and promotionBeanVo are assigned by
     * reference, so both products then share them. currentAttribut, currentValue, valueOptionnel
     * and attributOptionnel are not copied and keep whatever this object held before.
     */
    public void cloneProduct(Product other){
		setIdProduct(other.getIdProduct());

		// Quantity is copied too, so the copy keeps the same chosen tier index.
		setQuantity(other.getQuantity());
		setPrice(other.getPrice());
		setName(other.getName());
		setDescription(other.getDescription());
		setPriceEco(other.getPriceEco());
		setWeight(other.getWeight());

		setWidthFrm(other.getWidthFrm());
		setHeightFrm(other.getHeightFrm());
		setDepthFrm(other.getDepthFrm());
		setDepthFoldFrm(other.getDepthFoldFrm());
		setImageUrl(other.getImageUrl());
		setPriceFrm(other.getPriceFrm());
		setPriceEcoFrm(other.getPriceEcoFrm());
		setWidth(other.getWidth());
		setHeight(other.getHeight());
		setDepth(other.getDepth());
		setDepthFold(other.getDepthFold());
		setNumberPackage(other.getNumberPackage());
		setPromotionBeanVo(other.getPromotionBeanVo());
		setListImagesSecondary(other.getListImagesSecondary());
		setListNumberImage(other.getListNumberImage());
		setListPriceFrm(other.getListPriceFrm());
		setListPriceEcoFrm(other.getListPriceEcoFrm());

		// The r- and l- string fields and weightFrm are assigned as references; strings are
		// immutable, so sharing them needs no copy.
		setrWidth(other.getrWidth());
		setrHeight(other.getrHeight());
		setrDepth(other.getrDepth());
		setRprofondeurDeplie(other.getRprofondeurDeplie());
		setRpoids(other.getRpoids());
		setLlargeur(other.getLlargeur());
		setLhauteur(other.getLhauteur());
		setLprofondeur(other.getLprofondeur());
		setLprofondeurDeplie(other.getLprofondeurDeplie());
		setLnbreColis(other.getLnbreColis());
		setLpoids(other.getLpoids());
		setWeightFrm(other.getWeightFrm());

		setNumberImage(other.getNumberImage());
		setSizeImage(other.getSizeImage());
		setAfficherSurCover(other.getAfficherSurCover());
		setNomEscaped(other.getNomEscaped());
		setDescriptionEscaped(other.getDescriptionEscaped());
		setPromo(other.getPromo());
		setListAttributeValue(other.getListAttributeValue());

		// Any of these three arrays may be null on other, and then becomes null here too.
		setNomEclate(other.getNomEclate());
		setListNumberPackageFrm(other.getListNumberPackageFrm());
		setListWeightFrm(other.getListWeightFrm());

		// No step in this method reads a value another step wrote, so the order of the calls does
		// not change the result.
		setAttributOption(other.isAttributOption());


	}

    /**
     * Prints only the id, name, description, prices, image URL, numeric sizes, package count and
     * weight, the r- and l- strings and the attribute list. The Frm strings, the arrays, the
     * promotion and the four selection fields are left out. The list is rendered by List.toString,
     * which calls each Attribute's toString.
     */
    @Override
    public String toString() {
        return "Product{" +
                "idProduct=" + idProduct +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", price='" + price + '\'' +
                ", priceEco='" + priceEco + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", depth=" + depth +
                ", depthFold=" + depthFold +
                ", numberPackage=" + numberPackage +
                ", weight=" + weight +
                ", rWidth='" + rWidth + '\'' +
                ", rHeight='" + rHeight + '\'' +
                ", rDepth='" + rDepth + '\'' +
                ", rprofondeurDeplie='" + rprofondeurDeplie + '\'' +
                ", rpoids='" + rpoids + '\'' +
                ", llargeur='" + llargeur + '\'' +
                ", lhauteur='" + lhauteur + '\'' +
                ", lprofondeur='" + lprofondeur + '\'' +
                ", lprofondeurDeplie='" + lprofondeurDeplie + '\'' +
                ", lnbreColis='" + lnbreColis + '\'' +
                ", lpoids='" + lpoids + '\'' +
                ", listAttributeValue=" + listAttributeValue +
                '}';
    }

    /**
     * May return null; cloneProduct passes this same object on to the copy.
     */
    public PromotionBeanVo getPromotionBeanVo() {
        return promotionBeanVo;
    }

    public void setPromotionBeanVo(PromotionBeanVo promotionBeanVo) {
        this.promotionBeanVo = promotionBeanVo;
    }

    public String[] getListPriceFrm() {
        return listPriceFrm;
    }

    public void setListPriceFrm(String[] listPriceFrm) {
        this.listPriceFrm = listPriceFrm;
    }

    public String[] getListPriceEcoFrm() {
        return listPriceEcoFrm;
    }

    public void setListPriceEcoFrm(String[] listPriceEcoFrm) {
        this.listPriceEcoFrm = listPriceEcoFrm;
    }

    /**
     * Walks listAttributeValue in order and returns the first entry whose isChecked() is true. For
     * a list [A unchecked, B checked, C checked] it returns B. For a null list, an empty one, or
     * one with nothing checked, it returns null, so callers must handle null.
     */
    public Attribute selectedAttribute(){
        if (listAttributeValue != null){
            for (Attribute attribute : listAttributeValue)
                if (attribute.isChecked()) return attribute;
        }
        return null;
    }

    public String getrWidth() {
        return rWidth;
    }

    public void setrWidth(String rWidth) {
        this.rWidth = rWidth;
    }

    public String getrHeight() {
        return rHeight;
    }

    public void setrHeight(String rHeight) {
        this.rHeight = rHeight;
    }

    public String getrDepth() {
        return rDepth;
    }

    public void setrDepth(String rDepth) {
        this.rDepth = rDepth;
    }

    public String getRprofondeurDeplie() {
        return rprofondeurDeplie;
    }

    public void setRprofondeurDeplie(String rprofondeurDeplie) {
        this.rprofondeurDeplie = rprofondeurDeplie;
    }

    public String getRpoids() {
        return rpoids;
    }

    public void setRpoids(String rpoids) {
        this.rpoids = rpoids;
    }

    public String getLlargeur() {
        return llargeur;
    }

    public void setLlargeur(String llargeur) {
        this.llargeur = llargeur;
    }

    public String getLhauteur() {
        return lhauteur;
    }

    public void setLhauteur(String lhauteur) {
        this.lhauteur = lhauteur;
    }

    public String getLprofondeur() {
        return lprofondeur;
    }

    public void setLprofondeur(String lprofondeur) {
        this.lprofondeur = lprofondeur;
    }

    public String getLprofondeurDeplie() {
        return lprofondeurDeplie;
    }

    public void setLprofondeurDeplie(String lprofondeurDeplie) {
        this.lprofondeurDeplie = lprofondeurDeplie;
    }

    public String getLnbreColis() {
        return lnbreColis;
    }

    public void setLnbreColis(String lnbreColis) {
        this.lnbreColis = lnbreColis;
    }

    public String getLpoids() {
        return lpoids;
    }

    public void setLpoids(String lpoids) {
        this.lpoids = lpoids;
    }

    public String getWeightFrm() {
        return weightFrm;
    }

    public void setWeightFrm(String weightFrm) {
        this.weightFrm = weightFrm;
    }

    public Integer getNumberImage() {
        return numberImage;
    }

    public void setNumberImage(Integer numberImage) {
        this.numberImage = numberImage;
    }

    public Boolean getAfficherSurCover() {
        return afficherSurCover;
    }

    public void setAfficherSurCover(Boolean afficherSurCover) {
        this.afficherSurCover = afficherSurCover;
    }

    public String getNomEscaped() {
        return nomEscaped;
    }

    public void setNomEscaped(String nomEscaped) {
        this.nomEscaped = nomEscaped;
    }

    public String getDescriptionEscaped() {
        return descriptionEscaped;
    }

    public void setDescriptionEscaped(String descriptionEscaped) {
        this.descriptionEscaped = descriptionEscaped;
    }

    public Boolean getPromo() {
        return promo;
    }

    public void setPromo(Boolean promo) {
        this.promo = promo;
    }

    /**
     * May return null, since nomEclate has no initializer.
     */
    public String[] getNomEclate() {
        return nomEclate;
    }

    public void setNomEclate(String[] nomEclate) {
        this.nomEclate = nomEclate;
    }
}
