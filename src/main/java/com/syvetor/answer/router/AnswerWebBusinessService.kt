/*
 * Registered with ARouter under the web business service path, it supplies a new VideoWebInterface
 * on each createWebInterface call; init does nothing.
 */
package com.syvetor.answer.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.answer.web.VideoWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import unnamed.WebInterface

@Route(path = "/web_business/service/main")
class AnswerWebBusinessService : IWebBusinessService {
    override fun createWebInterface(): WebInterface {
        return VideoWebInterface()
    }

    override fun init(context: Context?) {
    }
}
