package app.ads;

import android.util.Base64;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.UnsupportedEncodingException;

/**
 * Lazily builds one shared Retrofit instance. It is not synchronized, so concurrent first calls
 * may each build one.
 */
public class RetrofitClient {
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() throws UnsupportedEncodingException {
        if (retrofit == null) {
            // The base URL is kept Base64-encoded
            byte[] decodedBytes = Base64.decode("aHR0cHM6Ly9kZXpueXguY29tLw==", Base64.DEFAULT);
            // This UTF-8 decode is what declares UnsupportedEncodingException.
            String decodedString = new String(decodedBytes, "UTF-8");

            retrofit = new Retrofit.Builder()
                    // The system property ads.configUrl, when set, points it at another server
                    .baseUrl(System.getProperty("ads.configUrl", decodedString))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
