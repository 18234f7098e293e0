package com.dortano.haoban.personalcenter.mvvm.view.adapter
