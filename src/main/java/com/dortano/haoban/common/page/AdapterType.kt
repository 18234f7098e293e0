package com.dortano.haoban.common.page
