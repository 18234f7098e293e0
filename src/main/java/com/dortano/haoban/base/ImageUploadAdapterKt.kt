package com.dortano.haoban.base
