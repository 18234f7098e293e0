package com.dortano.haoban.common.ui.pop
