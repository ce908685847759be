/*
 * Holds one value entry that Gson reads from JSON: each annotated field is bound to the key named
 * in its @SerializedName. Being Serializable, instances can also pass through Java serialization.
 * Almost every field starts at an empty string, zero or false, and the no-argument constructor
 * keeps those starting values for keys absent from the JSON. Apart from accessors and two
 * convenience constructors, the only behaviour is a toString that labels fields by their JSON keys
 * rather than their Java names.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <b>Description : </b>Value card is model list this will be used as the model for listing the card design in
 * layout.
 */
public class Value implements Serializable{

    /**
     * A primitive boolean, so it reads false when the key is missing, unlike the boxed Boolean
     * flags below; toString leaves this field out entirely.
     */
    @SerializedName("isAttributOption") private boolean isAttributOption;

    private boolean checked = false;
    /**
     * The annotation, not the Java name, fixes the JSON key: renaming a field changes nothing on
     * the wire, but editing the value string changes which key is read. A key sent with an
     * explicit JSON null overwrites these defaults with null on the String and boxed fields.
     */
    @SerializedName(value = "imageUrl") private String imageUrl = "";
    @SerializedName(value = "idValeur") private Integer idValue = 0;
    @SerializedName("idAttribut") private Integer idAttribut = 0;
    @SerializedName(value = "nom") private String name = "";
    @SerializedName(value = "nomAbr") private String nameAbr = "";
    @SerializedName(value = "valeur") private String value = "";
    @SerializedName(value = "description") private String description = "";
    @SerializedName(value = "descriptionDevis") private String descriptionQuotation = "";
    @SerializedName(value = "image") private String image = "";
    /**
     * Kept as a String, unlike price, so it holds exactly the text the JSON gives and this class
     * does no arithmetic on it.
     */
    @SerializedName(value = "prixMin") private String priceMin = "";
    @SerializedName(value = "codeArticle") private String codeArticle = "";
    /**
     * A boxed Double, so getPrice can still return null after an explicit JSON null despite the
     * 0.0 default.
     */
    @SerializedName(value = "prix") private Double price = 0.0;
    @SerializedName(value = "prixFrm") private String priceFrm = "";
    /**
     * Mapped from prixRep, so the Java name and the key differ; the same holds for priceEtiqEco,
     * read from prixEtiqRep.
     */
    @SerializedName(value = "prixRep") private Double priceEco = 0.0;
    @SerializedName(value = "prixEtiq") private Double priceEtiq = 0.0;
    @SerializedName(value = "prixEtiqRep") private Double priceEtiqEco = 0.0;
    /**
     * These numeric dimensions default to 0.0, which a caller cannot tell apart from a real zero
     * sent in the JSON.
     */
    @SerializedName(value = "largeur") private Double width = 0.0;
    @SerializedName(value = "hauteur") private Double height = 0.0;
    @SerializedName(value = "profondeur") private Double depth = 0.0;
    @SerializedName(value = "profondeurDeplie") private Double depthFold = 0.0;
    /**
     * Besides isAttributOption, the only field with no initializer, so it stays null when the key
     * is absent; unboxing getNumberPackage into an int then throws NullPointerException.
     */
    @SerializedName(value = "nbreColis") private Integer numberPackage;
    @SerializedName(value = "weight") private Double weight = 0.0;
    /**
     * These l-prefixed String fields sit beside the numeric width, height, depth, depthFold,
     * numberPackage and weight fields and are read independently; nothing here derives one set
     * from the other.
     */
    @SerializedName(value = "llargeur") private String llargeur= "";
    @SerializedName(value = "lhauteur") private String lhauteur  = "";
    @SerializedName(value = "lprofondeur") private String lprofondeur = "";
    @SerializedName(value = "lprofondeurDeplie") private String lprofondeurDeplie = "";
    @SerializedName(value = "lnbreColis") private String lnbreColis  = "";
    @SerializedName(value = "lpoids") private String lpoids  = "";
    @SerializedName(value = "numOrdre") private Integer numOrdre = 0;
    /**
     * Each of these three Boolean flags has two accessor pairs below, such as getIncludedPrice and
     * getIsIncludedPrice, that read and write the same field, so either pair may be used.
     */
    @SerializedName(value = "isIncludedPrice") private Boolean isIncludedPrice = false;
    @SerializedName(value = "isDefault") private Boolean isDefault = false;
    /**
     * Read from the key afficherPrix; toString prints it under that key name too.
     */
    @SerializedName(value = "afficherPrix") private Boolean isDisplayPrice = false;
    @SerializedName(value = "tailleImage") private String sizeImage = "";
    @SerializedName(value = "mag21Description") private String mag21Description  = "";
    @SerializedName(value = "mag21Nom") private String mag21Nom = "";


