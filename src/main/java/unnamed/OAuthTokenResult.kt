/*
 * Gson model of an OAuth token response. SerializedName maps snake_case JSON keys such as
 * access_token and error_code onto the camelCase properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OAuthTokenResult(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("email") val email: String,
    @SerializedName("error_code") val errorCode: String
)
