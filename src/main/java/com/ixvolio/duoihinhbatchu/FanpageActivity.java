/*
 * Opens a fan page inside a WebView. The URL comes from the launching intent's
 * "batchu_fanpage_fb_url" extra, or a fixed default when the intent, its extras or the extra is
 * missing. The action bar's home button behaves like the back key.
 */
package com.ixvolio.duoihinhbatchu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvolio.fpicoword.R;

public class FanpageActivity extends ActionBarActivity {
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fanpage);
		
		webView = (WebView) findViewById(R.id.act_fanpage_webview);
		// With a WebViewClient set, links the user follows load inside this WebView and not in an
		// outside browser.
		webView.setWebViewClient(new WebViewClient());
		try {
			// getSupportActionBar can return null under a theme without an action bar; the catch
			// keeps that from stopping the screen.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String fanpageUrl = null;
		Intent i = this.getIntent();
		if(i != null) {
			Bundle extras = i.getExtras();
			if(extras != null) {
				fanpageUrl = extras.getString("batchu_fanpage_fb_url");
			} 
		}
		if(fanpageUrl == null) {
			fanpageUrl = "https://www.facebook.com/examplefanpage";
		}
		
		webView.loadUrl(fanpageUrl);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        // Home goes back instead of moving up the activity stack, so it returns to whichever
	        // screen opened this one.
	        super.onBackPressed();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
}
