/*
 * Carries a replying clerk's identity fields, avatar and reply time, and derives a single display
 * name from them.
 */
package com.dortano.haoban.app.evaluate.model

data class ReplyModel(
        val realName: String?,
        val phoneNumber: String?,
        val nickName: String?,
        val headPic: String,
        val replayDate: Long
){
        // Prefers the nickname, then the real name, then the phone number.
        val clerkName: String
                get() = when {
                        // A nickname made only of spaces still counts as present, because
                        // isNullOrEmpty checks only for null or zero length.
                        nickName.isNullOrEmpty().not() -> nickName!!

                        realName.isNullOrEmpty().not() -> realName!!

                        else -> {
                                // When all three fields are null or empty, the name falls back to
                                // "--".
                                if (phoneNumber.isNullOrEmpty()) {
                                        "--"
                                } else {
                                        phoneNumber
                                }
                        }
                }
}
