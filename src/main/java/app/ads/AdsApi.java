/*
 * Declares a Retrofit GET of json.php that sends a package query and parses an AdsModelClass.
 */
package app.ads;

import com.gfxtoolsforpubg.toolsforpubg.Utils.AdsModelClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdsApi {
    @GET("json.php")
    Call<AdsModelClass> fetchAdConfig(@Query(value = "package") String packageName);
}
