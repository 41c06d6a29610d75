/*
 * Shows a web page inside the app, chosen from intent extras: either a Baidu search built from the
 * search text or a given URL. The WebViewClient shows a loading prompt while a page loads and,
 * when it finishes, runs a script that clicks the page's upload button. The chrome client answers
 * file inputs by storing the page's callback in filePathCallback and launching a chooser.
 * onActivityResult later hands the picked URIs back under FILE_CHOOSER_CODE and clears the field.
 * Back presses step through WebView history before leaving the screen.
 */
package com.example.module_hzd_host.activity.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityWebviewNetworkBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel

import me.leefeng.promptlibrary.PromptDialog

@Route(path = "/base/route/WebViewActivity")
class WebViewActivity: BaseMvvmActivity<ActivityWebviewNetworkBinding,BaseViewModel>() {

    /**
     * Holds the callback from onShowFileChooser until onActivityResult answers it; null while no
     * chooser is pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created in initView before the clients are set, so their calls through ?. reach the dialog.
     */
    private var progressDialog:PromptDialog ?=null
    override fun initBR() = 0
    override fun initLayout() = R.layout.activity_webview_network
    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        val searchContent = intent.getStringExtra("search_content")
        // A missing load_type means URL mode. Any value other than the two constants loads
        // nothing, because the when below has no else branch.
        val loadType = intent.getStringExtra("load_type") ?: LOAD_TYPE_URL

        // A null title keeps whatever text the layout gives tvTitle.
        if (title != null) {
            binding.tvTitle.text = title
        }
        progressDialog = PromptDialog(this@WebViewActivity)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            allowFileAccess = true
            // File access stays on, but pages loaded from file URLs may not read other files or
            // other origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            // Every page receives this fixed mobile browser user agent instead of the WebView
            // default.
            userAgentString = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressDialog?.showLoading("加载中...")
            }
            // On pages without an element of that class, querySelector yields null and the script
            // fails inside the page; with a null result callback the app never learns either way.
            override fun onPageFinished(view: WebView?, url: String?) {
                progressDialog?.dismiss()
                // 自动点击页面上的上传按钮
                binding.webView.evaluateJavascript(
                    "document.querySelector('.upload-btn').click();",
                    null
                )
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true below tells the WebView that the app will answer this callback
                // later, from onActivityResult.
                this@WebViewActivity.filePathCallback = filePathCallback

                // 生成文件选择 Intent
                val intent = fileChooserParams.createIntent()
                try {
                    startActivityForResult(intent, FILE_CHOOSER_CODE)
                    return true
                } catch (e: Exception) {
                    // If launching fails, for example when no app handles the intent, the field is
                    // cleared and false returned, so the WebView treats the chooser as not shown.
                    this@WebViewActivity.filePathCallback = null
                    return false
                }
            }
        }

        when (loadType) {
            LOAD_TYPE_SEARCH -> {
                // Example: search text "a b" gives ...?wd=a%20b; null or empty text opens the
                // site's home page.
                val searchUrl = if (!searchContent.isNullOrEmpty()) "https://www.baidu.com/s?wd=${Uri.encode(searchContent)}" else "https://www.baidu.com"
                binding.webView.loadUrl(searchUrl)
            }
            LOAD_TYPE_URL -> {
                // A null or empty url leaves the WebView blank.
                if (!url.isNullOrEmpty()) binding.webView.loadUrl(url)
            }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * onActivityResult is deprecated in favour of the Activity Result API, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes pass through untouched.
        if (requestCode == FILE_CHOOSER_CODE) {
            if (resultCode == RESULT_OK) {
                // Several picked files come as clip data, one as the data URI; with neither, the page
                // gets null, as for a cancel.
                val clip = data?.clipData
                val results = if (clip != null) {
                    // Example: three files picked give an array of three URIs, in clip order.
                    Array(clip.itemCount) { clip.getItemAt(it).uri }
                } else {
                    data?.data?.let { arrayOf(it) }  // 返回用户选择的文件 URI
                }

                // 把 URI 回传给网页
                filePathCallback?.onReceiveValue(results)
            } else {
                // 用户取消选择或出错
                filePathCallback?.onReceiveValue(null)
            }
            // Cleared after every answer, so each callback receives one value and a later result
            // cannot reach a stale page request.
            filePathCallback = null
        }
    }
    companion object {
        const val LOAD_TYPE_SEARCH = "load_type_search"
        const val LOAD_TYPE_URL = "load_type_url"
        const val FILE_CHOOSER_CODE = 100
    }
}
