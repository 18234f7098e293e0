/*
 * Carries a single index value.
 */
package com.ms.lib.widget.district

class SelectTabAction(val index: Int) {
}
