package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrintPdfActivityTest extends FeatureTest {
    /** Print requests that reached the framework's print manager (the host has no print service, so each is logged). */
    private static long printRequests() {
        return ShadowLog.getLogsForTag("PrintManager").stream().filter(l -> l.msg.contains("print")).count();
    }

    /** A receipt link is loaded and, once its page is in, sent to the print service under the given name; the button prints again. */
    @Test
    public void printLinkAndHtml() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String link = MyConfig.URL + "payment/success";
        PrintPdfActivity.open(host, link, "invoice_7");
        PrintPdfActivity pdf = next(host, PrintPdfActivity.class);
        WebView page = pdf.binding.webView;
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        assertTrue(!pdf.binding.mbPrintPdfCreate.isEnabled());
        shadowOf(page).getWebViewClient().onPageFinished(page, link);
        assertEquals(1, printRequests());
        assertTrue(pdf.binding.mbPrintPdfCreate.isEnabled());
        pdf.binding.mbPrintPdfCreate.performClick();
        assertEquals(2, printRequests());

        PrintPdfActivity.open(host, "<html><body><h3>Receipt RC4</h3></body></html>", "receipt_RC4", 0);
        PrintPdfActivity html = next(host, PrintPdfActivity.class);
        assertTrue(shadowOf(html.binding.webView).getLastLoadDataWithBaseURL().data.contains("Receipt RC4"));
    }
}
