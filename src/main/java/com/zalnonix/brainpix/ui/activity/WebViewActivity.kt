/*
 * Shows one web page inside the app's title layout and steps back through the page history before
 * the screen is allowed to close. start puts the address in the launch extras under "webUrl". In
 * onCreate, setupWebView reads that extra back, configures the WebView and loads the address.
 * WebClient shows the loading state while each page loads. The title's right action and the
 * hardware back key both call goBack while history exists and only close the screen once it is
 * empty.
 */
package com.zalnonix.brainpix.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.nordera.common.utils.NavigationUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.widget.CommonTitleView
import app.ui.binding.TitleWebBinding

class WebViewActivity : BaseActivity<TitleWebBinding>(R.layout.activity_webview) {
    /**
     * Set from the "webUrl" extra in setupWebView; when the extra is absent it stays an empty
     * string.
     */
    var webUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delayClick(binding.titleView.rightView)
        setupWebView()
    }

    override fun setupTitle() {
        CommonTitleView.Builder(binding.titleView)
            .setVisibility(true, true)
            .setTitle(R.string.about_privacy)
        .setRightClick{_ ->
            if (binding.webView.canGoBack()) {
                binding.webView.goBack() // This will go back in page history
            } else {
                finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        webUrl = intent.getStringExtra("webUrl") ?: ""

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                // With caching off, every load and every back navigation fetches from the network
                // again.
                cacheMode = WebSettings.LOAD_NO_CACHE // 关闭 WebView 缓存
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                // Lets an https page load http subresources instead of having them blocked.
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            webViewClient = WebClient()
            loadUrl(webUrl)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key only while history remains; otherwise the default handling runs
        // and closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs on every page start, including navigations inside the page, so the loading
            // state can appear more than once per screen.
            showLoading()
            Log.d("WebViewActivity", "onPageStarted: $url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading(100)
        }
    }

    companion object {
        fun start(context: Context, webUrl: String) {
            val params = bundleOf("webUrl" to webUrl)
            NavigationUtil.navigate(context, WebViewActivity::class.java, params)
        }
    }
}
