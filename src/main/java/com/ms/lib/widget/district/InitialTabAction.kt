/*
 * Carries the tab titles used to fill the tab row when the dialog opens.
 */
package com.ms.lib.widget.district

class InitialTabAction(val tabs: List<String>)