    /**
     * A field separate from idValue; nothing in this class keeps the two in step.
     */
    @SerializedName(value = "idValeurStr") private String idValueStr = "";
    @SerializedName(value = "valeurAbr") private String valueAbr = "";
    @SerializedName(value = "valeurTitle") private String valueTitle = "";

    /**
     * Every other field keeps its initializer and checked stays false.
     */
    public Value(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public Value(String imageUrl, String name, boolean checked) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.checked = checked;
    }

    /**
     * Keep this constructor: without a no-argument constructor Gson allocates instances without
     * running field initializers, so absent keys would leave the String and boxed fields null
     * instead of their defaults.
     */
    public Value(){}

    /**
     * Reads the same field as getIsIncludedPrice; it may return null after an explicit JSON null,
     * so unbox with care.
     */
    public Boolean getIncludedPrice() {
        return isIncludedPrice;
    }

    public void setIncludedPrice(Boolean includedPrice) {
        isIncludedPrice = includedPrice;
    }

    /**
     * Reads the same field as getIsDefault.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Reads the same field as getIsDisplayPrice.
     */
    public Boolean getDisplayPrice() {
        return isDisplayPrice;
    }

    public void setDisplayPrice(Boolean displayPrice) {
        isDisplayPrice = displayPrice;
    }

    public boolean isAttributOption() {
        return isAttributOption;
    }

