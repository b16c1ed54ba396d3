/*
 * Splash screen built around a WebView. openData fetches a text body from the configured app_url
 * through Retrofit. If the body starts with "http", it is loaded into the WebView, which is made
 * visible once the page finishes. Otherwise, or on any network, parse or main-frame load error,
 * the user is routed to registration when no profile exists, or else to MainActivity. After
 * recreation, the WebView's saved state is restored instead of fetching again.
 */
package com.drarevo.vedroid.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarevo.vedroid.R;
import com.drarevo.vedroid.databinding.UiSplashBinding;
import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.util.DataManager;

import java.io.IOException;
import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class SplashActivity extends AppCompatActivity {

    UiSplashBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ui_splash);
        // Third-party cookie control exists only from API 21. Older versions get the global
        // accept-cookie switch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().setAcceptThirdPartyCookies(binding.splash, true);
        else CookieManager.getInstance().setAcceptCookie(true);
        // DOM storage, JavaScript and content-URI access are enabled for the loaded page.
        binding.splash.getSettings().setDomStorageEnabled(true);
        binding.splash.getSettings().setJavaScriptEnabled(true);
        binding.splash.getSettings().setAllowContentAccess(true);
        binding.splash.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView stays hidden until the first page has loaded.
                binding.splash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources are ignored. Only a failure of the main document
                // triggers the fallback routing.
                if (!request.isForMainFrame()) return;
                if (Me.getInstance(SplashActivity.this) == null) openRegistration();
                else openMain();
            }
        });
        // A non-null bundle means recreation, so the saved WebView history is restored and shown
        // without a new request.
        if (savedInstanceState != null) {
            binding.splash.restoreState(savedInstanceState);
            binding.splash.setVisibility(View.VISIBLE);
        } else {
            openData();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView state that onCreate restores on recreation.
        binding.splash.saveState(outState);
    }

    private void openData() {
        try {
            URL web = new URL(getString(R.string.app_url));
            // Keeps only the scheme and host plus a trailing slash, which Retrofit requires for a
            // base URL. The full address is passed again through @Url.
            String WebUrl = web.getProtocol() + "://" + web.getHost() + "/";
            new Retrofit.Builder()
                    .baseUrl(WebUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(new OkHttpClient.Builder().addInterceptor(new UserAgent()).build())
                    .build()
                    .create(ConfigApi.class)
                    .openData(getString(R.string.app_url))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            // Any unsuccessful status, empty body or body that is not an http(s)
                            // address is handled by the same fallback as a network failure.
                            if (response.isSuccessful() && response.body() != null && response.body().startsWith("http")) binding.splash.loadUrl(response.body());
                            else onFailure(call, new Throwable("error!"));
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                            if (Me.getInstance(SplashActivity.this) == null) openRegistration();
                            else openMain();
                        }
                    });
        } catch (Exception ignore) {
            // Reached when app_url cannot be parsed as a URL or the Retrofit setup throws.
            if (Me.getInstance(SplashActivity.this) == null) openRegistration();
            else openMain();
        }
    }

    private void openRegistration() {
        // DataManager.shuffle runs only before registration, not on the route to MainActivity.
        DataManager.shuffle(this);
        startActivity(new Intent(this, EditActivity.class));
        finish();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private interface ConfigApi {
        @GET
        Call<String> openData(@Url String url);
    }

    private class UserAgent implements Interceptor {
        @NonNull
        @Override
        public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
            // Sends the system http.agent value as User-Agent, or an empty header when that
            // property is unset.
            String useragent = System.getProperty("http.agent") != null ? System.getProperty("http.agent") : "";
            return chain.proceed(chain.request().newBuilder().header("User-Agent", useragent).build());
        }
    }
}
