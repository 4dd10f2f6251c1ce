package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrabex.store.databinding.ActivityPrintPdfBinding;

/**
 * Activity to print web content using the Android Printing Framework. Loads the URL passed as
 * the {@code link} extra, or otherwise the HTML passed as the {@code htmlString} extra.
 */
public class PrintPdfActivity extends BaseActivity {
    ActivityPrintPdfBinding binding;
    private String link = "";
    private String name = "receipt";
    private String htmlString = "";
    private boolean printJobStarted = false;

    public static void open(Context context, String link, String name) {
        Intent intent = new Intent(context, PrintPdfActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    public static void open(Context context, String print_html_string, String name, int any) {
        Intent intent = new Intent(context, PrintPdfActivity.class);
        intent.putExtra("htmlString", print_html_string);
        intent.putExtra("name", name);
        intent.putExtra("someInt", any);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            link = extras.getString("link", "");
            name = extras.getString("name", "receipt");
            htmlString = extras.getString("htmlString", "");
        }

        binding.mbPrintPdfCreate.setOnClickListener(v -> createWebPrintJob(binding.webView));

        doWebViewPrint();
    }

    /**
     * Configures the layout's {@link WebView}, loads the content into it and starts a print job
     * once the page has finished loading.
     */
    private void doWebViewPrint() {
        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("PrintPdfActivity", "page finished loading " + url);
                binding.mbPrintPdfCreate.setEnabled(true);
                if (!printJobStarted) {
                    printJobStarted = true;
                    createWebPrintJob(view);
                }
            }
        });

        if (!link.isEmpty()) {
            webView.loadUrl(link);
        } else {
            webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
        }
    }

    /**
     * Sends the content of the given WebView to the system print service.
     *
     * @param webView WebView holding the content to print.
     */
    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        if (printManager != null) {

            // Get a print adapter instance
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(name);

            // Create a print job with name and adapter instance
            PrintAttributes printAttrs = new PrintAttributes.Builder().build();
            printManager.print(name, printAdapter, printAttrs);
        }
    }
}
