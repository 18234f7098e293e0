/*
 * Top-level string value whose content matches its own name, activityScope.
 */
package com.dortano.haoban.base.base2.di

val activityScope = "activityScope"
