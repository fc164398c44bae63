package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST API client on the given base URL; responses are parsed with Gson and delivered
 * on the main thread.
 */
public class ApiClient {

    private static final OkHttpClient HTTP = new OkHttpClient();

    public static ApiInterface create(String baseUrl) {
        return createApi(baseUrl);
    }

    public static ApiInterface createApi(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(HTTP)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(ApiInterface.class);
    }

}
