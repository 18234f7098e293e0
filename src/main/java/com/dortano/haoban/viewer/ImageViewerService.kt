/*
 * Declares an empty singleton object with no members or state.
 */
package com.dortano.haoban.viewer

object ImageViewerService
