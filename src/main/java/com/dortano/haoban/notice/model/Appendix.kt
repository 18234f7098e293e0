/*
 * Describes a notice attachment that is stored in the Room table notice_appendix and passed around
 * as a Parcelable. Instances are built by from(), which takes a network Attach plus a user id and
 * picks one of four type codes from the file extension. That type code drives both mimeType and
 * icon, while size drives sizeDesc. getView inflates a row and fills it from icon, name and
 * sizeDesc. Equality and hashing use only fileId and userId, so id, localPath and insertTime never
 * affect comparisons.
 */
package com.dortano.haoban.notice.model

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.notice.R
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(
    tableName = "notice_appendix",
    indices = [
        Index(value = ["fileId"], unique = true)
    ]
)
data class Appendix(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: Int,
    val url: String,
    val name: String,
    val size: Long,
    val fileId: String,
    val userId: String,
    var localPath: String? = null,
    var insertTime: Long = System.currentTimeMillis()
) : Parcelable {
    companion object {
        fun from(attach: Attach, userId: String): Appendix {
            // Extension matching is exact and case-sensitive, so anything not listed, including
            // "doc", an empty string or "PDF", becomes WORD.
            val type = when (attach.ext) {
                "pdf" -> PDF
                "xls", "xlsx" -> EXCEL
                "ppt", "pptx" -> PPT
                else -> WORD
            }
            return Appendix(
                type = type,
                url = attach.url,
                name = attach.name,
                size = attach.size,
                fileId = attach.id,
                userId = userId
            )
        }

        const val WORD = 0
        const val EXCEL = 1
        const val PPT = 2
        const val PDF = 3
    }

    /**
     * The thresholds are binary. For example, 1536 bytes gives 1536/1024 = 1.5, formatted with the
     * "0.00" pattern and shown in KB. 2097152 bytes gives 2, shown in MB.
     */
    val sizeDesc
        get() = when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> "${(size / 1024f).format("0.00")}KB"
            else -> "${(size / 1024f / 1024f).format("0.00")}MB"
        }

    val mimeType
        get() = when (type) {
            PDF -> "application/pdf"
            EXCEL -> "application/vnd.ms-excel"
            PPT -> "application/vnd.ms-powerpoint"
            else -> "application/msword"
        }

    val icon
        get() = when (type) {
            PDF -> R.drawable.ic_vec_pdf
            EXCEL -> R.drawable.ic_vec_excel
            PPT -> R.drawable.ic_vec_ppt
            else -> R.drawable.ic_vec_word
        }

    /**
     * A row read back with a generated id still equals one freshly built by from() for the same
     * file and user.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Appendix

        if (fileId != other.fileId) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    fun getView(parent: ViewGroup): View {
        val view = parent.inflate(R.layout.item_notice_appendix, false)
        view.findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
        view.findViewById<TextView>(R.id.tv_title).text = name
        view.findViewById<TextView>(R.id.tv_size).text = sizeDesc
        return view
    }

}