    public void setAttributOption(boolean attributOption) {
        isAttributOption = attributOption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getIdValue() {
        return idValue;
    }

    public void setIdValue(Integer idValue) {
        this.idValue = idValue;
    }

    public Integer getIdAttribut() {
        return idAttribut;
    }

    public void setIdAttribut(Integer idAttribut) {
        this.idAttribut = idAttribut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAbr() {
        return nameAbr;
    }

    public void setNameAbr(String nameAbr) {
        this.nameAbr = nameAbr;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionQuotation() {
        return descriptionQuotation;
    }

    public void setDescriptionQuotation(String descriptionQuotation) {
        this.descriptionQuotation = descriptionQuotation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getCodeArticle() {
        return codeArticle;
    }

    public void setCodeArticle(String codeArticle) {
        this.codeArticle = codeArticle;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPriceFrm() {
        return priceFrm;
    }

    public void setPriceFrm(String priceFrm) {
        this.priceFrm = priceFrm;
    }

    public Double getPriceEco() {
        return priceEco;
    }

    public void setPriceEco(Double priceEco) {
        this.priceEco = priceEco;
    }

    public Double getPriceEtiq() {
        return priceEtiq;
    }

    public void setPriceEtiq(Double priceEtiq) {
        this.priceEtiq = priceEtiq;
    }

    public Double getPriceEtiqEco() {
        return priceEtiqEco;
    }

    public void setPriceEtiqEco(Double priceEtiqEco) {
        this.priceEtiqEco = priceEtiqEco;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getDepth() {
        return depth;
    }

    public void setDepth(Double depth) {
        this.depth = depth;
    }

    public Double getDepthFold() {
        return depthFold;
    }

    public void setDepthFold(Double depthFold) {
        this.depthFold = depthFold;
    }

    /**
     * Can return null, since the field has no default.
     */
    public Integer getNumberPackage() {
        return numberPackage;
    }

    public void setNumberPackage(Integer numberPackage) {
        this.numberPackage = numberPackage;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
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

    public Integer getNumOrdre() {
        return numOrdre;
    }

    public void setNumOrdre(Integer numOrdre) {
        this.numOrdre = numOrdre;
    }

    /**
     * Reads the same field as getIncludedPrice; setting either pair changes both.
     */
    public Boolean getIsIncludedPrice() {
        return isIncludedPrice;
    }

    public void setIsIncludedPrice(Boolean isIncludedPrice) {
        this.isIncludedPrice = isIncludedPrice;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsDisplayPrice() {
        return isDisplayPrice;
    }

    public void setIsDisplayPrice(Boolean isDisplayPrice) {
        this.isDisplayPrice = isDisplayPrice;
    }

    public String getSizeImage() {
        return sizeImage;
    }

    public void setSizeImage(String sizeImage) {
        this.sizeImage = sizeImage;
    }

    public String getMag21Description() {
        return mag21Description;
    }

    public void setMag21Description(String mag21Description) {
        this.mag21Description = mag21Description;
    }

    public String getMag21Nom() {
        return mag21Nom;
    }

    public void setMag21Nom(String mag21Nom) {
        this.mag21Nom = mag21Nom;
    }

    public String getIdValueStr() {
        return idValueStr;
    }

    public void setIdValueStr(String idValueStr) {
        this.idValueStr = idValueStr;
    }

    public String getValueAbr() {
        return valueAbr;
    }

    public void setValueAbr(String valueAbr) {
        this.valueAbr = valueAbr;
    }

    public String getValueTitle() {
        return valueTitle;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }

    /**
     * Labels fields by their JSON keys rather than Java names, so a fresh instance prints
     * idValeur=0 for idValue and afficherPrix=false for isDisplayPrice.
     */
    @Override
    public String toString() {
        // Single quotes wrap only the String-typed fields; numbers and flags print bare, and any
        // field set to null prints as null.
        return "Value{" +
                "imageUrl='" + imageUrl + '\'' +
                ", checked=" + checked +
                ", idValeur=" + idValue +
                ", idAttribut=" + idAttribut +
                ", nom='" + name + '\'' +
                ", nomAbr='" + nameAbr + '\'' +
                ", valeur='" + value + '\'' +
                ", description='" + description + '\'' +
                ", descriptionDevis='" + descriptionQuotation + '\'' +
                ", image='" + image + '\'' +
                ", prixMin='" + priceMin + '\'' +
                ", codeArticle='" + codeArticle + '\'' +
                ", prix=" + price +
                ", prixFrm='" + priceFrm + '\'' +
                ", prixRep=" + priceEco +
                ", prixEtiq=" + priceEtiq +
                ", prixEtiqRep=" + priceEtiqEco +
                ", largeur=" + width +
                ", hauteur=" + height +
                ", profondeur=" + depth +
                ", profondeurDeplie=" + depthFold +
                ", nbreColis=" + numberPackage +
                ", weight=" + weight +
                ", llargeur='" + llargeur + '\'' +
                ", lhauteur='" + lhauteur + '\'' +
                ", lprofondeur='" + lprofondeur + '\'' +
                ", lprofondeurDeplie='" + lprofondeurDeplie + '\'' +
                ", lnbreColis='" + lnbreColis + '\'' +
                ", lpoids='" + lpoids + '\'' +
                ", numOrdre=" + numOrdre +
                ", isIncludedPrice=" + isIncludedPrice +
                ", isDefault=" + isDefault +
                ", afficherPrix=" + isDisplayPrice +
                ", tailleImage='" + sizeImage + '\'' +
                ", mag21Description='" + mag21Description + '\'' +
                ", mag21Nom='" + mag21Nom + '\'' +
                ", idValeurStr='" + idValueStr + '\'' +
                ", valeurAbr='" + valueAbr + '\'' +
                ", valeurTitle='" + valueTitle + '\'' +
                '}';
    }
}
