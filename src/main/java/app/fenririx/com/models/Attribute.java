/*
 * Serializable model of one attribute read from server JSON, with Gson mapping each key onto a
 * field, a list of selectable Value entries, and a local isChecked flag. selectedValue scans those
 * entries for the first checked one. Several accessor pairs read and write the same boolean fields
 * under different names, so any of them can be used interchangeably.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Attribute implements Serializable {

  /**
   * Numbers start at 0, strings empty and booleans false; Gson builds objects through the
   * no-argument constructor, so keys absent from the JSON keep these defaults, while an explicit
   * JSON null overwrites them with null.
   */
  @SerializedName("idAttribut")
  private Integer idAttribut = 0;

  @SerializedName("idMasterAttribut")
  private Integer idMasterAttribut = 0;

  @SerializedName("numOrdre")
  private Integer numberOrder = 0;

  @SerializedName("nom")
  private String name = "";

  @SerializedName("code")
  private String code = "";

  @SerializedName("idSelectedValeur")
  private Integer idSelectedValue = 0;

  @SerializedName("nomSelectedValeur")
  private String nameSelectedValue = "";

  /**
   * Read and written by three accessor pairs (getSelectedValueIncludedPrice,
   * getIsSelectedValueIncludedPrice, getSelectedValeurIncludedPrix and their setters), so a change
   * made through any one of them is seen by all.
   */
  @SerializedName("isSelectedValeurIncludedPrix")
  private Boolean isSelectedValueIncludedPrice = false;

  @SerializedName("codeArticle")
  private String codeArticle = "";

  /**
   * Both isAttributOption/setIsAttributOption and getAttributOption/setAttributOption use this one
   * field.
   */
  @SerializedName("isAttributOption")
  private Boolean isAttributOption = false;

  /**
   * Shared by getIsIncludedPrice/setIsIncludedPrice and getIncludedPrice/setIncludedPrice.
   */
  @SerializedName("isIncludedPrice")
  private Boolean isIncludedPrice = false;

  @SerializedName("type")
  private String type = "";

  @SerializedName("ordreColumn")
  private String ordreColumn = "";

  @SerializedName("ordreSens")
  private String ordreSens = "";

  /**
   * Has no SerializedName, so Gson reads and writes it under the key isChecked; it is not
   * transient, so it is also kept by Java serialization.
   */
  private boolean isChecked = false;

  /**
   * Has no default: it stays null when the key is missing or the object comes from the no-argument
   * constructor, a case that selectedValue tolerates.
   */
  @SerializedName("listValeurs")
  private List<Value> values;

  public Attribute() {
  }

  /**
   * Stores the given list reference itself, so later edits the caller makes to that list show up
   * here.
   */
  public Attribute(String name, List<Value> values) {
    this.name = name;
    this.values = values;
  }

  public Boolean getSelectedValueIncludedPrice() {
    return isSelectedValueIncludedPrice;
  }

  public void setSelectedValueIncludedPrice(Boolean selectedValueIncludedPrice) {
    isSelectedValueIncludedPrice = selectedValueIncludedPrice;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<Value> getValues() {
    return values;
  }

  public void setValues(List<Value> values) {
    this.values = values;
  }

  public Integer getIdAttribut() {
    return idAttribut;
  }

  public void setIdAttribut(Integer idAttribut) {
    this.idAttribut = idAttribut;
  }

  public Integer getIdMasterAttribut() {
    return idMasterAttribut;
  }

  public void setIdMasterAttribut(Integer idMasterAttribut) {
    this.idMasterAttribut = idMasterAttribut;
  }

  public Integer getNumberOrder() {
    return numberOrder;
  }

  public void setNumberOrder(Integer numberOrder) {
    this.numberOrder = numberOrder;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public Integer getIdSelectedValue() {
    return idSelectedValue;
  }

  public void setIdSelectedValue(Integer idSelectedValue) {
    this.idSelectedValue = idSelectedValue;
  }

  public String getNameSelectedValue() {
    return nameSelectedValue;
  }

  public void setNameSelectedValue(String nameSelectedValue) {
    this.nameSelectedValue = nameSelectedValue;
  }

  public Boolean getIsSelectedValueIncludedPrice() {
    return isSelectedValueIncludedPrice;
  }

  public void setIsSelectedValueIncludedPrice(Boolean isSelectedValueIncludedPrice) {
    this.isSelectedValueIncludedPrice = isSelectedValueIncludedPrice;
  }

  public String getCodeArticle() {
    return codeArticle;
  }

  public void setCodeArticle(String codeArticle) {
    this.codeArticle = codeArticle;
  }

  public Boolean isAttributOption() {
    return isAttributOption;
  }

  public void setIsAttributOption(Boolean isAttributOption) {
    this.isAttributOption = isAttributOption;
  }

  public Boolean getIsIncludedPrice() {
    return isIncludedPrice;
  }

  public void setIsIncludedPrice(Boolean isIncludedPrice) {
    this.isIncludedPrice = isIncludedPrice;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getOrdreColumn() {
    return ordreColumn;
  }

  public void setOrdreColumn(String ordreColumn) {
    this.ordreColumn = ordreColumn;
  }

  public String getOrdreSens() {
    return ordreSens;
  }

  public void setOrdreSens(String ordreSens) {
    this.ordreSens = ordreSens;
  }

  public Boolean getSelectedValeurIncludedPrix() {
    return isSelectedValueIncludedPrice;
  }

  public void setSelectedValeurIncludedPrix(Boolean selectedValeurIncludedPrix) {
    isSelectedValueIncludedPrice = selectedValeurIncludedPrix;
  }

  public Boolean getAttributOption() {
    return isAttributOption;
  }

  public void setAttributOption(Boolean attributOption) {
    isAttributOption = attributOption;
  }

  public Boolean getIncludedPrice() {
    return isIncludedPrice;
  }

  public void setIncludedPrice(Boolean includedPrice) {
    isIncludedPrice = includedPrice;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  /**
   * Includes values, so the toString of each Value in the list is appended and long lists give
   * long output.
   */
  @Override
  public String toString() {
    return "Attribute{" +
        "idAttribut=" + idAttribut +
        ", idMasterAttribut=" + idMasterAttribut +
        ", numberOrder=" + numberOrder +
        ", name='" + name + '\'' +
        ", code='" + code + '\'' +
        ", idSelectedValue=" + idSelectedValue +
        ", nameSelectedValue='" + nameSelectedValue + '\'' +
        ", isSelectedValueIncludedPrice=" + isSelectedValueIncludedPrice +
        ", codeArticle='" + codeArticle + '\'' +
        ", isAttributOption=" + isAttributOption +
        ", isIncludedPrice=" + isIncludedPrice +
        ", type='" + type + '\'' +
        ", ordreColumn='" + ordreColumn + '\'' +
        ", ordreSens='" + ordreSens + '\'' +
        ", values=" + values +
        '}';
  }

  /**
   * Returns the first Value whose isChecked is true, scanning in list order; for [A unchecked, B
   * checked, C checked] it returns B. It returns null when values is null or empty or has no
   * checked entry, so callers must check the result for null.
   */
  public Value selectedValue() {
    if (values != null) {
      for (Value value : values) {
        if (value.isChecked()) {
          return value;
        }
      }
    }

    return null;
  }
}
