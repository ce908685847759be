/*
 * Serializable model of one entry parsed by Gson from server JSON, carrying names, an image path,
 * several prices, dimensions, weight, a package count and display flags, plus fields set mainly in
 * code: a checked flag, an idValeur, a Product and a list of Attribute. The three convenience
 * constructors fill the image, name and minimum-price fields and optionally the product and
 * attribute list. Several getter and setter pairs reach the same field under two names, and
 * parseImageCategories builds a full URL by putting a fixed base in front of a given image path.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {

  /**
   * Boxed and without a default, so it stays null unless the JSON carries idAttribut or the setter
   * runs; unlike the other numeric fields it has no zero fallback.
   */
  @SerializedName("idAttribut")
  private Integer idAttribut;
  /**
   * Package-private and unannotated; Gson still maps it under the key checked, and it starts false
   * for each new instance.
   */
  boolean checked = false;
  /**
   * Primitive int with no SerializedName, so Gson fills it only from a key named idValeur, and
   * getIdValeur never returns null.
   */
  private int idValeur = 0;
  /**
   * Each Category gets its own new Product, so getProduct is non-null after the no-argument
   * constructor, but a constructor or setProduct can replace it with any value, null included.
   */
  private Product product = new Product();
  /**
   * Starts as an empty mutable list per instance; the five-argument constructor and
   * setAttributeList swap in the caller's list reference instead.
   */
  private List<Attribute> attributeList = new ArrayList<>();
  @SerializedName("nom")
  private String name = "";
  @SerializedName("nomAbr")
  private String nameAbr = "";
  @SerializedName("valeur")
  private String value = "";
  @SerializedName("image")
  private String image = "";
  /**
   * Kept as a String, not a number, and it is the same field that getMontant and setMontant read
   * and write.
   */
  @SerializedName("prixMin")
  private String minPrice = "";
  @SerializedName("codeArticle")
  private String codeArticle = "";
  /**
   * Prices are boxed Doubles that stay 0.0 when their keys are absent; an explicit JSON null makes
   * them null, and unboxing such a value in arithmetic throws.
   */
  @SerializedName("prix")
  private Double price = 0.0;
  @SerializedName("prixFrm")
  private String priceFrm = "";
  @SerializedName("prixRep")
  private Double priceRep = 0.0;
  @SerializedName("prixEtiq")
  private Double priceEtiq = 0.0;
  @SerializedName("prixEtiqRep")
  private Double priceEtiqRep = 0.0;
  /**
   * Width, height, depth, folded depth and weight are Doubles and numberPackage is an Integer, all
   * zero until the JSON supplies them.
   */
  @SerializedName("largeur")
  private Double width = 0.0;
  @SerializedName("hauteur")
  private Double height = 0.0;
  @SerializedName("profondeur")
  private Double depth = 0.0;
  @SerializedName("profondeurDeplie")
  private Double depthFold = 0.0;
  @SerializedName("nbreColis")
  private Integer numberPackage = 0;
  @SerializedName("poids")
  private Double weight = 0.0;
  /**
   * The r-prefixed and l-prefixed keys arrive as strings beside the numeric dimension, package and
   * weight fields; they are kept as text and nothing here converts them or keeps them in step with
   * the numbers.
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
  private String rWeight = "";
  @SerializedName("llargeur")
  private String lWidth = "";
  @SerializedName("lhauteur")
  private String lHeight = "";
  @SerializedName("lprofondeur")
  private String lDepth = "";
  @SerializedName("lprofondeurDeplie")
  private String lDepthFold = "";
  @SerializedName("lnbreColis")
  private String lNumberPackage = "";
  @SerializedName("lpoids")
  private String lWeight = "";
  /**
   * Boxed Integer defaulting to 0 when the key is absent.
   */
  @SerializedName("numOrdre")
  private Integer numberOrder = 0;
  @SerializedName("isIncludedPrice")
  private Boolean isIncludedPrice = false;
  @SerializedName("isDefault")
  private Boolean isDefault = false;
  @SerializedName("afficherPrix")
  private Boolean isDisplayPrice = false;
  @SerializedName("prefixOption")
  private String prefixOption = "";
  @SerializedName("tailleImage")
  private String tailleImage = "";
  /**
   * Textual value with its own JSON key; nothing here keeps it in step with the int idValeur.
   */
  @SerializedName("idValeurStr")
  private String idValueStr = "";
  @SerializedName("valeurAbr")
  private String valueAbr = "";
  @SerializedName("valeurTitle")
  private String valueTitle = "";
  /**
   * Defaults to an empty array rather than null, so iterating it without a null check works when
   * the key is missing.
   */
  @SerializedName("nomEclate")
  private String[] nomEclate = new String[0];

  /**
   * Gson uses this constructor, so every field initializer above is applied first and JSON values
   * then overwrite only the keys present.
   */
  public Category() {

  }

  /**
   * Sets image, name and minPrice from the arguments; montant lands in minPrice, so getMontant and
   * getMinPrice both return it.
   */
  public Category(String photoUrl, String name, String montant) {
    super();
    image = photoUrl;
    this.name = name;
    minPrice = montant;
  }

  /**
   * Same as the three-argument form but also replaces the default Product with the one given.
   */
  public Category(String photoUrl, String name, String montant, Product product) {
    super();
    image = photoUrl;
    this.name = name;
    minPrice = montant;
    this.product = product;
  }

  /**
   * Also takes the attribute list by reference, so changes the caller later makes to that list are
   * visible through getAttributeList.
   */
  public Category(String photoUrl, String name, String montant, Product product, List<Attribute>
      attributeList) {
    super();
    image = photoUrl;
    this.name = name;
    minPrice = montant;
    this.product = product;
    this.attributeList = attributeList;
  }

  public List<Attribute> getAttributeList() {
    return attributeList;
  }

  public void setAttributeList(List<Attribute> attributeList) {
    this.attributeList = attributeList;
  }

  public int getIdValeur() {
    return idValeur;
  }

  public void setIdValeur(int idValeur) {
    this.idValeur = idValeur;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public String[] getNomEclate() {
    return nomEclate;
  }

  public void setNomEclate(String[] nomEclate) {
    this.nomEclate = nomEclate;
  }

  public Product getProduct() {
    return product;
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  /**
   * getImageUrl, setPhotoUrl, getImage and setImage all address the single image field, so a path
   * set by setPhotoUrl comes back from getImage.
   */
  public String getImageUrl() {
    return image;
  }

  public void setPhotoUrl(String photoUrl) {
    this.image = photoUrl;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Alias pair for minPrice, e.g. setMontant("12,90") makes getMinPrice return "12,90" as well.
   */
  public String getMontant() {
    return minPrice;
  }

  public void setMontant(String montant) {
    this.minPrice = montant;
  }

  public Integer getIdAttribut() {
    return idAttribut;
  }

  public void setIdAttribut(Integer idAttribut) {
    this.idAttribut = idAttribut;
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

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getMinPrice() {
    return minPrice;
  }

  public void setMinPrice(String minPrice) {
    this.minPrice = minPrice;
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

  public Double getPriceRep() {
    return priceRep;
  }

  public void setPriceRep(Double priceRep) {
    this.priceRep = priceRep;
  }

  public Double getPriceEtiq() {
    return priceEtiq;
  }

  public void setPriceEtiq(Double priceEtiq) {
    this.priceEtiq = priceEtiq;
  }

  public Double getPriceEtiqRep() {
    return priceEtiqRep;
  }

  public void setPriceEtiqRep(Double priceEtiqRep) {
    this.priceEtiqRep = priceEtiqRep;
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

  public String getrWeight() {
    return rWeight;
  }

  public void setrWeight(String rWeight) {
    this.rWeight = rWeight;
  }

  public String getlWidth() {
    return lWidth;
  }

  public void setlWidth(String lWidth) {
    this.lWidth = lWidth;
  }

  public String getlHeight() {
    return lHeight;
  }

  public void setlHeight(String lHeight) {
    this.lHeight = lHeight;
  }

  public String getlDepth() {
    return lDepth;
  }

  public void setlDepth(String lDepth) {
    this.lDepth = lDepth;
  }

  public String getlDepthFold() {
    return lDepthFold;
  }

  public void setlDepthFold(String lDepthFold) {
    this.lDepthFold = lDepthFold;
  }

  public String getlNumberPackage() {
    return lNumberPackage;
  }

  public void setlNumberPackage(String lNumberPackage) {
    this.lNumberPackage = lNumberPackage;
  }

  public String getlWeight() {
    return lWeight;
  }

  public void setlWeight(String lWeight) {
    this.lWeight = lWeight;
  }

  public Integer getNumberOrder() {
    return numberOrder;
  }

  public void setNumberOrder(Integer numberOrder) {
    this.numberOrder = numberOrder;
  }

  /**
   * The three display flags default to false; their getters return boxed Booleans that become null
   * if the JSON sends null for the key.
   */
  public Boolean getIncludedPrice() {
    return isIncludedPrice;
  }

  public void setIncludedPrice(Boolean includedPrice) {
    isIncludedPrice = includedPrice;
  }

  public Boolean getDefault() {
    return isDefault;
  }

  public void setDefault(Boolean aDefault) {
    isDefault = aDefault;
  }

  public Boolean getIsDisplayPrice() {
    return isDisplayPrice;
  }

  public void setIsDisplayPrice(Boolean isDisplayPrice) {
    this.isDisplayPrice = isDisplayPrice;
  }

  public String getPrefixOption() {
    return prefixOption;
  }

  public void setPrefixOption(String prefixOption) {
    this.prefixOption = prefixOption;
  }

  public String getTailleImage() {
    return tailleImage;
  }

  public void setTailleImage(String tailleImage) {
    this.tailleImage = tailleImage;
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
   * Lists image twice, once labelled photoUrl and once image, because both labels read the same
   * field; product and attributeList are nested through their own toString.
   */
  @Override
  public String toString() {
    return "Categories{" +
        "idValeur=" + idValeur +
        ", photoUrl='" + image + '\'' +
        ", product=" + product +
        ", attributeList=" + attributeList +
        ", idAttribut=" + idAttribut +
        ", name='" + name + '\'' +
        ", nameAbr='" + nameAbr + '\'' +
        ", value='" + value + '\'' +
        ", image='" + image + '\'' +
        ", minPrice='" + minPrice + '\'' +
        ", codeArticle='" + codeArticle + '\'' +
        ", price=" + price +
        ", priceFrm='" + priceFrm + '\'' +
        ", priceRep=" + priceRep +
        ", priceEtiq=" + priceEtiq +
        ", priceEtiqRep=" + priceEtiqRep +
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
        ", rWeight='" + rWeight + '\'' +
        ", lWidth='" + lWidth + '\'' +
        ", lHeight='" + lHeight + '\'' +
        ", lDepth='" + lDepth + '\'' +
        ", lDepthFold='" + lDepthFold + '\'' +
        ", lNumberPackage='" + lNumberPackage + '\'' +
        ", lWeight='" + lWeight + '\'' +
        ", numberOrder=" + numberOrder +
        ", isIncludedPrice=" + isIncludedPrice +
        ", isDefault=" + isDefault +
        ", isDisplayPrice=" + isDisplayPrice +
        ", prefixOption='" + prefixOption + '\'' +
        ", tailleImage='" + tailleImage + '\'' +
        ", idValueStr='" + idValueStr + '\'' +
        ", valueAbr='" + valueAbr + '\'' +
        ", valueTitle='" + valueTitle + '\'' +
        '}';
  }

  /**
   * Prepends a fixed base URL to img as given, e.g. a null img gives the base followed by the text
   * null; the object's own image field is not read.
   */
  public String parseImageCategories(String img) {
    return "https://s7g8.scene7.com/is/image/FLY//" + img;
  }
}
