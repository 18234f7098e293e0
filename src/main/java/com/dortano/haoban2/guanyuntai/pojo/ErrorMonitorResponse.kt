/*
 * Wraps one optional ErrorMonitor as its summary, which may itself be null.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class ErrorMonitorResponse(
        var summary: ErrorMonitor?
)
