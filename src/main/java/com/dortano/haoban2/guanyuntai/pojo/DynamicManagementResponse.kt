/*
 * Wraps one nullable DynamicManagement summary, so callers must handle it missing.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class DynamicManagementResponse(
        var summary: DynamicManagement?
)
