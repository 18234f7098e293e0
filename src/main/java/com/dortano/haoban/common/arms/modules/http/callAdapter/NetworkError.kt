package com.dortano.haoban.common.arms.modules.http.callAdapter

import java.io.IOException

/**
 * description:网络异常
 */
class NetworkError @JvmOverloads constructor(message: String = "网络状态异常，请检查网络") : IOException(message)
