/*
 * Data holder carrying one head picture URL string.
 */
package com.dortano.haoban.customer.model

class RevertAvartModel(val headPicUrl: String)
