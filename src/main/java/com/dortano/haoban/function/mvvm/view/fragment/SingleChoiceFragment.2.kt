package com.dortano.haoban.function.mvvm.view.fragment
