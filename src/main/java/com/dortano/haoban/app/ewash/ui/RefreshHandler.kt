package com.dortano.haoban.app.ewash.ui

/**
 * Holds the order-detail screen that a RefreshAction reloads.
 */
class RefreshHandler(val act: EWashOrderDetailAct)
