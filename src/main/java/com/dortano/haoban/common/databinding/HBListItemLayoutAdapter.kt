package com.dortano.haoban.common.databinding

class HBListItemLayoutAdapter
