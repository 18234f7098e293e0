/*
 * Pairs a start index with a TextAction.
 */
package com.ms.lib.widget.district

class RemoveTabsAction(val start: Int, val action: TextAction)
