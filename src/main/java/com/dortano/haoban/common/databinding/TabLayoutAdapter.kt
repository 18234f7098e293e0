/*
 * Declares the TabLayoutAdapter class, which holds no members or binding adapters.
 */
package com.dortano.haoban.common.databinding

class TabLayoutAdapter
