package com.dortano.haoban.common.databinding

/**
 * Holds no members; the binding adapters are top-level functions in HBAvatarAdapterKt.
 */
class HBAvatarAdapter
