/*
 * Handles two chained HTTP lookups that end in the device's country code. With a nonzero mode it
 * reads "ip" from the response and enqueues a GET to the preferences' base URL plus "json/" and
 * that address, handled by a new instance in mode 0. In mode 0 it reads countryCode and passes it
 * with the ip field to viewModel.saveLocation. A network failure, an empty body or unreadable JSON
 * ends the chain with at most a log line and no saveLocation call.
 */
package app.main.jobs;

import android.util.Log;

import com.galsabex.lastminuteflights.ui.main.MainViewModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationLookupCallback implements Callback {
    // 0 handles the country lookup response, any other value the public IP response
    public final int mode;
    public final MainViewModel viewModel;
    public final String ip;

    public LocationLookupCallback(MainViewModel mainViewModel, String str, int mode) {
        this.mode = mode;
        this.viewModel = mainViewModel;
        this.ip = str;
    }

    @Override 
    public final void onFailure(Call call, IOException iOException) {
        switch (this.mode) {
            case 0:
                Log.e("Geo Lookup", "Failed to fetch location", iOException);
                return;
            default:
                Log.e("IP Lookup", "Failed to fetch IP", iOException);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            switch (this.mode) {
                case 0: {
                    ResponseBody body = response.body();
                    if (body == null) {
                        return;
                    }

                    // A missing countryCode falls back to "us"; a body that is not JSON is logged
                    // below.
                    JSONObject jSONObject = new JSONObject(body.string());
                    String countryCode = jSONObject.optString("countryCode", "us");

                    this.viewModel.saveLocation(countryCode, this.ip);
                    Log.d("Geo Lookup", "Country: " + jSONObject);
                    return;
                }
                default: {
                    ResponseBody body = response.body();
                    if (body == null) {
                        return;
                    }

                    // getString throws when "ip" is absent, so no country lookup is queued and the
                    // error is logged below.
                    String publicIp = new JSONObject(body.string()).getString("ip");
                    Log.d("IP Lookup", "Public IP: " + publicIp);

                    // The follow-up callback gets this.ip, not publicIp, so saveLocation later
                    // receives the value this instance was built with; each call also builds a new
                    // OkHttpClient.
                    new OkHttpClient()
                            .newCall(new Request.Builder().url(this.viewModel.preferences.getBaseUrl().concat("json/").concat(publicIp)).build())
                            .enqueue(new LocationLookupCallback(this.viewModel, this.ip, 0));
                    return;
                }
            }
        } catch (JSONException jsonException) {
            Log.e(this.mode == 0 ? "Geo Lookup" : "IP Lookup", "Unreadable response", jsonException);
        } catch (Throwable thrown) {
            // Anything else, such as an IOException from reading the body, propagates unchanged to
            // OkHttp.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw;
        // the cast is unchecked and the original object is thrown as is.
        throw (T) thrown;
    }
}
