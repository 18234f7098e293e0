/*
 * Carries an optional TextAction, which is null by default.
 */
package com.ms.lib.widget.district

class NewTabAction(val action: TextAction? = null)
