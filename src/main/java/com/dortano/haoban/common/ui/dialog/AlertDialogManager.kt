/*
 * Declares a singleton object that has no members.
 */
package com.dortano.haoban.common.ui.dialog

object AlertDialogManager {


}
