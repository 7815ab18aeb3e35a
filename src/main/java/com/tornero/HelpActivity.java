/*
 * Help screen: onCreate reads a raw HTML resource fully into memory in 4096-byte chunks, decodes
 * it as UTF-8 and hands the text to the WebView. It relies on GeneralActivity.onCreate having set
 * registry first.
 */
package com.tornero;

import android.os.Bundle;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the bundled help page in a WebView.
 */
public class HelpActivity extends GeneralActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(registry.getHelpLayout());
      WebView webView = (WebView) findViewById(registry.getWebkitWebView1View());
      try {
         InputStream stream = getResources().openRawResource(registry.getHelpFrenchRaw());
         ByteArrayOutputStream page = new ByteArrayOutputStream();
         byte[] buffer = new byte[4096];
         for(int read; (read = stream.read(buffer)) > 0; ) {
            page.write(buffer, 0, read);
         }
         stream.close();
         // The page is buffered completely before decoding, so a multibyte UTF-8 character is
         // never split across two reads.
         webView.loadDataWithBaseURL(null, page.toString("UTF-8"), "text/html", "UTF-8", null);
      } catch (IOException e) {
      }
   }
}
