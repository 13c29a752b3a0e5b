package com.melbevex.cloudoa.utils

/**
 * 隐私信息处理<br/>
 * A name keeps its first character, a phone number its first 3 and last 4 digits, any other text
 * its first and last character; the rest is shown as *.
 */
object StringPrivacyUtils {

    fun disposePrivacyString(content: String?): String {
        if (content == null || content.length < 2) {
            return content ?: ""
        }
        if (content.matches(Regex("\\d{11}"))) {
            return content.substring(0, 3) + "****" + content.substring(7)
        }
        if (content.length == 2) {
            return content.substring(0, 1) + "*"
        }
        return content.substring(0, 1) + "*".repeat(content.length - 2) + content.substring(content.length - 1)
    }
}
