/*
 * Holds the file name and URL of a WebView download.
 */
package com.melbevex.cloudoa.webview.view

data class WebViewDownloadFileDO(var fileName:String,var url:String)
