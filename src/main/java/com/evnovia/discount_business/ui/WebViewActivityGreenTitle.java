/*
 * Hosts a web page in a WebView under a title bar and connects it to Android. A file-upload
 * request from the page goes through onShowFileChooser, a runtime permission check and a chooser
 * activity, and the result comes back in onActivityResult to the stored WebView callback.
 * Downloads reach DownloadHandler, which runs a JavaScript blob fetch, queues a DownloadManager
 * job and opens the file on a completion broadcast, or hands a PDF URL to a viewer. When storage
 * permission is missing, the URL is parked in a pending field that onRequestPermissionsResult
 * replays after a grant. Navigation away from the SSO host leaves the app and closes this
 * activity.
 */
package com.evnovia.discount_business.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.databinding.LoadingWebBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.WebViewUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import tracing.ClickTracer;

/**
 * Shows a web page under a green title bar and handles file uploads and PDF downloads requested by the page.
 */
public class WebViewActivityGreenTitle extends ActionBannerTab {
    /** Handles files the web page asks to download. */
    public class DownloadHandler implements DownloadListener {

        /**
         * Registered on each octet-stream download. Any download-complete broadcast opens the file
         * last recorded in pendingDownloadFile and then clears it, so a later broadcast with
         * nothing pending does nothing.
         */
        BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                if (pendingDownloadFile != null) {
                    WebViewActivityGreenTitle.this.openPdf(pendingDownloadFile);
                }
                pendingDownloadFile = null;

            }
        };

        /**
         * Builds the file name from the page key and the current time in the pattern
         * ddMMyyyy_HHmm. Key "abc" gives "abc_", then eight date digits, an underscore, four time
         * digits and ".pdf". An empty key gives a name that starts with the underscore, and two
         * downloads for the same key in the same minute get the same name.
         */
        public String buildFileName(){

            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmm");
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            String fileName = extractPageKey() + "_" + currentDateandTime + ".pdf";

            return fileName;
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Only three MIME cases are acted on and any other type is ignored. Any exception,
            // including the one a null mimetype raises at the equals checks, ends in the catch
            // below.
            try {

                String pageKey = extractPageKey();

                if (PdfBlobDownloader.Companion.isBlobUrl(url) && mimetype.equals("application/pdf")){
                    // blob PDFs are fetched through the JavaScript bridge once storage access is available
                    if (checkStoragePermission(getApplicationContext())) {
                        String javaScriptCode = fileInterface.buildBlobDownloadScript(url, new PdfDownloadCallback(), pageKey);
                        loadingWebBinding.contentWebView.loadUrl(javaScriptCode);
                    }
                    else{
                        // checkStoragePermission has already requested write access with code
                        // 1024, so the URL is kept for the 1024 result to run the blob script once
                        // the user grants access.
                        pendingDownloadUrl = url;
                    }

                }
                else if (mimetype.equals("application/octet-stream")) {


                    String fileName = buildFileName();

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimetype);
                    // Copies the WebView's cookies and user agent onto the request, so the
                    // download uses the same session as the page.
                    String cookies = CookieManager.getInstance().getCookie(url);
                    request.addRequestHeader("cookie", cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("Downloading file...");
                    request.setTitle(fileName);
                    request.allowScanningByMediaScanner();
                    // Saves into the public Downloads folder under the built name, which is the
                    // path the receiver later opens.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);

                    DiscountApplication.registerReceiverCompat(WebViewActivityGreenTitle.this, downloadCompleteReceiver,
                            new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                    // opened by the receiver when the download completes
                    pendingDownloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            fileName);
                } else if (mimetype.equals("application/pdf")) {
                    // A plain PDF link goes to an external viewer by URL, with no download here.
                    // If no app can handle it, startActivity throws and the catch logs the error.
                    Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");

                    startActivity(intent);

                }
            }catch(Exception e){
                Log.e("TAG", "DownloadFileFromWebviewListener error: " + e.getMessage());
                WebViewActivityGreenTitle.this.onDownloadError();
            }
        }

    }

    private void onDownloadError(){
        Log.e("WebViewActivityGreenTit", "errorrrr");

    }

    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Kept so that onActivityResult or cancelFileUpload can answer the page later.
            // Returning true below tells the WebView that the app will call it.
            filesCallback = filePathCallback;

            WebViewActivityGreenTitle activity = WebViewActivityGreenTitle.this;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String mimeType = fileChooserParams.getAcceptTypes()[0];
            }

            // Camera is always checked, while write storage counts only below Android 13
            // (TIRAMISU). On 13 and later a missing storage grant alone does not trigger a
            // request.
            String[] permissionArray =
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // On the path with no prompt the chooser offers the camera; the 2025 result handler
            // replaces this value with the actual grant.
            cameraGranted = true;

            if (isMarshmallowOrLater() && (ContextCompat.checkSelfPermission(activity, permissionArray[0]) != PackageManager.PERMISSION_GRANTED
                    || (ContextCompat.checkSelfPermission(activity, permissionArray[1]) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU))){

                // The chooser is launched from onRequestPermissionsResult case 2025 once the user
                // answers.
                ActivityCompat.requestPermissions(activity, permissionArray, 2025);

                return true;
            }

            launchCameraChooser(cameraGranted);

            return true;
        }
    }

    /**
     * Set to true by the page through operationFinishInWebView, then passed to WebViewUtil when
     * the page is closed or the back button is clicked.
     */
    boolean operationFinished;
    private LoadingWebBinding loadingWebBinding;

    /**
     * Single-URI callback. The chrome client stores only filesCallback, but every delivery and
     * cancel path checks both callbacks.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;
    private boolean storageGranted;
    private boolean cameraGranted;
    private Uri cameraUri;

    PdfBlobDownloader fileInterface;
    String pageUrl;

    /**
     * pendingDownloadFile is the file awaited by the download-complete receiver. pendingPdfUrl and
     * pendingDownloadUrl hold URLs while write permission is requested, and request code 1024
     * replays them.
     */
    File pendingDownloadFile = null;
    String pendingPdfUrl = null;
    String pendingDownloadUrl = null;

    /**
     * Creates an empty, uniquely named tmp*.jpg in the app's external Pictures folder. Returns
     * null when the folder is missing and cannot be created, and throws IOException when the temp
     * file cannot be made.
     */
    private File createImageFile() throws IOException {
        File directory = (getApplication()).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(!directory.exists() && !directory.mkdirs())
           return null;
        return File.createTempFile("tmp", ".jpg", directory);
    }

    /**
     * Answers any pending upload request with null, which ends the page's file selection with no
     * files, then tells the user that permission is missing.
     */
    private void cancelFileUpload() {
        if (filesCallback != null) {
            filesCallback.onReceiveValue(null);
            filesCallback = null;
        }

        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }

        showErrorDialog(this.getString(R.string.webview_upload_permission_error));
    }

    /**
     * Opens a generic picker for any openable file; the result arrives in onActivityResult under
     * request code 1.
     */
    private void launchFileChooser(){
        Log.e("WebViewActivityGreenTit", "in get file");

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setType("*/*");//<- this is not optional, type is required
        startActivityForResult(Intent.createChooser(intent,"File Chooser"), 1);
    }

    /**
     * Builds a chooser whose main entry picks a local image. Extra entries add the camera (only
     * when cameraGranted) and a generic file picker. Results return under request code 2888.
     */
    private void launchCameraChooser(boolean cameraGranted){
        Log.e("WebViewActivityGreenTit", "in get Image");

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("*/*");//<- this is not optional, type is required

        String imageMimeType = "image/*";
        final Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType(imageMimeType);
        pickIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //create a file for the camera URI
        cameraUri = null;
        File photoFile = null;
        try {
            // A failure here is swallowed and leaves photoFile null, so the capture intent goes
            // out without EXTRA_OUTPUT and cameraUri stays null.
            photoFile = createImageFile();
        } catch ( Throwable e ){
            e.toString();
        }

        //set the photo file to the capture Intent EXTRA_OUTPUT data
        if ( photoFile != null ){
            cameraUri = Uri.fromFile(photoFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, this.getPackageName() + ".provider",photoFile));
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The chooser title comes from a string resource and the image picker is its primary
        // intent; the extras below add further entries.
        final String ChooserTitle = getString(R.string.camera_banker_photo);
        final Intent chooser = Intent.createChooser(pickIntent,ChooserTitle);

        if (cameraGranted) {
            //add camera & file intent
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent, fileIntent});
        }
        else {
            //add file intent
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{fileIntent});
        }

        startActivityForResult(chooser, 2888);
    }


    /**
     * For a URL whose query holds pagekey=abc&x=1 the result is "abc". The pattern needs an "&"
     * after the key, so a URL ending in pagekey=abc does not match and comes back whole; the http
     * check then turns it into an empty string. The match is case-sensitive.
     */
    private String extractPageKey() {
        // Extract the page key from the page url for the file name
        String key = pageUrl.replaceAll(".*pagekey=(.[^&]*)&.*", "$1");

        if ( key.startsWith("http")) {
            key = "";
        }
        return key;
    }

    /**
     * Returns true below Android 6, on 13 and later, or when context is null, since write
     * permission is only checked on versions 6 to 12. On those versions a missing grant starts a
     * request with code 1024 and returns false at once, so the caller must park its work until
     * onRequestPermissionsResult.
     */
    private Boolean checkStoragePermission(Context context){
        //Check storage and ask permission

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * Shows a warning popup with the given text and a single approval button.
     */
    private void showErrorDialog(String errorMessage) {
        GenericPopupFragment popup 	= new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_warning_red)
                .setMessage(errorMessage)
                .setRightButtonRes(R.string.general_approval)
                .build();
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Code 2888 comes from the camera chooser. A null intent or a missing data URI means the
        // camera app wrote to EXTRA_OUTPUT instead of returning a pick, so the temporary photo is
        // delivered. resultCode is not checked on that path, and an empty photo file counts as a
        // cancel.
        if (requestCode == 2888){
            Log.e("WebViewActivityGreenTit", "CAMERA");
            Uri result;
            if ( intent != null ) {
                result = intent.getData();
            } else {
                result = null;
            }

            if(result == null){
                deliverCapturedFile();
                return;
            }
            handleFileResult(resultCode, intent);
        }


        // Code 1 comes from the generic file picker.
        if(requestCode == 1)
             handleFileResult(resultCode, intent);


    }


    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ;
    }


    /**
     * Sends the camera's temporary file to the pending callback only when the file has content.
     * The temp file is created empty, so a capture that wrote nothing, or a null cameraUri,
     * delivers null.
     */
    private void deliverCapturedFile(){
        File file;
        Uri outputFile;
        Uri[] results;

        file = null;
        outputFile = null;
        results = null;

        if ( cameraUri != null ) {
            file = new File(cameraUri.getPath());
            outputFile = Uri.fromFile(file);
            results = new Uri[]{outputFile};
        }

        if (outputFile != null && file.length() > 0) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(outputFile);
            }
            if (filesCallback != null) {
                filesCallback.onReceiveValue(results);
            }
        } else {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            if (filesCallback != null)
                filesCallback.onReceiveValue(null);
        }
    }



    /**
     * On an OK result the single-URI callback receives the intent's data URI, and only one
     * callback is answered. The array callback gets FileChooserParams.parseResult, which yields
     * null on cancel. Both callbacks are cleared afterwards so the next chooser starts fresh.
     */
    private void handleFileResult(int resultCode, Intent intent){
        Uri result;
        if ( intent != null && resultCode == RESULT_OK) {
            result = intent.getData();
        } else {
            result = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
        }
        else if (filesCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] output = WebChromeClient.FileChooserParams.parseResult(resultCode,intent);

            filesCallback.onReceiveValue(output);
            filesCallback = null;
        }
        fileCallback = null;
        filesCallback = null;
    }


    /**
     * Opens the file in an external PDF viewer through a content URI from the .utils.provider
     * FileProvider authority. The read grant lets the viewer open the file, and NO_HISTORY keeps
     * the viewer out of the back stack once the user leaves it.
     */
    public void openPdf(File file){
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri pdfUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".utils.provider", file);
        intent.setDataAndType(pdfUri, "application/pdf");

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingWebBinding = (LoadingWebBinding) inflateBinding(R.layout.web_view_activity_green);

        // The url and title come from the launching intent's extras. Without a title, the layout's
        // own text stays.
        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        loadingWebBinding.imageView.setOnClickListener(new BackClickListener());
        loadingWebBinding.loadingView.setVisibility(View.GONE);
        if (title != null) {
            loadingWebBinding.titleText.setText(title);
        }

        WebSettings webSettings = loadingWebBinding.contentWebView.getSettings();
        // JavaScript must be on for the bridges and the blob download script below.
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when stale, and a text zoom of 100
        // ignores the system font scale.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setTextZoom(100);

        // Without a url the activity finishes. finish only schedules the close, so the remaining
        // setup still runs.
        if (pageUrl != null) {
            loadingWebBinding.contentWebView.loadUrl(pageUrl);
        }
        else
            this.finish();
        loadingWebBinding.contentWebView.setWebViewClient(new UrlOverrideClient(this));

        // Exposes the bridges to page scripts under the names HTMLOUT, MobileWebViewInterface and
        // WebViewFileInterface; a script calls, for example,
        // MobileWebViewInterface.closeWebView().
        loadingWebBinding.contentWebView.addJavascriptInterface(new HtmlOutputInterface(), "HTMLOUT");
        loadingWebBinding.contentWebView.addJavascriptInterface(new WebAppInterface(WebViewActivityGreenTitle.this), "MobileWebViewInterface");

        operationFinished = false;

        //Downloads
        fileInterface = new PdfBlobDownloader();
        loadingWebBinding.contentWebView.addJavascriptInterface(fileInterface, "WebViewFileInterface");
        loadingWebBinding.contentWebView.setDownloadListener(new DownloadHandler());

        // Set WebChromeClient to the WebView instance
        loadingWebBinding.contentWebView.setWebChromeClient(new FileChooserChromeClient());
    }


    /**
     * Keeps urls of the SSO host inside the WebView and opens other urls outside the app.
     */
    private class UrlOverrideClient extends WebViewClient {

        Context context;
        public UrlOverrideClient(Context ctx){
            this.context = ctx;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingWebBinding.loadingView.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("WebViewActivityGreenTit",  "shouldOverrideUrlLoading  url:" + url);

            // Any URL containing upper-case "PDF" loads inside the WebView when storage access is
            // available. Otherwise loading is blocked and the URL waits for the 1024 permission
            // result.
            if(url.contains("PDF")){
                if (checkStoragePermission(context))
                    return false;
                else{
                    pendingPdfUrl = url;
                    return true;
                }

            }

            // Stays false when either URL is malformed, which sends the link outside the app.
            boolean hostCheck = false;

            try {
                URL newUrl = new URL(url);
                String host = newUrl.getHost();
                String appUrlStr = DiscountApplication.networkManager.getAppSSOUrl();
                URL appUrl = new URL(appUrlStr);
                String appUrlHost = appUrl.getHost();

                // Matches the SSO host itself or any subdomain of it. For SSO host H, both H and
                // x.H pass, while xH fails because the dot is required.
                hostCheck = host.equalsIgnoreCase(appUrlHost)
                        || host.toLowerCase(Locale.ROOT).endsWith("." + appUrlHost.toLowerCase(Locale.ROOT));

            }catch (MalformedURLException e) {
            }

            // Other hosts open in an external app and this activity finishes. If no app can handle
            // the URL, the activity stays open and the load is still blocked.
            if (!hostCheck) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e("WebViewActivityGreenTit", "no activity for url: " + e.getMessage());
                    return true;
                }

                finish();
                return true;
            }
            return false;
        }
    }


    /**
     * Notifies the activity from javascript calls
     */
    private class WebAppInterface {
        Context context;

        public WebAppInterface(Context c) {
            context = c;
        }

        /**
         * Bridge methods run on a WebView background thread, so UI work is posted with
         * runOnUiThread.
         */
        @JavascriptInterface
        public void closeWebView() {

            Log.e("WebViewActivityGreenTit", "javascript function called closeWebView");
            ((WebViewActivityGreenTitle)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Logs out before leaving the page, then goes through the activity's normal
                    // back handling.
                    WebViewUtil.logoutFromWebsiteAndTitan(loadingWebBinding.contentWebView, WebViewActivityGreenTitle.this, operationFinished);
                    onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void operationFinishInWebView() {

            Log.e("WebViewActivityGreenTit", "javascript function called operationFinishWebView");
            // A plain flag write with no UI work, so it is not posted to the main thread; it is
            // read on close and on back.
            WebViewActivityGreenTitle.this.operationFinished = true;
        }

        @JavascriptInterface
        public void updateTitle(final String title){
            Log.e("WebViewActivityGreenTit", "javascript function called updateTitle: " + title);
            ((WebViewActivityGreenTitle)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingWebBinding.titleText.setText(title);
                }
            });
        }
    }

    /**
     * Passed into each blob download script; the bridge reports the saved file or an error here.
     */
    public class PdfDownloadCallback implements PdfBlobDownloader.PdfDownloadListener{
        @Override
        public void onPdfDownloaded(File blob) {
           WebViewActivityGreenTitle.this.openPdf(blob);
        }

        @Override
        public void onPdfDownloadError(Exception exception) {
            Log.e("WebViewActivityGreenTit", "downloadGifFail error: " + exception.getMessage());
            WebViewActivityGreenTitle.this.onDownloadError();
        }
    }


    /**
     * Back button pressed listener
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The click is wrapped in enter and exit tracing, and the finally records the exit
            // even if logout or finish throws.
            ClickTracer.onClickEnter(view);
            try {
                WebViewUtil.logoutFromWebsiteAndTitan(loadingWebBinding.contentWebView, WebViewActivityGreenTitle.this, operationFinished);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView once the activity is gone, so its resources are released.
        loadingWebBinding.contentWebView.destroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.i("WebViewActivityGreenTit","onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean notGranted;
        // Request codes: 2025 asks for camera and storage for an upload, 1951 is followed by the
        // plain file picker, and 1024 asks for write storage for PDF downloads.
        switch (requestCode) {
            case 2025: {
                // Fewer than two results, as happens when the request is interrupted, count as a
                // denial.
                if (grantResults.length < 2) {
                    cancelFileUpload();
                    return;
                }
                cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                storageGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // A denied camera alone still opens the chooser, without the camera entry. A
                // denied storage grant ends the upload only below Android 13.
                if (!storageGranted && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    cancelFileUpload();
                    return;
                }
                launchCameraChooser(cameraGranted);

            } break;

            case 1951: {
                // An empty result array counts as a denial here too.
                notGranted = grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
                if (notGranted) {
                    cancelFileUpload();
                    return;
                }
                launchFileChooser();
            } break;


            case 1024: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("WebViewActivityGreenTit","WRITE_EXTERNAL_STORAGE granted");

                    // If both are pending, the PDF link takes priority over the blob download.
                    if (pendingPdfUrl != null) {
                        loadingWebBinding.contentWebView.loadUrl(pendingPdfUrl);
                    }
                    else if (pendingDownloadUrl != null) {
                        String javaScriptCode = fileInterface.buildBlobDownloadScript(pendingDownloadUrl, new PdfDownloadCallback(), extractPageKey());
                        loadingWebBinding.contentWebView.loadUrl(javaScriptCode);
                    }

                }
                else{
                    Log.i("WebViewActivityGreenTit","WRITE_EXTERNAL_STORAGE NOT granted");
                    // Shows a fixed Hebrew error text when write access is refused.
                    showErrorDialog("לא קיימת הרשאה מתאימה לביצוע הפעולה");
                }

            } break;

        }

    }


    /**
     * Interface for getting the html by javascript
     */

    protected class HtmlOutputInterface {
        /**
         * Page scripts can call this as HTMLOUT.processHTML; the body does nothing with the HTML
         * it receives.
         */
        @JavascriptInterface
        public void processHTML(String html) {
        }
    }

}
