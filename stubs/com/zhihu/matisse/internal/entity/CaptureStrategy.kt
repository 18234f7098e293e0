/* Stand-in for Matisse (see com/zhihu/matisse/MimeType.kt): where captured photos go. */
package com.zhihu.matisse.internal.entity

class CaptureStrategy @JvmOverloads constructor(val isPublic: Boolean, val authority: String, val directory: String? = null)
