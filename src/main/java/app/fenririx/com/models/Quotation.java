/*
 * Holds one quotation request as strings, quantity and postal code included, which Gson serializes
 * under the keys in each @SerializedName. Every getter turns a null field into an empty string, so
 * readers never see null, whether it came from a setter, the constructor or a JSON null. storeName
 * is transient, so it exists only in memory and is left out of both Gson output and Java
 * serialization. The full constructor sets fifteen fields; the two optional attribute fields and
 * storeName can only be filled through their setters.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quotation implements Serializable  {
    @SerializedName("idProduit") private String idProduct="";
    @SerializedName("civilite") private String civility = "";
    @SerializedName("nom") private String name = "";
    @SerializedName("prenom") private String firstName = "";
    @SerializedName("email") private String email = "";
    @SerializedName("magasin") private String store = "";
    @SerializedName("address")private String address = "";
    @SerializedName("ville") private String city = "";
    @SerializedName("pays") private String country = "";
    @SerializedName("telephone") private String phone = "";
    @SerializedName("cpostal") private String cpostal = "";
    @SerializedName("quantite") private String quantity = "";
    @SerializedName("clientARelancer") private String customerToReflate = "";
    @SerializedName("codeVendeur") private String codeSeller = "";
    @SerializedName("idAttributOptionnel") private String optionalAttribute = "";
    @SerializedName("idOptionOptionnel") private String optionalValue = "";
    /**
     * The only field without an initializer, so it stays null after the no-arg constructor until
     * it is set or deserialized; getAddressCompl hides that by returning an empty string.
     */
    @SerializedName("addressCompl") private String addressCompl;
    private transient String storeName  = "";

    //region Constructors
    public Quotation(){};

    /**
     * Parameters follow field declaration order except addressCompl, which comes right after
     * address. Every argument is a String, so two swapped arguments still compile.
     */
    public Quotation(String idProdude, String civility, String name, String firstName, String email, String store, String address,String addressCompl , String city, String country, String phone, String cPostal, String quantity, String customerToReflate, String codeSeller) {
        this.idProduct = idProdude;
        this.civility = civility;
        this.name = name;
        this.firstName = firstName;
        this.email = email;
        this.store = store;
        this.address = address;
        this.addressCompl = addressCompl;
        this.city = city;
        this.country = country;
        this.phone = phone;
        this.cpostal = cPostal;
        this.quantity = quantity;
        this.customerToReflate = customerToReflate;
        this.codeSeller = codeSeller;
    }
    //endregion

    //region Methods
    public String getStoreName() {
        // Same null-to-empty rule as every getter here: after setStoreName(null) this returns an
        // empty string, while the field itself stays null.
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Sent under idAttributOptionnel, and paired with optionalValue under idOptionOptionnel; only
     * the setters fill either one.
     */
    public String getOptionalAttribute() {
        return optionalAttribute == null ? "" : optionalAttribute;
    }

    public void setOptionalAttribute(String optionalAttribute) {
        this.optionalAttribute = optionalAttribute;
    }

    public String getOptionalValue() {
        return optionalValue == null ? "" : optionalValue;
    }

    public void setOptionalValue(String optionalValue) {
        this.optionalValue = optionalValue;
    }

    public String getIdProduct() {
        return idProduct == null ? "" : idProduct;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public String getCivility() {
        return civility == null? "" : civility;
    }

    public void setCivility(String civility) {
        this.civility = civility;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStore() {
        return store == null ? "" : store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressCompl() {
        return addressCompl == null ? "" : addressCompl;
    }

    public void setAddressCompl(String addressCompl) {
        this.addressCompl = addressCompl;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCpostal() {
        return cpostal == null ? "" : cpostal;
    }

    public void setCpostal(String cPostal) {
        this.cpostal = cPostal;
    }

    /**
     * Quantity is kept as text, so any numeric check or parsing must happen outside this class;
     * null reads back as an empty string.
     */
    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCustomerToReflate() {
        return customerToReflate == null ? "" : customerToReflate;
    }

    public void setCustomerToReflate(String customerToReflate) {
        this.customerToReflate = customerToReflate;
    }

    public String getCodeSeller() {
        return codeSeller == null ? "" : codeSeller;
    }

    public void setCodeSeller(String codeSeller) {
        this.codeSeller = codeSeller;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of through the getters, so null fields print as null
        // rather than empty. storeName and the two optional fields are left out, and the labels
        // use the JSON key names.
        return "Quotation{" +
                "idProduit='" + idProduct + '\'' +
                ", civilite='" + civility + '\'' +
                ", nom='" + name + '\'' +
                ", prenom='" + firstName + '\'' +
                ", email='" + email + '\'' +
                ", magasin='" + store + '\'' +
                ", address='" + address + '\'' +
                ", addressCompl='" + addressCompl + '\'' +
                ", ville='" + city + '\'' +
                ", pays='" + country + '\'' +
                ", telephone='" + phone + '\'' +
                ", cpostal='" + cpostal + '\'' +
                ", quantite='" + quantity + '\'' +
                ", clientARelancer='" + customerToReflate + '\'' +
                ", codeVendeur='" + codeSeller + '\'' +
                '}';
    }
    //endregion
}
