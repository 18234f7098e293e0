package com.dortano.haoban.common.widget
