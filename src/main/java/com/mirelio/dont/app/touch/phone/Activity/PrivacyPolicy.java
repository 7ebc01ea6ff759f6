/*
 * Shows a full-screen web page whose address is read from the GetAdsId preferences, with a back
 * button that behaves like the system back key. The page loads only when the device reports a
 * network that is connected or connecting; otherwise a toast is shown and the WebView stays empty.
 * The nested WebViewClient keeps followed links inside the WebView. It also shares the prDialog
 * field between its page-start and page-finish callbacks, so a progress dialog stays visible while
 * each page loads.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.mirelio.dont.app.touch.phone.R;
import com.mirelio.dont.app.touch.phone.Rest.GetAdsId;

public class PrivacyPolicy extends AppCompatActivity {
private String PrivacyLink;

private ImageView backWeb;
private WebView wvPrivacyPolicy;
private ProgressDialog prDialog;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Hides the status bar for this window.
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);
setContentView(R.layout.activity_privacy_policy);

PrivacyLink= new GetAdsId(PrivacyPolicy.this).mPrefPrivacyLink();
backWeb = findViewById(R.id.backWeb);
wvPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);


backWeb.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
onBackPressed();
}
});




// Loading depends only on this one check; nothing in this screen retries later if the device was
// offline.
if (isOnline()) {
wvPrivacyPolicy.setWebViewClient(new PrivacyPolicy.MyWebViewClient());
wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
// A cached copy is used when present, even a stale one, and the network is used only when nothing
// is cached.
wvPrivacyPolicy.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
wvPrivacyPolicy.loadUrl(PrivacyLink);
} else {
Toast.makeText(this, "Please Check Internet Connection...", Toast.LENGTH_LONG).show();
}


}
public boolean isOnline() {
ConnectivityManager cm =
(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo netInfo = cm.getActiveNetworkInfo();
// A network that is still connecting counts as online, so loading may begin before the link is
// fully up.
return netInfo != null && netInfo.isConnectedOrConnecting();
}

private class MyWebViewClient extends WebViewClient {
@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) {
// Loading the URL in the same view and returning true keeps followed links on this screen.
view.loadUrl(url);
return true;
}

@Override

public void onPageStarted(WebView view, String url, Bitmap favicon) {
super.onPageStarted(view, url, favicon);
// A dialog is created on every page start, including redirects; the one shown before it is
// dismissed first, so onPageFinished dismisses the only one left.
if (prDialog != null) {
prDialog.dismiss();
}
prDialog = new ProgressDialog(PrivacyPolicy.this);
prDialog.setMessage("Please wait ...");
prDialog.show();
}

@Override

public void onPageFinished(WebView view, String url) {
super.onPageFinished(view, url);
try {
// The null check covers a finish callback that arrives with no page start before it.
if (prDialog != null) {
prDialog.dismiss();
}
} catch (Exception e) {
}
}
}
}
