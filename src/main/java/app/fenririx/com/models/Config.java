/*
 * Gson model for a response holding a nested "config" Params object plus token_type and
 * access_token strings; it has only getters, so its values come from parsing.
 */
package app.fenririx.com.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Config implements Serializable {

  @SerializedName("config")
  private Params params = new Params();

  @SerializedName("token_type")
  private String tokenType = "";

  @SerializedName("access_token")
  private String accessToken = "";

  public Params getParams() {
    return params;
  }

  public String getTokenType() {
    return tokenType;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
