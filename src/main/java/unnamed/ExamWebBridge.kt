/*
 * Sends exam data into a WebView by building a JSON object and loading it as a script call, either
 * for group-level data or for per-exam data. Both push methods share the play URL of the last
 * group sent and the time that URL last changed. pushGroupData updates this state, and
 * pushExamData reads the change time to report how long has passed since the group switched. Group
 * data must therefore be pushed before exam data for that figure to appear.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamWebBridge {

    private var lastGroupName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var lastChangeTime = 0L

    /**
     * 下发考题分组数据
     */
    fun pushGroupData(webView: WebView?, exam: ExamGroupDto.Exam?, initTopic: Boolean) {
        if (webView == null || exam == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // theSame is true when this exam's play URL matches the last one sent, and a null play URL
        // counts as an empty string. Only a different URL resets the change timer.
        val theSame = (exam?.playUrl ?: "") == lastGroupName
        if (!theSame) {
            lastChangeTime = System.currentTimeMillis()
        }
        try {
            val examJson = JSON.toJSON(exam)
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), examJson)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), initTopic)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), theSame)

            // The JSON object is appended after a prefix and closed with a parenthesis, so loadUrl
            // runs it as a call that takes the object as its argument. The analytics helper
            // receives the same string.
            val jsonStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
            webView.loadUrl(jsonStr)
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsonStr)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The URL is recorded only when it is non-empty, so an exam without a play URL keeps the
        // previous one for the next comparison.
        if (exam?.playUrl?.isNotEmpty() == true) {
            lastGroupName = exam.playUrl
        }
    }

    /**
     * 下发考题数据
     */
    fun pushExamData(
        webView: WebView?,
        exam: ExamGroupDto.Exam?,
        groupIndex: Int,
        groupCount: Int,
        indexGroupValid: Boolean,
        indexTopicGroupValid: Boolean,
        indexTopicGroupRemain: Boolean,
        groupChange: Boolean = false
    ) {
        if (webView == null || exam == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val examJson = JSON.toJSON(exam)
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), examJson)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), groupIndex)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), groupCount)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), indexGroupValid)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), indexTopicGroupValid)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), indexTopicGroupRemain)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), groupChange)
            // The interval is added only after a group change has been seen. For example, a change
            // at 10,000 ms and this call at 13,500 ms sends 3,500.
            if (lastChangeTime > 0) {
                val interval = System.currentTimeMillis() - lastChangeTime
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), interval)
            }
            val jsonStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
            webView.loadUrl(jsonStr)
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsonStr)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logJson(tag: String, jsonObject: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag +
            JsonUtils.formatJson(jsonObject.toJSONString())
    }
}
