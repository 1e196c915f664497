package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamWebBridge {

    private var lastGroupName: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
    private var lastChangeTime = 0L

    /**
     * 下发考题分组数据
     */
    fun pushGroupData(webView: WebView?, exam: ExamGroupDto.Exam?, initTopic: Boolean) {
        if (webView == null || exam == null) {
            Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
            Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
            return
        }
        val theSame = (exam?.playUrl ?: "") == lastGroupName
        if (!theSame) {
            lastChangeTime = System.currentTimeMillis()
        }
        try {
            val examJson = JSON.toJSON(exam)
            val jsonObject = JSONObject()
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), examJson)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), initTopic)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), theSame)

            val jsonStr = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
            webView.loadUrl(jsonStr)
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsonStr)
            logJson(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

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
            Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
            Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val examJson = JSON.toJSON(exam)
            val jsonObject = JSONObject()
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), examJson)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), groupIndex)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), groupCount)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), indexGroupValid)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), indexTopicGroupValid)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), indexTopicGroupRemain)
            jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), groupChange)
            if (lastChangeTime > 0) {
                val interval = System.currentTimeMillis() - lastChangeTime
                jsonObject.put(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), interval)
            }
            val jsonStr = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
            webView.loadUrl(jsonStr)
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsonStr)
            logJson(Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logJson(tag: String, jsonObject: JSONObject) {
        Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
        val message = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()) + tag +
            JsonUtils.formatJson(jsonObject.toJSONString())
    }
}
