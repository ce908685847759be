/*
 * Holds app-wide settings that Gson reads from JSON: service URLs, codes, display texts and error
 * messages, each bound to its JSON key through @SerializedName. Every field starts as an empty
 * string, so a key missing from the payload yields "" rather than null. The class exposes only
 * getters, so its values change only through deserialization. It is Serializable, so a filled
 * instance can be passed on through Java serialization.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Params implements Serializable {
	@SerializedName("url_ws_get_config_produit")
	private String urlProductConfig = "";

	@SerializedName("url_ws_get_list_categorie")
	private String urlCategories = "";

	@SerializedName("var_code_ens_fly")
	private String paramFlyEnsCode = "";

	@SerializedName("var_code_vendeur_mobile")
	private String paramMobileSeller = "";

	@SerializedName("url_site_fr")
	private String urlSiteFrench = "";

	@SerializedName("url_ws_get_list_programme")
	private String urlPrograms = "";

	@SerializedName("var_code_vendeur_web")
	private String paramWebSeller = "";

	@SerializedName("list_text_civilite")
	private String textCivilities = "";

	@SerializedName("url_ws_validate_devis")
	private String urlValidateQuotation = "";

	@SerializedName("url_ws_get_list_magasin")
	private String urlStores = "";

	/**
	 * The JSON key here differs from the field name, so trace the payload by the key string rather
	 * than by buildType.
	 */
	@SerializedName("environnement")
	private String buildType = "";

	@SerializedName("copyright_fly")
	private String copyright = "";

	@SerializedName("message_error_connection")
	private String errorConn = "";

	@SerializedName("message_error_fatal")
	private String errorFatal = "";

	@SerializedName("message_error_unreachableserver")
	private String errorUnreachableServer = "";

	@SerializedName("url_depot_media")
	private String urlDepotMedia = "";

	@SerializedName("message_error_requieredfields")
	private String errorRequiredFields = "";

	@SerializedName("media_image_modifier")
	private String urlImageModifier = "";

	/**
	 * This is typed as String even though its key ends in length, so any numeric use must parse it
	 * first.
	 */
	@SerializedName("media_image_programme_length")
	private String urlImageProgramLength = "";


	/**
	 * Gson calls this no-argument constructor when one exists, and that runs the field
	 * initializers. Without it, Gson may create the object without running them, and absent keys
	 * would then leave null instead of "".
	 */
	public Params() {
	}

	public String getUrlImageProgramLength() {
		return urlImageProgramLength;
	}

	public String getUrlImageModifier() {
		return urlImageModifier;
	}

	public String getUrlDepotMedia() {
		return urlDepotMedia;
	}

	public String getErrorRequiredFields() {
		return errorRequiredFields;
	}

	public String getErrorUnreachableServer() {
		return errorUnreachableServer;
	}

	public String getErrorConn() {
		return errorConn;
	}

	public String getErrorFatal() {
		return errorFatal;
	}

	public String getUrlProductConfig() {
		return urlProductConfig;
	}

	public String getUrlCategories() {
		return urlCategories;
	}

	public String getParamFlyEnsCode() {
		return paramFlyEnsCode;
	}

	public String getParamMobileSeller() {
		return paramMobileSeller;
	}

	public String getUrlSiteFrench() {
		return urlSiteFrench;
	}

	public String getUrlPrograms() {
		return urlPrograms;
	}

	public String getParamWebSeller() {
		return paramWebSeller;
	}

	public String getTextCivilities() {
		return textCivilities;
	}

	public String getUrlValidateQuotation() {
		return urlValidateQuotation;
	}

	public String getUrlStores() {
		return urlStores;
	}

	public String getBuildType() {
		return buildType;
	}

	public String getCopyright() {
		return copyright;
	}
}
